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

/**
 * CustomerDao backed by the clientes table, shared through one static instance.
 */
public class ClientDaoImpl implements CustomerDao {
    private static ClientDaoImpl instance;
    private static InvoiceDatabaseHelper dbHelper;

    protected ClientDaoImpl(){}

    public static ClientDaoImpl getInstance(Context appContext){
        if (instance == null)
            instance = new ClientDaoImpl();

        // A new helper replaces the previous one on every call, even when the instance is reused.
        // The previous helper is not closed here.
        dbHelper = new InvoiceDatabaseHelper(appContext);
        return instance;
    }

    /**
     * Indices refer to the columns arrays in getAll, getById and getByType. All three must list
     * the same 18 columns in the same order, with id last at 17. For example, index 5 is
     * tipo_cliente, read with getInt.
     */
    private void fillClient(Cursor c, Customer client){
        client.setId(c.getInt(17));
        client.setName(c.getString(0));
        client.setDescription(c.getString(1));
        client.setAddress(c.getString(2));
        client.setPostalCode(c.getString(3));
        client.setTaxId( c.getString(4));
        client.setType( c.getInt(5));
        client.setLogo(c.getString(6));
        client.setCity( c.getString(7));
        client.setFax( c.getString(8));
        client.setPhone( c.getString(9));
        client.setCountry( c.getString(10));
        client.setProvince( c.getString(11));
        client.setEmail( c.getString(12));
        client.setBank(c.getString(13));
        client.setContact(c.getString(14));
        client.setNotes( c.getString(15));
        client.setWeb( c.getString(16));
    }

    @Override
    public List getAll() {
        List result = new LinkedList();
        // Order must match the indices read in fillClient.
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
            // Sorted by nombre. An empty table gives an empty list.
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
            throw ex;
        }
        finally{
            if (c!= null)
                c.close();
        }

        return result;
    }

    @Override
    public void delete(int id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try{
            // Throws when no row has this id, so deleting the same id twice fails the second time.
            if(db.delete("clientes", "id = ?", new String[]{Integer.toString(id)}) == 0)
                throw new IllegalArgumentException("No existe un cliente con el ID proporcionado");
        }
        catch(SQLException ex){
            throw ex;
        }
    }

    @Override
    public void insert(Customer newClient) {
        // Column-to-getter pairs must stay the same as in update, so insert and update store the
        // same fields.
        ContentValues vals = new ContentValues();
        vals.put("nombre", newClient.getName());
        vals.put("direccion_1", newClient.getDetails());
        vals.put("direccion_2", newClient.getAddress());
        vals.put("direccion_3", newClient.getPostalCode());
        vals.put("email", newClient.getTaxId());
        vals.put("tipo_cliente", newClient.getType());
        vals.put("notas", newClient.getLogo());
        vals.put("contacto_nombre", newClient.getCity());
        vals.put("contacto_email", newClient.getFax());
        vals.put("contacto_fax", newClient.getPhone());
        vals.put("contacto_movil", newClient.getCountry());
        vals.put("contacto_telefono", newClient.getProvince());
        vals.put("contacto_web", newClient.getEmail());
        vals.put("envio_dir_1", newClient.getBank());
        vals.put("envio_dir_2", newClient.getContact());
        vals.put("envio_dir_3", newClient.getNotes());
        vals.put("envio_nombre", newClient.getWeb());

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try{
            // insertOrThrow returns the new rowid, narrowed to int. nombre is the null-column
            // hack, used only when vals is empty, which it never is here. Any SQLException becomes
            // the duplicate-name IllegalArgumentException.
            newClient.setId((int) db.insertOrThrow("clientes", "nombre", vals));
        }
        catch(SQLException e){
            throw new IllegalArgumentException("Ya existe un cliente con el nombre " + newClient.getName());
        }
    }

    @Override
    public int count(){
        int result = 0;
        Cursor c = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try{
            // COUNT(*) always yields one row. If it somehow did not, the result stays 0.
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
            // id is the primary key, so at most one row matches.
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

    @Override
    public void update(Customer client) throws IllegalAccessException {
        ContentValues vals = new ContentValues();
        vals.put("nombre", client.getName());
        vals.put("direccion_1", client.getDetails());
        vals.put("direccion_2", client.getAddress());
        vals.put("direccion_3", client.getPostalCode());
        vals.put("email", client.getTaxId());
        vals.put("tipo_cliente", client.getType());
        vals.put("notas", client.getLogo());
        vals.put("contacto_nombre", client.getCity());
        vals.put("contacto_email", client.getFax());
        vals.put("contacto_fax", client.getPhone());
        vals.put("contacto_movil", client.getCountry());
        vals.put("contacto_telefono", client.getProvince());
        vals.put("contacto_web", client.getEmail());
        vals.put("envio_dir_1", client.getBank());
        vals.put("envio_dir_2", client.getContact());
        vals.put("envio_dir_3", client.getNotes());
        vals.put("envio_nombre", client.getWeb());

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try{
            if (db.update("clientes", vals, "id = ?", new String[]{Integer.toString(client.getCode())}) == 0 )
                throw new IllegalArgumentException("No se encuentra un cliente con el ID proporcionado.");
        }
        catch(SQLException e){
            throw new IllegalAccessException("Ya existe otro cliente con el nombre " + client.getName());
        }
    }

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

    @Override
    public void finalize() throws Throwable {
        // Clearing instance makes the next getInstance call create a new object.
        instance = null;
        dbHelper.close();
        super.finalize();
    }
}
