/*
 * Defines the SQLite schema of the app's database file db.facturandroid at version 2.
 * SQLiteOpenHelper calls onCreate on a fresh install to create all eight tables in one pass. It
 * calls onUpgrade when an existing file carries a lower version, and files at version 1 get their
 * items_factura table rebuilt. Tables refer to each other only through plain id columns such as
 * id_cliente and id_factura, with no declared foreign keys.
 */
package com.lordeNia.InvoiceStarLite.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class InvoiceDatabaseHelper extends SQLiteOpenHelper{
    public InvoiceDatabaseHelper(Context context){
        // The version number 2 makes SQLiteOpenHelper call onUpgrade on older databases; new
        // installs only run onCreate, so onCreate must already hold every change that onUpgrade
        // makes.
        super(context, "db.facturandroid", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        // The column order here differs from the query order in ClientDaoImpl; only the names
        // matter, because the queries list their columns explicitly.
        db.execSQL("create table clientes " +
                    "(id integer primary key autoincrement not null, " +
                    "nombre text not null, " +
                    "tipo_cliente int not null, " +
                    "email text, " +
                    "direccion_1 text, " +
                    "direccion_2 text, " +
                    "direccion_3 text, " +
                    "contacto_nombre text, " +
                    "contacto_telefono text, " +
                    "contacto_movil text, " +
                    "contacto_fax text, " +
                    "contacto_email text, " +
                    "contacto_web text, " +
                    "envio_nombre text, " +
                    "envio_dir_1 text, " +
                    "envio_dir_2 text, " +
                    "envio_dir_3 text, " +
                    "notas text" +
                    ");");
        // imponible is a bit column with default 0, so inserts may leave it out.
        db.execSQL("create table productos " +
                   "(id integer primary key autoincrement not null, " +
                   "descripcion text NOT NULL," +
                   "tarifa real NOT NULL," +
                   "costo real," +
                   "imponible bit not null default 0," +
                   "codigo_barras text" +
                   ");");
        db.execSQL("create table tipo_impuesto " +
                   "(id integer primary key autoincrement not null, " +
                   "nombre text not null," +
                   "imponible integer not null," +
                   "prioridad integer not null," +
                   "porcentaje real not null" +
                   ");");
        // anulada and cobrada default to 0, while firma has no default and may be null.
        db.execSQL("create table facturas " +
                   "(id integer primary key autoincrement not null, " +
                   "numero integer not null," +
                   "tipo integer," +
                   "fecha datetime not null," +
                   "id_cliente integer not null," +
                   "termino_dias integer not null," +
                   "anulada bool not null default 0," +
                   "firma bool," +
                   "cobrada bool not null default 0" +
                   ");");
        db.execSQL("create table items_factura " +
                   "(id integer primary key autoincrement not null, " +
                   "descrpicion text not null," +
                   "importe real not null," +
                   "id_producto integer," +
                   "cantidad real not null," +
                   "id_factura integer not null" +
                   ");");
        db.execSQL("create table pago_factura " +
                   "(id integer primary key autoincrement not null," +
                   "id_factura integer not null, " +
                   "fecha datetime not null," +
                   "monto real not null" +
                   ");");
        // Has no id column or key, so the same invoice and tax type pair can be stored more than
        // once.
        db.execSQL("create table factura_impuesto " +
                "(id_factura integer not null, " +
                "id_tipo_impuesto integer not null," +
                "porcentaje real not null" +
                ");");
        db.execSQL("create table tipo_cambio " +
                "(id integer primary key autoincrement not null, " +
                "fecha_dato datetime not null," +
                "origen text not null," +
                "destino text not null," +
                "tasa real not null" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases already at version 2 skip this branch, and newVersion is not consulted.
        if (oldVersion < 2) {
                // Rebuild items_factura and copy the old rows over
                db.execSQL("ALTER TABLE items_factura RENAME TO items_factura_temp");
                db.execSQL("create table items_factura" +
                        " (id integer primary key autoincrement not null, descrpicion text not null," +
                        "importe real not null,id_producto integer," +
                        "cantidad real not null,id_factura integer not null);");
                // The SELECT lists six columns that fill the new table's six columns by position
                // in the same order, so each row keeps its id.
                db.execSQL("INSERT INTO items_factura " +
                        "SELECT \"id\", \"descrpicion\", \"importe\", \"id_producto\", " +
                        "\"cantidad\", \"id_factura\" FROM items_factura_temp");
                // Dropped only after the copy, so the old rows remain until they exist in the new
                // table.
                db.execSQL("DROP TABLE items_factura_temp");
            }
    }
}
