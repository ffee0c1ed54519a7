/*
 * Checks the history screen over three seeded documents, all for one client with an e-mail
 * address: two invoices of type 0 dated in different years and one quote of type 2. Each test
 * reaches a tab's list fragment through tab(), which switches the TabHost and waits for the main
 * looper before looking the fragment up by tag. The first test covers the counts per type, the
 * year filter and opening a row. The second uses context-menu entries to add payments up to the
 * limit, view and mail a PDF, delete with confirmation, and turn a quote into the next-numbered
 * invoice.
 */
package com.lordeNia.InvoiceStarLite.Activities.history;

import static com.lordeNia.InvoiceStarLite.Screens.contextMenu;
import static com.lordeNia.InvoiceStarLite.Screens.dialog;
import static com.lordeNia.InvoiceStarLite.Screens.idle;
import static com.lordeNia.InvoiceStarLite.Screens.open;
import static com.lordeNia.InvoiceStarLite.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import com.lordeNia.InvoiceStarLite.Activities.FormularioFactura;
import com.lordeNia.InvoiceStarLite.Activities.Historial;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.Customer;
import com.lordeNia.InvoiceStarLite.model.Invoice;
import com.lordeNia.InvoiceStarLite.model.InvoiceLine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Kept by the tests so they can read back what the screen changed in the database.
     */
    private DaoProvider daos;
    private Invoice old, recent, quote;

    /**
     * Builds a document of the given type, number and date for the customer, with a single line of
     * one unit at 100, and inserts it. The customer must already be stored so that its id is set.
     */
    private Invoice store(int type, int number, long date, Customer customer) {
        Invoice invoice = new Invoice(RuntimeEnvironment.getApplication());
        invoice.setType(type);
        invoice.setNumber(number);
        invoice.setClientId(customer.getId());
        invoice.setDate(new Date(date));
        InvoiceLine line = new InvoiceLine();
        line.setDescription("Servicio");
        line.setQuantity(1);
        line.setUnitPrice(100);
        invoice.addLine(line);
        daos.getInvoiceDao().insert(invoice);
        return invoice;
    }

    /**
     * Runs before each test, so every test starts from these three documents.
     */
    @Before
    public void seed() {
        daos = DaoProvider.getInstance(RuntimeEnvironment.getApplication());
        Customer customer = new Customer();
        customer.setName("Ana");
        customer.setEmail("ana@correo.com");
        daos.getClientDao().insert(customer);
        old = store(0, 1, 1749038400000L, customer);     // 4 June 2025
        recent = store(0, 2, 1772366400000L, customer);  // 1 March 2026
        quote = store(2, 1, 1772366400000L, customer);
    }

    private HistoryListFragment tab(Historial history, int index, String tag) {
        ((TabHost) history.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        // The fragment is looked up only after idle(), once the pending work of the tab change has
        // run.
        idle();
        return (HistoryListFragment) history.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private ListView list(HistoryListFragment fragment) {
        return fragment.getListView();
    }

    @Test
    public void tabsFilterAndOpenDocuments() {
        Historial history = open(Historial.class);
        HistoryListFragment invoices = tab(history, 0, "facturas");
        // Two type-0 documents appear under invoices and the single quote under quotes; credit
        // notes and purchase orders are empty.
        assertEquals(2, list(invoices).getAdapter().getCount());
        assertEquals(0, list(tab(history, 1, "notasCredito")).getAdapter().getCount());
        assertEquals(1, list(tab(history, 2, "presupuestos")).getAdapter().getCount());
        assertEquals(0, list(tab(history, 3, "ordenesCompra")).getAdapter().getCount());

        invoices = tab(history, 0, "facturas");
        Button year = (Button) history.findViewById(R.id.historial_listado_filtrado_anio);
        year.performClick();
        idle();
        // The year dialog has three rows. Row 1 reads "2026", and picking row 2 selects 2025 and
        // leaves only the older invoice.
        assertEquals(3, dialog().getListView().getAdapter().getCount());
        assertEquals("2026", dialog().getListView().getAdapter().getItem(1));
        dialog().getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals("2025", year.getText().toString());
        assertEquals(1, list(invoices).getAdapter().getCount());
        assertEquals(old.getId(), list(invoices).getAdapter().getItemId(0));
        year.performClick();
        idle();
        // Row 0 clears the year filter and brings back both invoices.
        dialog().getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals(2, list(invoices).getAdapter().getCount());

        idle();
        // Rows run newest first, so row 0 is the more recent invoice, and tapping it opens the
        // form with that invoice's id.
        list(invoices).performItemClick(list(invoices).getChildAt(0), 0, list(invoices).getAdapter().getItemId(0));
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(FormularioFactura.class.getName(), opened.getComponent().getClassName());
        assertEquals(recent.getId(), opened.getIntExtra("id_factura", 0));
    }

    @Test
    public void deleteCreditConvertAndSend() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The stored invoice counter is "2", so a converted quote should receive number 3 and the
        // counter should become "3".
        prefs.edit().putString("documentacion_numero_factura", "2").commit();
        Historial history = open(Historial.class);
        HistoryListFragment invoices = tab(history, 0, "facturas");

        // Credit: five payments at most
        for (int i = 0; i < 5; i++) {
            // Each pass adds a payment of 10 to row 0, the recent invoice, so five passes leave 50
            // paid.
            contextMenu(list(invoices), 0, 1);
            ((EditText) shadowOf(dialog()).getView()).setText("10");
            press(DialogInterface.BUTTON_POSITIVE);
        }
        assertEquals(50.0, daos.getInvoiceDao().getById(recent.getId()).getPaidTotal(), 0.001);
        // A sixth attempt shows only the limit dialog, with no input dialog showing, and the
        // payment count stays at 5.
        contextMenu(list(invoices), 0, 1);
        assertEquals(history.getString(R.string.historial_maximo_lineas_pago_titulo), shadowOf(dialog()).getTitle());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        assertEquals(5, daos.getInvoiceDao().getById(recent.getId()).getPayments().size());

        // Send: the PDF is shown, then mailed to the client
        contextMenu(list(invoices), 0, 2);
        // The PDF is shown in a viewer first. An OK result from the viewer leads to a dialog whose
        // positive button starts a chooser wrapping the mail intent.
        Intent viewer = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        String pdf = viewer.getData().getPath();
        assertTrue(new File(pdf).exists());
        shadowOf(history).receiveResult(viewer, Activity.RESULT_OK, null);
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(history).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ana@correo.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The attachment is the same file the viewer showed, given as a file URI.
        assertEquals(Uri.parse("file://" + pdf), mail.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete asks first
        contextMenu(list(invoices), 1, 0);
        // Declining keeps all three documents.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, daos.getInvoiceDao().count());
        contextMenu(list(invoices), 1, 0);
        // Row 1 is the older invoice; confirming deletes it and the list drops to one row.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(null, daos.getInvoiceDao().getById(old.getId()));
        assertEquals(1, list(invoices).getAdapter().getCount());

        // A quote becomes an invoice with the next invoice number
        HistoryListFragment quotes = tab(history, 2, "presupuestos");
        // Converting the quote changes its type to 0 in place under the same id, so it leaves the
        // quotes tab.
        contextMenu(list(quotes), 0, 2);
        Invoice converted = daos.getInvoiceDao().getById(quote.getId());
        assertEquals(0, converted.getType());
        assertEquals(3, converted.getNumber());
        assertEquals("3", prefs.getString("documentacion_numero_factura", null));
        assertEquals(0, list(quotes).getAdapter().getCount());
    }
}
