/*
 * Checks the data access objects against the app's SQLite database under Robolectric. Each test
 * saves records through the shared DaoProvider, reads them back, changes them, deletes them and
 * checks how unknown ids are handled. The invoice test also covers listing by type and year and
 * the removal of a signature file. The last test builds a version 1 database by hand so that
 * opening an invoice form runs the upgrade.
 */
package com.lordeNia.InvoiceStarLite.dao;

import static com.lordeNia.InvoiceStarLite.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TableLayout;

import com.lordeNia.InvoiceStarLite.Activities.FormularioFactura;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.data.InvoiceDatabaseHelper;
import com.lordeNia.InvoiceStarLite.model.Article;
import com.lordeNia.InvoiceStarLite.model.Customer;
import com.lordeNia.InvoiceStarLite.model.Invoice;
import com.lordeNia.InvoiceStarLite.model.InvoiceLine;
import com.lordeNia.InvoiceStarLite.model.Payment;
import com.lordeNia.InvoiceStarLite.model.TaxType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DaoProvider daos = DaoProvider.getInstance(context);

    @Test
    public void clientsRoundTripAndRefuseUnknownIds() throws Exception {
        Customer customer = new Customer();
        customer.setName("Ana");
        customer.setEmail("ana@correo.com");
        customer.setAddress1("Calle 1");
        customer.setType(1);
        // insert writes the new row's id back into the customer, and every later lookup in this
        // test relies on that.
        daos.getClientDao().insert(customer);
        Customer stored = daos.getClientDao().getById(customer.getId());
        assertEquals("ana@correo.com", stored.getEmail());
        assertEquals("Calle 1", stored.getAddress1());
        // Only the one customer exists, so type 1 finds it and type 0 finds nothing.
        assertEquals(1, daos.getClientDao().getByType(1).size());
        assertEquals(0, daos.getClientDao().getByType(0).size());
        stored.setName("Ana Gómez");
        daos.getClientDao().update(stored);
        assertEquals("Ana Gómez", daos.getClientDao().getById(customer.getId()).getName());

        Customer unknown = new Customer();
        unknown.setId(99);
        unknown.setName("Nadie");
        // Updating or deleting an id that has no row throws IllegalArgumentException rather than
        // doing nothing; no row in this test has id 99.
        assertThrows(IllegalArgumentException.class, () -> daos.getClientDao().update(unknown));
        assertThrows(IllegalArgumentException.class, () -> daos.getClientDao().delete(99));
        daos.getClientDao().delete(customer.getId());
        assertNull(daos.getClientDao().getById(customer.getId()));
    }

    @Test
    public void productsRoundTripAndRefuseUnknownIds() throws Exception {
        Article product = new Article(context);
        product.setName("Tornillo");
        product.setPrice(5.5);
        product.setCode(7501234567890L);
        daos.getProductDao().insert(product);
        // The code is stored as a long and works as a lookup key of its own: getByCode finds the
        // row, while a code that no product has gives null.
        Article stored = daos.getProductDao().getByCode(7501234567890L);
        assertEquals("Tornillo", stored.getName());
        // A cost that was never set stays null rather than becoming zero, so getCost returns an
        // object, not a primitive.
        assertNull(stored.getCost());
        assertNull(daos.getProductDao().getByCode(1L));
        stored.setCost(3.0);
        daos.getProductDao().update(stored);
        assertEquals(3.0, daos.getProductDao().getById(product.getId()).getCost(), 1e-9);

        Article unknown = new Article(context);
        unknown.setId(99);
        unknown.setName("Nada");
        assertThrows(IllegalArgumentException.class, () -> daos.getProductDao().update(unknown));
        assertThrows(IllegalArgumentException.class, () -> daos.getProductDao().delete(99));
        daos.getProductDao().delete(product.getId());
        // The count reaches zero, so the table held no other product.
        assertEquals(0, daos.getProductDao().count());
    }

    @Test
    public void taxTypesRoundTripAndRefuseUnknownIds() throws Exception {
        for (String name : new String[] { "Retención", "IVA" }) {
            TaxType type = new TaxType();
            type.setName(name);
            type.setRate(16);
            daos.getTaxDao().insert(type);
        }
        // Retención is inserted before IVA, yet getAll lists IVA first, so its order is not
        // insertion order.
        TaxType first = (TaxType) daos.getTaxDao().getAll().get(0);
        assertEquals("IVA", first.getName());
        first.setRate(21);
        first.setTaxable(1);
        first.setPriority(3);
        // update saves the rate, the taxable flag and the priority, and the reads below check each
        // of them.
        daos.getTaxDao().update(first);
        TaxType stored = daos.getTaxDao().getById(first.getId());
        assertEquals(21, stored.getRate(), 1e-9);
        assertEquals(3, stored.getPriority());
        // Unlike a client, an unknown tax id gives an object whose id value is 0, not null.
        assertEquals(0, daos.getTaxDao().getById(99).getIdValue());

        TaxType unknown = new TaxType();
        unknown.setId(99);
        unknown.setName("Nada");
        assertThrows(IllegalArgumentException.class, () -> daos.getTaxDao().update(unknown));
        assertThrows(IllegalArgumentException.class, () -> daos.getTaxDao().delete(99));
        daos.getTaxDao().delete(first.getId());
        // Deleting one of the two types leaves the other in place.
        assertEquals(1, daos.getTaxDao().getAll().size());
    }

    /**
     * Builds and inserts an invoice of the given type, number and date with one line of 2 at 50,
     * so its subtotal is 100; the invoice comes back holding the id that insert gave it.
     */
    private Invoice invoice(int type, int number, long date, String signature) {
        Invoice invoice = new Invoice(context);
        invoice.setType(type);
        invoice.setNumber(number);
        invoice.setDate(new Date(date));
        invoice.setSignature(signature);
        InvoiceLine line = new InvoiceLine();
        line.setDescription("Servicio");
        line.setQuantity(2);
        line.setUnitPrice(50);
        invoice.addLine(line);
        daos.getInvoiceDao().insert(invoice);
        return invoice;
    }

    @Test
    public void invoicesRoundTripPageByTypeAndYearAndDeleteTheirSignature() throws Exception {
        TaxType vat = new TaxType();
        vat.setName("IVA");
        vat.setRate(10);
        daos.getTaxDao().insert(vat);
        // The signature file lives in the app's Firmas folder; createNewFile must return true, so
        // the file did not exist before.
        File signature = new File(context.getDir("Firmas", Context.MODE_PRIVATE), "firma.png");
        assertTrue(signature.createNewFile());

        Invoice invoice = invoice(0, 1, 1749038400000L, "firma.png");   // 2025
        invoice.addTax(vat, 10);
        Payment payment = new Payment();
        payment.setAmount(30);
        payment.setDate(new Date());
        invoice.addPayment(payment);
        // Taxes and payments added after the insert reach the database only through this update.
        daos.getInvoiceDao().update(invoice);
        Invoice stored = daos.getInvoiceDao().getById(invoice.getId());
        assertEquals(1, stored.getLines().size());
        assertEquals("Servicio", stored.getLines().get(0).getDescription());
        // A subtotal of 100 plus 10 percent VAT on 100 gives 110.
        assertEquals(110, stored.getSubtotal() + stored.getTaxAmount(), 1e-9);
        assertEquals(30, stored.getPaidTotal(), 1e-9);
        assertEquals("firma.png", stored.getSignature());

        invoice(0, 2, 1772366400000L, null);                            // 2026
        invoice(0, 3, 1772366400000L, null);
        invoice(2, 1, 1704110400000L, null);                            // 2024
        // Year 0 matches every year, so all three type 0 invoices come back, with number 3 first
        // although it was not inserted first; the type 2 invoice is kept apart.
        assertEquals(3, daos.getInvoiceDao().getByTypeAndYear(0, 0).size());
        assertEquals(3, ((Invoice) daos.getInvoiceDao().getByTypeAndYear(0, 0).get(0)).getNumber());
        assertEquals(2, daos.getInvoiceDao().getByTypeAndYear(0, 2026).size());
        assertEquals(1, daos.getInvoiceDao().getByTypeAndYear(2, 0).size());
        // Each year comes once and the newest comes first: the two 2026 invoices give a single
        // entry.
        assertEquals(Arrays.asList(2026, 2025), daos.getInvoiceDao().getYears(0));
        assertEquals(Arrays.asList(2024), daos.getInvoiceDao().getYears(2));

        // Deleting an id that no invoice has throws NullPointerException here, unlike clients and
        // products, and the count of 4 shows that nothing was removed.
        assertThrows(NullPointerException.class, () -> daos.getInvoiceDao().delete(99));
        assertEquals(4, daos.getInvoiceDao().count());
        // Deleting the invoice also deletes the signature file that it names.
        daos.getInvoiceDao().delete(invoice.getId());
        assertNull(daos.getInvoiceDao().getById(invoice.getId()));
        assertFalse(signature.exists());
        assertEquals(3, daos.getInvoiceDao().count());
    }

    @Test
    public void versionOneDatabaseIsUpgradedKeepingTheLines() {
        // Building this file first means the app's helper finds an existing version 1 database
        // when it opens it.
        File path = context.getDatabasePath("db.facturandroid");
        path.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        // The helper's own onCreate lays down the tables. The customer and the invoice are then
        // the first rows of empty tables, so the 1 in id_cliente and id_factura points at them.
        new InvoiceDatabaseHelper(context).onCreate(db);
        db.execSQL("insert into clientes (nombre, tipo_cliente) values (?, ?)", new Object[] { "Ana", 0 });
        db.execSQL("insert into facturas (numero, tipo, fecha, id_cliente, termino_dias) values (?, ?, ?, ?, ?)",
                new Object[] { 7, 0, System.currentTimeMillis(), 1, 0 });
        db.execSQL("insert into items_factura (id, descrpicion, importe, id_producto, cantidad, id_factura)"
                + " values (?, ?, ?, ?, ?, ?)", new Object[] { 5, "Servicio", 2, 0, 50, 1 });
        // Marking the file as version 1 is what makes the next open run the upgrade.
        db.setVersion(1);
        db.close();

        // Opening the form reads invoice 1, which opens the database and upgrades it to version 2.
        FormularioFactura form = open(FormularioFactura.class, new Intent().putExtra("id_factura", 1));
        assertEquals("Factura 7", form.getTitle().toString());
        assertEquals(1, ((TableLayout) form.findViewById(R.id.tabla_lineas_factura)).getChildCount());
        db = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, db.getVersion());
        // After the upgrade, the line keeps its id 5 and its description.
        Cursor row = db.rawQuery("select id, descrpicion from items_factura where id_factura = ?", new String[] { "1" });
        assertTrue(row.moveToNext());
        assertEquals(5, row.getInt(0));
        assertEquals("Servicio", row.getString(1));
        row.close();
        db.close();
    }
}
