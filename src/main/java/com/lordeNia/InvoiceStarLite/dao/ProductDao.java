/*
 * Reads and writes products in the productos table through a helper that getInstance sets, mapping
 * each row to an Article with fillProduct. getById, getByCode and getAll select the same six
 * columns in the order fillProduct reads them. insert and update write five columns, and the id
 * comes from SQLite on insert and from the where clause on update. delete and update throw
 * IllegalArgumentException for an unknown id, and insert and update turn SQL errors into
 * duplicate-name messages.
 */
package com.lordeNia.InvoiceStarLite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lordeNia.InvoiceStarLite.data.InvoiceDatabaseHelper;
import com.lordeNia.InvoiceStarLite.data.dao.ArticleDao;
import com.lordeNia.InvoiceStarLite.model.Article;

import java.util.LinkedList;
import java.util.List;

public class ProductDao implements ArticleDao {

	/**
	 * Set on the first getInstance call and cleared by finalize.
	 */
	private static ProductDao instance;
	private static InvoiceDatabaseHelper helper;
	private static Context context;
	
	protected ProductDao() {
		super();
	}
	
	/**
	 * Returns the shared instance, bound to a new database helper for the given context.
	 */
	public static ProductDao getInstance(Context origen) {
		
		if (instance == null)
			instance = new ProductDao();
		
		// Each call makes a new helper and replaces the context, even when the instance already
		// exists.
		helper = new InvoiceDatabaseHelper(origen);
		context = origen;
		
		return instance;
		
	}
	
	/**
	 * Copies the product columns of the current row into the article.
	 */
	private void fillProduct(Cursor origen, Article destino) {
		
		destino.setId(origen.getInt(0));
		destino.setName(origen.getString(1));
		destino.setPrice(origen.getDouble(2));
		
		// costo may be NULL, in which case setCost is not called and the Article keeps its own
		// default.
		if (!origen.isNull(3))
			destino.setCost(origen.getDouble(3));
		
		// imponible is stored as an integer, and a positive value reads as taxable.
		destino.setTaxable(origen.getInt(4) > 0);
		
		// codigo_barras may also be NULL; then setCode is skipped.
		if (!origen.isNull(5))
			destino.setCode(origen.getLong(5));
			
	}
	
	@Override
	public Article getByCode(long codigo) {
		
		Article product = null;
		Cursor cr = null;
		
		String[] campos = {"id", "descripcion", "tarifa", "costo", "imponible", "codigo_barras"}; 
		
		SQLiteDatabase database = helper.getReadableDatabase();
				
		try {
			
			// The code is bound to the placeholder as a decimal string.
			cr = database.query("productos", campos, "codigo_barras = ?", new String[] { Long.toString(codigo) }, null, null, null);
			
			// Only the first product with this bar code is returned, and null when none matches.
			while (cr.moveToNext()) {
				
				product = new Article(context);
				fillProduct(cr, product);		
				
				break;
				
			}
			
		} catch (SQLException e) {
			throw e;
		} finally {
			
			if (cr != null)
				cr.close();
			
		}

		return product;
		
	}
	
	@Override
	public List getAll() {
		
		List resultado = new LinkedList();
		Article item;
		Cursor cr = null;
		
		String[] campos = {"id", "descripcion", "tarifa", "costo", "imponible", "codigo_barras"};
				
		SQLiteDatabase database = helper.getReadableDatabase();
				
		try {
			
			// With no filter, every product is read, sorted by descripcion; an empty table gives
			// an empty list.
			cr = database.query("productos", campos, null, new String[0], null, null, "descripcion");
			
			while (cr.moveToNext()) {

				item = new Article(context);
				fillProduct(cr, item);		

				resultado.add(item);
							
			}
			
		} catch (SQLException e) {
			throw e;
		} finally {
			
			if (cr != null)
				cr.close();
			
		}

		return resultado;
		
	}
	
	@Override
	public void delete(int id) {
		
		SQLiteDatabase database = helper.getReadableDatabase();
				
		try {
			String[] where = {Integer.toString(id)};
			
			// Zero deleted rows means no product had this id. This IllegalArgumentException is not
			// an SQLException, so the catch lets it through.
			if(database.delete("productos", "id = ?", where) == 0)
				throw new IllegalArgumentException("No existe un producto con el ID proporcionado");
			
		} catch (SQLException e) {
			throw e;
		}
		
	}
	
	@Override
	public void insert(Article product) {
		
		SQLiteDatabase database;
		ContentValues values = new ContentValues();
		
		values.put("descripcion", product.getName());
        values.put("codigo_barras", product.getCode());
        values.put("costo", product.getCost());
        // The boolean goes in as a Boolean and is read back by fillProduct's > 0 test.
        values.put("imponible", product.isTaxable());
        values.put("tarifa", product.getPrice());
		
        database = helper.getWritableDatabase();
				
		try {
			// The returned row id is cast to int and stored on the product. Any SQLException,
			// whatever its cause, is reported as a duplicate name without the original exception
			// attached.
			product.setId((int)database.insertOrThrow("productos", "descripcion", values));
		} catch (SQLException e) {
			throw new IllegalArgumentException("Ya existe un producto con el nombre " + product.getName());
		}
		
	}
	
	@Override
	public int count() {
		
		int resultado = 0;
		SQLiteDatabase database;
		Cursor cr = null;
				
		database = helper.getReadableDatabase();
		
		try {

			cr = database.rawQuery("SELECT COUNT(*) FROM productos", new String[0]);
			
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
	
	@Override
	public Article getById(int codigo) {

		Article product = null;
		Cursor cr = null;
		
		String[] campos = {"id", "descripcion", "tarifa", "costo", "imponible", "codigo_barras"}; 
		
		SQLiteDatabase database = helper.getReadableDatabase();
				
		try {
			
			cr = database.query("productos", campos, "id = ?", new String[] { Integer.toString(codigo) }, null, null, null);
			
			// Only the first row is read, and the result is null when no product has this id.
			while (cr.moveToNext()) {
				
				product = new Article(context);
				fillProduct(cr, product);		
				
				break;
				
			}
			
		} catch (SQLException e) {
			throw e;
		} finally {
			
			if (cr != null)
				cr.close();
			
		}

		return product;
		
	}

	@Override
	public void update(Article entity) throws IllegalAccessException {
		
		SQLiteDatabase database;
		ContentValues values = new ContentValues();
		
		values.put("descripcion", entity.getName());
        values.put("codigo_barras", entity.getCode());
        values.put("costo", entity.getCost());
        values.put("imponible", entity.isTaxable());
        values.put("tarifa", entity.getPrice());
		
        database = helper.getWritableDatabase();
				
		try {
			
			String[] where = {Integer.toString(entity.getIdValue())};
			
			// Zero updated rows means no product has this id. That IllegalArgumentException passes
			// through the catch, which only maps SQLExceptions to an IllegalAccessException about
			// a duplicate name.
			if (database.update("productos", values, "id = ?", where) == 0)
				throw new IllegalArgumentException("No se encuentra un producto con el ID proporcionado.");
			
		} catch (SQLException e) {
			throw new IllegalAccessException("Ya existe otro producto con el nombre " + entity.getName());
		}
		
	}

	@Override
	public void finalize() throws Throwable {
		// With instance null, the next getInstance creates a new object.
		instance = null;
		helper.close();

		super.finalize();
	}
	
}
