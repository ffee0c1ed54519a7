/*
 * Stores invoices in SQLite, each spread over a facturas row plus child rows in items_factura,
 * pago_factura and factura_impuesto keyed by id_factura. getById and getByTypeAndYear pass each
 * header row to readInvoice, which fills the header with fillInvoice and then queries each child
 * table; it looks up the tax type, client and product through DaoProvider. insert writes the
 * header and then insertChildren, while update rewrites the header, deletes all children and
 * inserts them again. delete removes the children, the header and the invoice's signature file.
 * getInstance must run before any other method, because helper and context are static and start
 * out null.
 */
package com.lordeNia.InvoiceStarLite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.lordeNia.InvoiceStarLite.data.InvoiceDatabaseHelper;
import com.lordeNia.InvoiceStarLite.model.Invoice;
import com.lordeNia.InvoiceStarLite.model.InvoiceLine;
import com.lordeNia.InvoiceStarLite.model.Payment;
import com.lordeNia.InvoiceStarLite.model.TaxType;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class InvoiceSqliteDao implements com.lordeNia.InvoiceStarLite.data.dao.InvoiceDao {

	/**
	 * Created eagerly; getInstance only recreates it after finalize has set it to null.
	 */
	private static InvoiceSqliteDao instance = new InvoiceSqliteDao();
	/**
	 * Replaced by a new helper on every getInstance call, so all callers share the helper of the
	 * context passed last.
	 */
	private static InvoiceDatabaseHelper helper;
	/**
	 * Passed to new Invoice objects, to DaoProvider for the tax, client and product lookups, and
	 * to the signature directory lookup in delete.
	 */
	private static Context context;
	
	private InvoiceSqliteDao() {
		
	}
	
	/**
	 * Reads a tax row of an invoice: the tax type and its percentage.
	 */
	private Pair<TaxType, Double> readTax(Cursor cr) {
		
		// The cursor comes from readInvoice's factura_impuesto query, so index 2 is
		// id_tipo_impuesto and index 1 is porcentaje; index 0, id_factura, is not read.
		TaxType resultado = DaoProvider.getInstance(context).getTaxDao().getById(cr.getInt(2));
		Double dbl = cr.getDouble(1);
		
		return new Pair<TaxType, Double>(resultado, dbl);
		
	}
	
	/**
	 * Returns the shared instance, bound to a new database helper for the given context.
	 */
	public static InvoiceSqliteDao getInstance(Context context1) {
		
		if (instance == null)
			instance = new InvoiceSqliteDao();
						
		// A new helper is made on each call, even when the instance already exists.
		helper = new InvoiceDatabaseHelper(context1);
		context = context1;
		
		return instance;
		
	}
	
	/**
	 * Builds an invoice from the current row, loading its lines, payments and taxes.
	 */
	private Invoice readInvoice(SQLiteDatabase database, Cursor cr) {
		
		Invoice resultado = new Invoice(context);
		Cursor cursorLineas, cursorPagos, cursorImpuestos;
		String[] where, campos;
		InvoiceLine item;
		Payment pago;
				
		// fillInvoice reads by index, so the cursor must come from a query with the same field
		// list as getById and getByTypeAndYear.
		fillInvoice(resultado, cr);
				
		// fillItem maps index 3 (cantidad) to the unit price and index 4 (importe) to the
		// quantity, the same mapping insertChildren writes.
		campos = new String[]{"id", "descrpicion", "id_producto", "cantidad", "importe"};
		where = new String[]{ Integer.toString(resultado.getKey()) };
		cursorLineas = database.query("items_factura", campos, "id_factura= ?", where, null, null, "id");
		
		while (cursorLineas.moveToNext()) {
			
			item = new InvoiceLine();
		
			fillItem(item, cursorLineas);
			resultado.addLine(item);
			
		}
		
		// Each child cursor is closed before the next query, while the caller still owns and
		// closes cr.
		cursorLineas.close();
		
		campos = new String[] {"monto", "fecha"};
		where = new String[]{ Integer.toString(resultado.getKey()) };
		// Payments come back in id order, with monto at index 0 and fecha at index 1, as
		// fillPayment expects.
		cursorPagos = database.query("pago_factura", campos, "id_factura= ?", where, null, null, "id");
		
		while (cursorPagos.moveToNext()) {
			
			pago = new Payment();
		
			fillPayment(pago, cursorPagos);
			resultado.addPayment(pago);
			
		}
		
		cursorPagos.close();
		
		campos = new String[] {"id_factura", "porcentaje", "id_tipo_impuesto"};
		where = new String[]{ Integer.toString(resultado.getKey()) };
		// With no ORDER BY, taxes are added in whatever order SQLite returns them.
		cursorImpuestos = database.query("factura_impuesto", campos, "id_factura= ?", where, null, null, null);
		
		while (cursorImpuestos.moveToNext()) {
			Pair<TaxType, Double> tax = readTax(cursorImpuestos);
			resultado.addTax(tax.first, tax.second);
		}
		
		cursorImpuestos.close();
		
		return resultado;
		
	}
	
	/**
	 * Inserts the taxes, lines and payments of the invoice.
	 */
	private void insertChildren(Invoice origen, ContentValues values, SQLiteDatabase database) {
		
		// values arrives still holding the invoice columns, and clearing it keeps them out of the
		// child inserts.
		values.clear();
		
		// One factura_impuesto row is written per tax entry; values keeps the same keys on each
		// pass, so each put overwrites the previous entry.
		for (Pair<TaxType, Double> tax : origen.getTaxEntries()) {
			values.put("id_factura", origen.getKey());
			values.put("id_tipo_impuesto", tax.first.getIdValue());
			values.put("porcentaje", tax.second);
			database.insertOrThrow("factura_impuesto", "id_tipo_impuesto", values);
			
		}
		
		values.clear();
		
		for (InvoiceLine line : origen.getLines()) {
			
			values.put("id_factura", origen.getKey());
			values.put("descrpicion", line.getDescription());
			// importe receives the quantity and cantidad the unit price, which is the mapping
			// fillItem reads back.
			values.put("importe", line.getQuantity());
			values.put("id_producto", line.getProductId());
			values.put("cantidad", line.getUnitPrice());
			
			// The row id from insertOrThrow is cast to int and stored on the line, so the caller's
			// lines carry their new ids.
			line.setId((int)database.insertOrThrow("items_factura", "descrpicion", values));
			
		}
		
		values.clear();
		
		for (Payment payment : origen.getPayments()) {
			
			values.put("id_factura", origen.getKey());
			// Payment dates are stored as milliseconds since the epoch, which fillPayment turns
			// back into a Date.
			values.put("fecha", payment.getDate().getTime());
			values.put("monto", payment.getAmount());
			
			database.insertOrThrow("pago_factura", "fecha", values);
			
		}
		
	}
	
	/**
	 * Copies the invoice columns of the current row into the invoice.
	 */
	private void fillInvoice(Invoice origen, Cursor cr) {
		
		Date date;
		
		// Indexes 0 to 8 follow the field list used by getById and getByTypeAndYear.
		origen.setId(cr.getInt(0));
		// Flags are stored as integers and any positive value reads as true; cobrada sets paid and
		// anulada sets sent.
		origen.setPaid(cr.getInt(1) > 0);
		origen.setSent(cr.getInt(2) > 0);
		
		origen.setType(cr.getInt(3));
		origen.setNumber(cr.getInt(4));
		origen.setClientId(cr.getInt(5));
		
		date = new Date();
		// fecha holds milliseconds since the epoch, as written by insert and update.
		date.setTime(cr.getLong(6));
		origen.setDate(date);
		
		origen.setPaymentTerm(cr.getInt(7));
		// The client is loaded by the same id_cliente value, one client query per invoice read.
		origen.setCustomer(DaoProvider.getInstance(context).getClientDao().getById(cr.getInt(5)));
		origen.setSignature(cr.getString(8));
		
	}
	
	/**
	 * Copies the line columns of the current row into the invoice line.
	 */
	private void fillItem(InvoiceLine origen, Cursor cr) {
		
		origen.setId(cr.getInt(0));
		origen.setDescription(cr.getString(1));
		origen.setProductId(cr.getInt(2));
		origen.setUnitPrice(cr.getDouble(3));
		origen.setQuantity(cr.getDouble(4));
		// The product is looked up by id_producto, so reading an invoice costs one product query
		// per line.
		origen.setArticle(DaoProvider.getInstance(context).getProductDao().getById(cr.getInt(2)));
		
	}
	
	/**
	 * Copies the payment columns of the current row into the payment.
	 */
	private void fillPayment(Payment origen, Cursor cr) {
		
		Date temp;
		
		origen.setAmount(cr.getDouble(0));
		
		temp = new Date();
		temp.setTime(cr.getLong(1));
		origen.setDate(temp);
		
	}
	
	@Override
	public void delete(int codigo) {
		
		SQLiteDatabase database;
		String signature;
		
		database = helper.getWritableDatabase();
		
		try {

			// The invoice must exist, because its signature file name is read here before its rows
			// are deleted.
			signature = getById(codigo).getSignature();

			// Child rows in all three tables go before the facturas row.
			database.delete("items_factura", "id_factura= ?", new String[]{ Integer.toString(codigo) });
			database.delete("pago_factura", "id_factura= ?", new String[]{ Integer.toString(codigo) });
			database.delete("factura_impuesto", "id_factura= ?", new String[]{ Integer.toString(codigo) });
			database.delete("facturas", "id= ?", new String[]{ Integer.toString(codigo) });

			if (signature != null) {
				// Signatures are files named by firma inside the app-private Firmas directory, and
				// the file is removed only after the row deletes have returned.
				File signaturesDir = new ContextWrapper(context.getApplicationContext()).getDir("Firmas", Context.MODE_PRIVATE);
				File file = new File(signaturesDir, signature);
				
				if (file.exists())
					file.delete();
				
			}
			
		} catch (SQLException e) {
			// An SQLException is rethrown as an IllegalArgumentException that keeps it as the
			// cause.
			throw new IllegalArgumentException("Error al borrar la factura", e);
		}
		
	}
	
	@Override
	public Invoice getById(int codigo) {
		
		Invoice invoice = null;
		SQLiteDatabase database;
		Cursor cr = null;
		
		// The order of these nine fields is the index order that fillInvoice reads.
		String[] campos = {"id", "cobrada", "anulada", "tipo", "numero", "id_cliente", "fecha", "termino_dias", "firma"}, 
			   where = {Integer.toString(codigo)};
		
		database = helper.getReadableDatabase();
		
		try {

			cr = database.query("facturas", campos, "id= ?", where, null, null, null);
						
			// Only the first row is read; with no match the method returns null.
			while (cr.moveToNext()) {
				
				invoice = readInvoice(database, cr);
					
				break;
			}
			
		} catch (SQLException e) {
			throw e;
		} finally {
			
			if (cr != null)
				cr.close();
			
		}
			
		return invoice;
		
	}
	
	@Override
	public List getByTypeAndYear(int tipo, int year) {
		
		List lista = new LinkedList();
		SQLiteDatabase database;
		Cursor cr = null;
		
		String[] campos = {"id", "cobrada", "anulada", "tipo", "numero", "id_cliente", "fecha", "termino_dias", "firma"},
				   args = null;
		List<String> temp = new ArrayList<String>();
			
		temp.add(Integer.toString(tipo));

		// A year of 0 or less means no year filter
		if (year > 0)
			temp.add(Integer.toString(year));
		
		// Example: tipo 3 with year 0 gives args {"3"} and the clause tipo= ?; a positive year
		// adds a second entry and the year clause.
		args = temp.toArray(new String[(year > 0 ? 2 : 1)]);
		
		database = helper.getReadableDatabase();
				
		try {

			// fecha is divided by 1000 because unixepoch expects seconds; strftime('%Y') yields
			// the year as text, which is compared with the decimal string of year. Rows come back
			// highest numero first.
			cr = database.query("facturas", campos, "tipo= ?" + (year > 0 ? " AND strftime('%Y', fecha / 1000, 'unixepoch') = ?" : ""), args, null, null, "numero DESC");
									
			while (cr.moveToNext())
				lista.add(readInvoice(database, cr));
			
		} catch (SQLException e) {
			throw e;
		} finally {
			
			if (cr != null)
				cr.close();
			
		}
			
		return lista;
		
	}
	
	@Override
	public void insert(Invoice entity) {
	
		SQLiteDatabase database;
		ContentValues values = new ContentValues();
		
		values.put("cobrada", entity.isPaid());
        values.put("anulada", entity.isSent());
        values.put("tipo", entity.getType());
        values.put("numero", entity.getNumber());
        values.put("id_cliente", entity.getClientId());
        values.put("fecha", entity.getDate().getTime());
        values.put("termino_dias", entity.getPaymentTerm());
        values.put("firma", entity.getSignature());
		
		database = helper.getWritableDatabase();
				
		try {
			
			// The new row id is stored on the entity before insertChildren keys every child row by
			// origen.getKey().
			entity.setId((int)database.insertOrThrow("facturas", "numero", values));
			
			insertChildren(entity, values, database);
			
		} catch (SQLException e) {
			throw new IllegalArgumentException("Error al insertar la factura", e);
		}
		
	}
	
	@Override
	public int count() {
		
		int resultado = 0;
		SQLiteDatabase database;
		Cursor cr = null;
				
		database = helper.getReadableDatabase();
		
		try {

			// COUNT(*) yields one row, so the 0 default only holds if the cursor comes back empty.
			cr = database.rawQuery("SELECT COUNT(*) FROM facturas", new String[0]);
			
			while (cr.moveToNext()) {
								
				resultado = cr.getInt(0);
				break;
			}
			
		} catch (SQLException e) {
			throw e;
		} finally {
			
			if (cr != null)
				cr.close();
			
		}
			
		return resultado;
		
	}
	
	/**
	 * Returns the distinct years of the invoices of the given type, newest first.
	 */
	@Override
	public List getYears(int tipo) {
				
		List<Integer> resultado = new LinkedList<Integer>();
		SQLiteDatabase database;
		Cursor cr = null;
		
		// Only the year of fecha is selected, computed the same way as in getByTypeAndYear.
		String[] campos = {"strftime('%Y',fecha / 1000, 'unixepoch')"}, 
			   where = {Integer.toString(tipo)};
		
		database = helper.getReadableDatabase();
		
		try {

			// The leading true requests DISTINCT, so each year appears once. Sorting the text
			// years in descending order matches numeric order for four-digit years, and getInt
			// reads each text year as a number.
			cr = database.query(true, "facturas", campos, "tipo= ?", where, null, null, "strftime('%Y',fecha / 1000, 'unixepoch') DESC", null);
						
			while (cr.moveToNext())
				resultado.add(cr.getInt(0));
			
		} catch (SQLException e) {
			throw e;
		} finally {
			
			if (cr != null)
				cr.close();
			
		}
			
		return resultado;
		
	}
	
	@Override
	public void finalize() throws Throwable {
		
		// With instance null, the next getInstance builds a fresh object.
		instance = null;
		helper.close();
		
		super.finalize();		
		
	}

	@Override
	public void update(Invoice entity) {
					
		SQLiteDatabase database;
		ContentValues values = new ContentValues();
		
		values.put("cobrada", entity.isPaid());
        values.put("anulada", entity.isSent());
        values.put("tipo", entity.getType());
        values.put("numero", entity.getNumber());
        values.put("id_cliente", entity.getClientId());
        values.put("fecha", entity.getDate().getTime());
        values.put("termino_dias", entity.getPaymentTerm());
        values.put("firma", entity.getSignature());
		
		database = helper.getWritableDatabase();
				
		try {
			
			String[] where = {Integer.toString(entity.getKey())};
			
			// The row count returned by update is not checked, so the child deletes and inserts
			// run for any id.
			database.update("facturas", values, "id= ?", where);
			
			// Children are replaced: delete the old ones, then insert the current ones
			database.delete("items_factura", "id_factura= ?", new String[]{ Integer.toString(entity.getKey()) });
			database.delete("pago_factura", "id_factura= ?", new String[]{ Integer.toString(entity.getKey()) });
			database.delete("factura_impuesto", "id_factura= ?", new String[]{ Integer.toString(entity.getKey()) });
			
			// insertChildren clears values before writing the child rows.
			insertChildren(entity, values, database);
			
		} catch (SQLException e) {
			// An SQLException is rethrown as an IllegalArgumentException that keeps it as the
			// cause.
			throw new IllegalArgumentException("Error al gestionar la factura", e);
		}
		
	}
	
}
