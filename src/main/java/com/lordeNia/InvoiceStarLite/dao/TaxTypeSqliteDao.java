/*
 * Stores tax types in the SQLite table tipo_impuesto through one shared instance and a static
 * InvoiceDatabaseHelper that getInstance sets. Each operation opens a database from that helper
 * and runs one query or statement. Rows are mapped by column position in fillTaxType, and the
 * cursor and database are closed in a finally block. Errors surface as runtime exceptions: a type
 * still referenced from factura_impuesto or a missing id ends the call, and a failed insert or
 * update is reported as a name clash.
 */
package com.lordeNia.InvoiceStarLite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lordeNia.InvoiceStarLite.data.InvoiceDatabaseHelper;
import com.lordeNia.InvoiceStarLite.data.dao.TaxTypeDao;
import com.lordeNia.InvoiceStarLite.model.TaxType;

import java.util.LinkedList;
import java.util.List;

public class TaxTypeSqliteDao implements TaxTypeDao {
	private static TaxTypeSqliteDao instance;
	private static InvoiceDatabaseHelper helper;

	protected TaxTypeSqliteDao() {
	}

	public static TaxTypeSqliteDao getInstance(Context context){
		if(instance == null) instance = new TaxTypeSqliteDao();
		// This runs on every call, not only the first, so the static helper is rebuilt each time
		// and the context passed last backs all later queries.
		helper = new InvoiceDatabaseHelper(context);

		return instance;
	}
	/**
	 * Reads columns by position, so every query must request them in the order id, nombre,
	 * imponible, porcentaje, prioridad.
	 */
	private void fillTaxType(Cursor c, TaxType taxType) {
		taxType.setId(c.getInt(0));
		taxType.setName(c.getString(1));
		taxType.setTaxable(c.getInt(2));
		taxType.setRate(c.getDouble(3));
		taxType.setPriority(c.getInt(4));
	}
	@Override
	public List getAll() {
		List types = new LinkedList();
		String[] columns = new String[]{"id", "nombre",	"imponible", "porcentaje", "prioridad"};
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = null;
		try{
			// No filter is applied and rows come back sorted by nombre; an empty table yields an
			// empty list.
			c = db.query("tipo_impuesto", columns, null, new String[0], null, null, "nombre");
			while (c.moveToNext()) {
				TaxType type = new TaxType();
				fillTaxType(c, type);
				types.add(type);
			}
		}catch(SQLException e){
			throw e;
		}finally{
			if(c!=null) c.close();
			db.close();
		}
		return types;		
	}

	@Override
	public void delete(int id) {
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			// A type that a document uses is reported as IllegalStateException and stays.
			if (DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM factura_impuesto WHERE id_tipo_impuesto = ?",
					new String[] { Integer.toString(id) }) > 0)
				throw new IllegalStateException(
						"El tipo de impuestos está en uso por un documento");
			// Reached only when no factura_impuesto row refers to the id; a delete count of 0
			// means no row had that id.
			long deleted = db.delete("tipo_impuesto", "id = ?",
					new String[] { Integer.toString(id) });
			if (deleted == 0)
				throw new IllegalArgumentException(
						"No existe un tipo de impuestos con el ID proporcionado");
		} catch (SQLException e) {
			throw e;
		} finally {
			db.close();
		}
	}

	@Override
	public void insert(TaxType taxType) {
		ContentValues cv = new ContentValues();
		cv.put("nombre", taxType.getName());
		cv.put("imponible", taxType.getTaxable());
		cv.put("porcentaje", taxType.getRate());
		cv.put("prioridad", taxType.getPriority());

		SQLiteDatabase db = helper.getWritableDatabase();

		try {
			// Insert the row, returning the primary key value of the new row
			long newRowId = db.insertOrThrow("tipo_impuesto", "nombre", cv);

			// Row ids are longs, and the cast keeps only the low 32 bits to fit the int id field.
			taxType.setId((int) newRowId);

		} catch (SQLException e) {
			// Any SQLException from insertOrThrow, whatever its cause, is reported as a duplicate
			// name.
			throw new IllegalArgumentException(
					"Ya existe un tipo de impuestos con el nombre "
							+ taxType.getName());
		} finally {
			db.close();
		}

	}

	@Override
	public TaxType getById(int key) {
		String[] columns = new String[] { "id", "nombre", "imponible",
				"porcentaje", "prioridad" };

		SQLiteDatabase db = helper.getReadableDatabase();

		Cursor c = null;
		try {
			c = db.query("tipo_impuesto", columns, "id = ?",
					new String[] { Integer.toString(key) }, null, null, null);

			TaxType type = new TaxType();

			// With no matching row, an unfilled TaxType with id 0 and default values is returned,
			// not null.
			if (c.moveToNext()) {
				fillTaxType(c, type);
			}
			return type;
		} catch (SQLException e) {
			throw e;
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
	}

	@Override
	public void update(TaxType taxType) throws IllegalAccessException {
		ContentValues cv = new ContentValues();
		cv.put("nombre", taxType.getName());
		cv.put("imponible", taxType.getTaxable());
		cv.put("porcentaje", taxType.getRate());
		cv.put("prioridad", taxType.getPriority());

		SQLiteDatabase db = helper.getWritableDatabase();

		try {
			long affected = db.update("tipo_impuesto", cv, "id = ?",
					new String[] { Integer.toString(taxType.getIdValue()) });

			if (affected == 0) {
				// This is not a SQLException, so it passes the catch below unchanged.
				throw new IllegalArgumentException(
						"No se encuentra un tipo de impuestos con el ID proporcionado.");
			}
		} catch (SQLException e) {
			// A SQLException from update becomes the checked IllegalAccessException declared by
			// TaxTypeDao.update, with a name-clash message.
			throw new IllegalAccessException(
					"Ya existe otro tipo de impuestos con el nombre "
							+ taxType.getName());
		} finally {
			db.close();
		}

	}
}
