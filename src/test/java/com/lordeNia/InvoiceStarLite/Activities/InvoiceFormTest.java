/*
 * Drives the document form under Robolectric. A client is picked from a filtered list, lines are
 * added by hand or from the product list, and the header, tax and payment screens each hand their
 * answer back to the form. Saving stores the document through the DAOs, writes its number to the
 * series preference for its type, and offers a PDF to a viewer. When the viewer returns, a dialog
 * either mails the PDF to the client or deletes it. Other tests pin numbering per type, supplier
 * and cost for purchase orders, the term preference, header validation, line removal and the line
 * limit.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import static com.lordeNia.InvoiceStarLite.Screens.answer;
import static com.lordeNia.InvoiceStarLite.Screens.dialog;
import static com.lordeNia.InvoiceStarLite.Screens.follow;
import static com.lordeNia.InvoiceStarLite.Screens.open;
import static com.lordeNia.InvoiceStarLite.Screens.press;
import static com.lordeNia.InvoiceStarLite.Screens.tap;
import static com.lordeNia.InvoiceStarLite.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.Article;
import com.lordeNia.InvoiceStarLite.model.Customer;
import com.lordeNia.InvoiceStarLite.model.Invoice;
import com.lordeNia.InvoiceStarLite.model.TaxType;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InvoiceFormTest {

    private DaoProvider daos;
    private SharedPreferences prefs;

    /**
     * Runs before each test. It seeds one client of type 0 and one of type 1, one product priced
     * 5.5 with a cost of 3.25, and a tax at rate 10. The amounts asserted below follow from these
     * values.
     */
    @Before
    public void seed() {
        daos = DaoProvider.getInstance(RuntimeEnvironment.getApplication());
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        client("Ana Pérez", 0, "ana@correo.com");
        client("Mayorista Sur", 1, "compras@sur.com");
        Article product = new Article(RuntimeEnvironment.getApplication());
        product.setName("Tornillo");
        product.setPrice(5.5);
        product.setCost(3.25);
        daos.getProductDao().insert(product);
        TaxType vat = new TaxType();
        vat.setName("IVA");
        vat.setRate(10);
        daos.getTaxDao().insert(vat);
    }

    private void client(String name, int type, String email) {
        Customer customer = new Customer();
        customer.setName(name);
        customer.setType(type);
        customer.setEmail(email);
        daos.getClientDao().insert(customer);
    }

    /**
     * "tipo_factura" selects the document series: 0, 1, 2 and 3 give the titles "Factura", "Nota
     * de crédito", "Presupuesto" and "Orden de compra" asserted below.
     */
    private FormularioFactura newDocument(int type) {
        return open(FormularioFactura.class, new Intent().putExtra("tipo_factura", type));
    }

    /** Picks the first client of the list that the form opens. */
    private void pickClient(FormularioFactura form, String expected) {
        // The single-row assert checks that the list shows only clients of the type the document
        // needs: the type 0 client for document type 0, and the type 1 client for document type 3.
        form.findViewById(R.id.formulario_factura_boton_cliente).performClick();
        ListadoClientes list = follow(form, ListadoClientes.class);
        GridView grid = (GridView) list.findViewById(R.id.listadoclientes_grid);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(expected, ((Customer) grid.getAdapter().getItem(0)).getName());
        grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));
        answer(form, list);
    }

    /**
     * Adds a line by typing quantity and price as strings, the way a user enters them, then hands
     * the line form's answer back to the document form.
     */
    private void typedLine(FormularioFactura form, String description, String quantity, String price) {
        tap(form, R.string.formulario_factura_boton_lineas);
        FormularioLineasFactura lineForm = follow(form, FormularioLineasFactura.class);
        type(lineForm, R.id.formulario_flotante_lineas_descripcion, description);
        type(lineForm, R.id.formulario_flotante_lineas_cantidad, quantity);
        type(lineForm, R.id.formulario_flotante_lineas_importe, price);
        tap(lineForm, R.string.boton_guardar);
        answer(form, lineForm);
    }

    /** Opens the line form and picks the first product of the list. */
    private FormularioLineasFactura pickProduct(FormularioFactura form) {
        tap(form, R.string.formulario_factura_boton_lineas);
        FormularioLineasFactura lineForm = follow(form, FormularioLineasFactura.class);
        tap(lineForm, R.string.formulario_flotante_lineas_producto);
        ListadoProductos products = follow(lineForm, ListadoProductos.class);
        GridView grid = (GridView) products.findViewById(R.id.listadoproductos_grid);
        grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));
        answer(lineForm, products);
        return lineForm;
    }

    /** Adds a line from the product list and returns the amount that the line form took. */
    private String productLine(FormularioFactura form) {
        FormularioLineasFactura lineForm = pickProduct(form);
        // The amount is read before saving because the line form fills it from the picked product:
        // the price for a type 0 document and the cost for a type 3 one.
        String amount = ((TextView) lineForm.findViewById(R.id.formulario_flotante_lineas_importe)).getText().toString();
        tap(lineForm, R.string.boton_guardar);
        answer(form, lineForm);
        return amount;
    }

    private String text(android.app.Activity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Saves and returns the PDF that the form offers to a viewer. */
    private String save(FormularioFactura form) {
        tap(form, R.string.boton_guardar);
        Intent viewer = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        return viewer.getData().getPath();
    }

    /**
     * Reads only page 1, so the text asserts expect the whole document to fit on that page.
     */
    private String pdfText(String path) throws Exception {
        PdfReader reader = new PdfReader(path);
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        return text;
    }

    @Test
    public void newInvoiceIsStoredPrintedAndMailed() throws Exception {
        // The stored series value is the last number used, so "41" makes the new document number
        // 42.
        prefs.edit().putString("documentacion_numero_factura", "41").commit();
        FormularioFactura form = newDocument(0);
        assertEquals("Factura 42", form.getTitle().toString());
        pickClient(form, "Ana Pérez");
        typedLine(form, "Instalación", "2", "10");
        // This type 0 document takes the product price, 5.5, for the line.
        assertEquals("5.5", productLine(form));

        tap(form, R.string.formulario_factura_boton_cabecera);
        FormularioCabeceraFactura header = follow(form, FormularioCabeceraFactura.class);
        assertEquals("42", text(header, R.id.formulario_cabecera_factura_numero));
        // Typing 50 renumbers the document, and the title follows. Spinner position 4 is stored
        // below as a payment term of 30.
        type(header, R.id.formulario_cabecera_factura_numero, "50");
        type(header, R.id.formulario_cabecera_factura_fecha, "05/03/2026");
        ((Spinner) header.findViewById(R.id.formulario_cabecera_factura_termino)).setSelection(4);
        tap(header, R.string.boton_guardar);
        answer(form, header);
        assertEquals("Factura 50", form.getTitle().toString());

        tap(form, R.string.formulario_factura_boton_impuestos);
        FormularioSeleccionImpuestoFactura taxes = follow(form, FormularioSeleccionImpuestoFactura.class);
        ((ListView) taxes.findViewById(R.id.formulario_seleccion_impuesto_listview)).setItemChecked(0, true);
        // Checking row 0 selects the only seeded tax, the one with rate 10.
        tap(taxes, R.string.boton_guardar);
        answer(form, taxes);

        tap(form, R.string.formulario_saldado_factura_pago_total);
        FormularioSaldadoFactura payment = follow(form, FormularioSaldadoFactura.class);
        type(payment, R.id.formulario_saldado_factura_importe, "10.5");
        tap(payment, R.string.boton_guardar);
        answer(form, payment);
        // The total is 2 × 10 + 5.5 = 25.5, plus 10 percent tax of 2.55, giving 28.05. The 10.5
        // paid does not change it.
        assertEquals("$ 28.05", text(form, R.id.formulario_factura_sumario_total));
        // Opened again and saved untouched, the payment keeps its cents
        tap(form, R.string.formulario_saldado_factura_pago_total);
        payment = follow(form, FormularioSaldadoFactura.class);
        tap(payment, R.string.boton_guardar);
        answer(form, payment);
        // The amount still to pay is 28.05 − 10.5 = 17.55.
        assertEquals("$ 17.55", text(form, R.id.formulario_factura_sumario_total_restante));

        String pdf = save(form);
        // Saving writes the number actually used, 50 rather than 42, back to the series.
        assertEquals("50", prefs.getString("documentacion_numero_factura", null));
        assertEquals(1, daos.getInvoiceDao().count());
        Invoice stored = daos.getInvoiceDao().getById(form.invoice.getId());
        assertEquals(50, stored.getNumber());
        assertEquals(30, stored.getPaymentTerm());
        assertEquals("Ana Pérez", stored.getCustomer().getName());
        assertEquals(2, stored.getLines().size());
        assertEquals(1, stored.getTaxEntries().size());
        assertEquals(10.5, stored.getPaidTotal(), 0.001);
        // The stored subtotal and tax add up to the 28.05 shown on the form.
        assertEquals(28.05, stored.getSubtotal() + stored.getTaxAmount(), 0.001);

        String text = pdfText(pdf);
        // The PDF text must contain the capitalised title, the number, date, client, both lines,
        // the tax line and the totals. The paid total is printed with two decimals.
        for (String expected : new String[] { "FACTURA", "Factura N° 50", "05/03/2026", "Ana Pérez", "Instalación",
                "Tornillo", "IVA 10.0%: $ 2.55", "Total: $ 28.05", "Total pagado: $ 10.50" })
            assertTrue(expected + " in " + text, text.contains(expected));

        // Delivers the viewer's return with request code 0, after which the form shows a dialog.
        // Its positive button builds the mail.
        shadowOf(form).receiveResult(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(pdf)),
                "application/pdf"), 0, null);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND addressed to the picked client's email, with the saved
        // PDF attached as a file URI.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("ana@correo.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(Uri.parse("file://" + pdf), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(form.isFinishing());

        // Opened again and saved, then the PDF is not sent: it is deleted
        form = open(FormularioFactura.class, new Intent().putExtra("id_factura", stored.getId()));
        // Opening by "id_factura" loads the stored document with its number 50 intact.
        assertEquals("Factura 50", form.getTitle().toString());
        pdf = save(form);
        // Saving an opened document updates it, so the count stays at 1 and the PDF is written
        // again.
        assertEquals(1, daos.getInvoiceDao().count());
        assertTrue(new File(pdf).exists());
        shadowOf(form).receiveResult(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(pdf)),
                "application/pdf"), 0, null);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(new File(pdf).exists());
        assertTrue(form.isFinishing());
    }

    @Test
    public void documentWithoutClientIsNotStored() {
        FormularioFactura form = newDocument(0);
        typedLine(form, "Instalación", "1", "10");
        tap(form, R.string.boton_guardar);
        // Without a client, the save stops at a toast. Neither the document nor a series number is
        // stored.
        assertEquals(form.getString(R.string.cliente_requerido), ShadowToast.getTextOfLatestToast());
        assertEquals(0, daos.getInvoiceDao().count());
        assertEquals(null, prefs.getString("documentacion_numero_factura", null));
    }

    @Test
    public void purchaseOrderListsSuppliersAndTakesTheCost() throws Exception {
        FormularioFactura form = newDocument(3);
        // No series value is stored for type 3, so numbering starts at 1. The client button
        // carries the supplier label.
        assertEquals("Orden de compra 1", form.getTitle().toString());
        assertEquals(form.getString(R.string.formulario_factura_boton_proveedor),
                text(form, R.id.formulario_factura_boton_cliente));
        pickClient(form, "Mayorista Sur");
        // The line takes the product's cost, 3.25, instead of its price, 5.5.
        assertEquals("3.25", productLine(form));
        String pdf = save(form);
        // The purchase-order series has its own preference key, and the PDF file name carries the
        // series and its number.
        assertEquals("1", prefs.getString("documentacion_numero_ordencompra", null));
        assertTrue(pdf.endsWith("orden_compra_1.pdf"));
        assertTrue(pdfText(pdf).contains("ORDEN DE COMPRA"));
    }

    @Test
    public void productWithoutCostLeavesThePurchaseAmountBlank() throws Exception {
        // The seeded product is read by id 1 and its cost cleared, so the product picked below has
        // no cost.
        Article product = daos.getProductDao().getById(1);
        product.setCost(null);
        daos.getProductDao().update(product);
        FormularioLineasFactura lineForm = pickProduct(newDocument(3));
        assertEquals("Tornillo", text(lineForm, R.id.formulario_flotante_lineas_descripcion));
        // With no cost, the amount field is left empty rather than filled with 0, while the
        // description still comes from the product name.
        assertEquals("", text(lineForm, R.id.formulario_flotante_lineas_importe));
    }

    @Test
    public void newDocumentTakesTheConfiguredTerm() {
        prefs.edit().putString("empresa_vencimiento_pago", "15").commit();
        // The term preference is read as an integer, and text that does not parse, such as
        // "quince", gives 0.
        assertEquals(15, newDocument(0).invoice.getPaymentTerm());
        prefs.edit().putString("empresa_vencimiento_pago", "quince").commit();
        assertEquals(0, newDocument(0).invoice.getPaymentTerm());
    }

    @Test
    public void headerWithoutNumberIsMarkedAndStaysOpen() {
        FormularioFactura form = newDocument(0);
        tap(form, R.string.formulario_factura_boton_cabecera);
        FormularioCabeceraFactura header = follow(form, FormularioCabeceraFactura.class);
        type(header, R.id.formulario_cabecera_factura_numero, "");
        tap(header, R.string.boton_guardar);
        // An empty number is marked as required, and the header stays open, so nothing is handed
        // back to the form.
        assertEquals(header.getString(R.string.validacion_requerido),
                ((TextView) header.findViewById(R.id.formulario_cabecera_factura_numero)).getError().toString());
        assertFalse(header.isFinishing());
    }

    @Test
    public void creditNoteAndQuoteTakeTheirOwnSeries() {
        prefs.edit().putString("documentacion_numero_credito", "4").putString("documentacion_numero_presupuesto", "8")
                .commit();
        // Each type reads its own series key: 4 gives credit note 5 and 8 gives quote 9, apart
        // from the invoice series.
        assertEquals("Nota de crédito 5", newDocument(1).getTitle().toString());
        assertEquals("Presupuesto 9", newDocument(2).getTitle().toString());
    }

    @Test
    public void tappedLineIsRemovedAndTheFormStopsAtFifteenLines() {
        FormularioFactura form = newDocument(0);
        typedLine(form, "Uno", "1", "10");
        typedLine(form, "Dos", "2", "5");
        TableLayout table = (TableLayout) form.findViewById(R.id.tabla_lineas_factura);
        assertEquals(2, table.getChildCount());
        // Lines of 1 × 10 and 2 × 5 total 20.
        assertEquals("$ 20.0", text(form, R.id.formulario_factura_sumario_total));

        table.getChildAt(0).performClick();
        // Confirming the dialog removes the tapped row from the table and its line from the
        // document. That leaves "Dos" and a total of 2 × 5 = 10.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, table.getChildCount());
        assertEquals(1, form.invoice.getLines().size());
        assertEquals("Dos", form.invoice.getLines().get(0).getDescription());
        assertEquals("$ 10.0", text(form, R.id.formulario_factura_sumario_total));

        // A new line of a reopened document removes itself, not a stored line
        pickClient(form, "Ana Pérez");
        save(form);
        form = open(FormularioFactura.class, new Intent().putExtra("id_factura", form.invoice.getId()));
        typedLine(form, "Tres", "1", "1");
        typedLine(form, "Cuatro", "1", "2");
        table = (TableLayout) form.findViewById(R.id.tabla_lineas_factura);
        // Row 2 is "Cuatro". Removing it leaves "Dos" and "Tres", for 10 + 1 = 11.
        table.getChildAt(2).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, table.getChildCount());
        assertEquals("Dos", form.invoice.getLines().get(0).getDescription());
        assertEquals("Tres", form.invoice.getLines().get(1).getDescription());
        assertEquals("$ 11.0", text(form, R.id.formulario_factura_sumario_total));

        for (int i = 2; i < FormularioFactura.MAXIMO_LINEAS_FACTURA; i++)
            typedLine(form, "Línea " + i, "1", "1");
        assertEquals(15, table.getChildCount());
        tap(form, R.string.formulario_factura_boton_lineas);
        // At the limit, the lines button starts no activity and shows a dialog carrying the limit
        // title.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        assertEquals(form.getString(R.string.formulario_factura_maximo_lineas_factura_titulo),
                shadowOf(dialog()).getTitle());
    }
}
