/*
 * Stores Customer records in the SQLite clientes table and reads them back. getInstance returns
 * one shared object but replaces the static database helper on every call. The three queries
 * request the same 18 columns in the same order so that fillClient can read them by position,
 * while insert and update write 17 of them and leave id to the database. SQLException from reads
 * is rethrown unchanged; insert and update turn it into an exception with a duplicate-name
 * message.
 */
package com.lordeNia.InvoiceStarLite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lordeNia.InvoiceStarLite.data.InvoiceDatabaseHelper;
import com.lordeNia.InvoiceStarLite.data.dao.CustomerDao;
import com.lordeNia.InvoiceStarLite.model.Customer;

import java.util.LinkedList;
import java.util.List;

public class ClientDaoImpl implements CustomerDao {
    private static ClientDaoImpl instance;
    /**
     * Static, so every caller shares whichever helper the most recent getInstance call created.
     */
    private static InvoiceDatabaseHelper dbHelper;

    protected ClientDaoImpl(){}

    public static ClientDaoImpl getInstance(Context appContext){
        if (instance == null)
            instance = new ClientDaoImpl();

        // Runs even when the instance already exists, so each call builds a fresh
        // InvoiceDatabaseHelper from the given context.
        dbHelper = new InvoiceDatabaseHelper(appContext);
        return instance;
    }

    /**
     * Reads columns by index, so it depends on the column arrays in the queries: index 17 is id,
     * and 0 to 16 follow the names in the order listed, for example index 5 is tipo_cliente read
     * as an int. Reordering one array without the others scrambles the fields.
     */
    private void fillClient(Cursor c, Customer client){
        client.setId(c.getInt(17));
        client.setName(c.getString(0));
        client.setAddress1(c.getString(1));
        client.setAddress2(c.getString(2));
        client.setAddress3(c.getString(3));
        client.setEmail( c.getString(4));
        client.setType( c.getInt(5));
        client.setShipNotes(c.getString(6));
        client.setContactName( c.getString(7));
        client.setContactEmail( c.getString(8));
        client.setContactFax( c.getString(9));
        client.setContactMobile( c.getString(10));
        client.setContactPhone( c.getString(11));
        client.setContactWeb( c.getString(12));
        client.setShipAddress1(c.getString(13));
        client.setShipAddress2(c.getString(14));
        client.setShipAddress3( c.getString(15));
        client.setShipName( c.getString(16));
    }

    /**
     * Returns every customer ordered by nombre; an empty table yields an empty list, not null.
     */
    @Override
    public List getAll() {
        List result = new LinkedList();
        // Must stay in the order fillClient expects; the same list is repeated in getById and
        // getByType.
        String[] columns = new String[]{
            "nombre",
            "direccion_1",
            "direccion_2",
            "direccion_3",
            "email",
            "tipo_cliente",
            "notas",
            "contacto_nombre",
            "contacto_email",
            "contacto_fax",
            "contacto_movil",
            "contacto_telefono",
            "contacto_web",
            "envio_dir_1",
            "envio_dir_2",
            "envio_dir_3",
            "envio_nombre",
            "id"
        };

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = null;
        try{
            // There is no selection, so the empty argument array binds nothing; the last argument
            // sorts by nombre.
            c = db.query(
                "clientes",
                columns,
                null,
                new String[]{},
                null,
                null,
                "nombre");
            while (c.moveToNext()){
                Customer client = new Customer();
                fillClient(c, client);
                result.add(client);
            }
        }
        catch(SQLException ex){
            // The catch only rethrows; the finally block closes the cursor on both success and
            // failure.
            throw ex;
        }
        finally{
            if (c!= null)
                c.close();
        }

        return result;
    }

    /**
     * A delete count of 0 means no row had that id, reported as IllegalArgumentException; for
     * example, delete(42) on a table without id 42.
     */
    @Override
    public void delete(int id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try{
            if(db.delete("clientes", "id = ?", new String[]{Integer.toString(id)}) == 0)
                throw new IllegalArgumentException("No existe un cliente con el ID proporcionado");
        }
        catch(SQLException ex){
            throw ex;
        }
    }

    /**
     * Writes every field except id and stores the row id returned by SQLite back on the customer.
     */
    @Override
    public void insert(Customer newClient) {
        ContentValues vals = new ContentValues();
        vals.put("nombre", newClient.getName());
        vals.put("direccion_1", newClient.getAddress1());
        vals.put("direccion_2", newClient.getAddress2());
        vals.put("direccion_3", newClient.getAddress3());
        vals.put("email", newClient.getEmail());
        vals.put("tipo_cliente", newClient.getType());
        vals.put("notas", newClient.getShipNotes());
        vals.put("contacto_nombre", newClient.getContactName());
        vals.put("contacto_email", newClient.getContactEmail());
        vals.put("contacto_fax", newClient.getContactFax());
        vals.put("contacto_movil", newClient.getContactMobile());
        vals.put("contacto_telefono", newClient.getContactPhone());
        vals.put("contacto_web", newClient.getContactWeb());
        vals.put("envio_dir_1", newClient.getShipAddress1());
        vals.put("envio_dir_2", newClient.getShipAddress2());
        vals.put("envio_dir_3", newClient.getShipAddress3());
        vals.put("envio_nombre", newClient.getShipName());

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try{
            // insertOrThrow raises SQLException on any failure, such as a null name against the
            // not-null nombre column, and the catch reports every such failure with the same
            // duplicate-name message; the (int) cast keeps the low 32 bits of the long row id.
            newClient.setId((int) db.insertOrThrow("clientes", "nombre", vals));
        }
        catch(SQLException e){
            throw new IllegalArgumentException("Ya existe un cliente con el nombre " + newClient.getName());
        }
    }

    /**
     * COUNT(*) always returns one row, so the zero default only holds if the cursor comes back
     * empty.
     */
    @Override
    public int count(){
        int result = 0;
        Cursor c = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try{
            c = db.rawQuery("SELECT COUNT(*) FROM clientes", new String[]{});
            if(c.moveToNext()){
                result = c.getInt(0);
            }
        }
        catch(SQLException ex){
            throw ex;
        }
        finally{
            if(c != null)
                c.close();
        }
        return result;
    }

    /**
     * Returns null when no row has the id, otherwise a filled Customer; id is the primary key, so
     * at most one row matches.
     */
    @Override
    public Customer getById(int id) {
        Customer result = null;
        String[] columns = new String[]{
            "nombre",
            "direccion_1",
            "direccion_2",
            "direccion_3",
            "email",
            "tipo_cliente",
            "notas",
            "contacto_nombre",
            "contacto_email",
            "contacto_fax",
            "contacto_movil",
            "contacto_telefono",
            "contacto_web",
            "envio_dir_1",
            "envio_dir_2",
            "envio_dir_3",
            "envio_nombre",
            "id"
        };

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = null;
        try{
            c = db.query(
                "clientes",
                columns,
                "id = ?",
                new String[]{Integer.toString(id)},
                null,
                null,
                null);
            if (c.moveToNext()){
                result = new Customer();
                fillClient(c, result);
            }
        }
        catch(SQLException ex){
            throw ex;
        }
        finally{
            if (c!= null)
                c.close();
        }

        return result;
    }

    /**
     * Overwrites all 17 data columns of the row whose id equals client.getCode(). No matching row
     * gives IllegalArgumentException, and an SQLException becomes IllegalAccessException.
     */
    @Override
    public void update(Customer client) throws IllegalAccessException {
        ContentValues vals = new ContentValues();
        vals.put("nombre", client.getName());
        vals.put("direccion_1", client.getAddress1());
        vals.put("direccion_2", client.getAddress2());
        vals.put("direccion_3", client.getAddress3());
        vals.put("email", client.getEmail());
        vals.put("tipo_cliente", client.getType());
        vals.put("notas", client.getShipNotes());
        vals.put("contacto_nombre", client.getContactName());
        vals.put("contacto_email", client.getContactEmail());
        vals.put("contacto_fax", client.getContactFax());
        vals.put("contacto_movil", client.getContactMobile());
        vals.put("contacto_telefono", client.getContactPhone());
        vals.put("contacto_web", client.getContactWeb());
        vals.put("envio_dir_1", client.getShipAddress1());
        vals.put("envio_dir_2", client.getShipAddress2());
        vals.put("envio_dir_3", client.getShipAddress3());
        vals.put("envio_nombre", client.getShipName());

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try{
            if (db.update("clientes", vals, "id = ?", new String[]{Integer.toString(client.getCode())}) == 0 )
                throw new IllegalArgumentException("No se encuentra un cliente con el ID proporcionado.");
        }
        catch(SQLException e){
            throw new IllegalAccessException("Ya existe otro cliente con el nombre " + client.getName());
        }
    }

    /**
     * Same as getAll but filtered on tipo_cliente, with the type bound as text (type 2 binds "2"),
     * ordered by nombre.
     */
    @Override
    public List getByType(int type) {
        List result = new LinkedList();
        String[] columns = new String[]{
                "nombre",
                "direccion_1",
                "direccion_2",
                "direccion_3",
                "email",
                "tipo_cliente",
                "notas",
                "contacto_nombre",
                "contacto_email",
                "contacto_fax",
                "contacto_movil",
                "contacto_telefono",
                "contacto_web",
                "envio_dir_1",
                "envio_dir_2",
                "envio_dir_3",
                "envio_nombre",
                "id"
        };

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = null;
        try{
            c = db.query(
                    "clientes",
                    columns,
                    "tipo_cliente = ?",
                    new String[]{Integer.toString(type)},
                    null,
                    null,
                    "nombre");
            while (c.moveToNext()){
                Customer client = new Customer();
                fillClient(c, client);
                result.add(client);
            }
        }
        catch(SQLException ex){
            throw ex;
        }
        finally{
            if (c!= null)
                c.close();
        }

        return result;
    }

    /**
     * Runs only if the garbage collector finalizes this object; it clears the shared instance so
     * the next getInstance builds a new one, and closes whichever helper is current at that
     * moment.
     */
    @Override
    public void finalize() throws Throwable {
        instance = null;
        dbHelper.close();
        super.finalize();
    }
}
