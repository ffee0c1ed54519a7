/*
 * Exercises the settings screens and checks that their values reach the invoice form and the
 * generated PDF. group() opens the header list, taps one of its four headers and finds the group
 * fragment wherever it appears. printed() and document() render page 1 of a minimal invoice.
 * Further tests cover the single-screen settings, the tax-type list and form with its validation
 * and delete rule, the template chooser driven by swipes, and logo picking through the Gallery
 * provider, which answers the pick.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import static com.lordeNia.InvoiceStarLite.Screens.answer;
import static com.lordeNia.InvoiceStarLite.Screens.contextMenu;
import static com.lordeNia.InvoiceStarLite.Screens.follow;
import static com.lordeNia.InvoiceStarLite.Screens.idle;
import static com.lordeNia.InvoiceStarLite.Screens.open;
import static com.lordeNia.InvoiceStarLite.Screens.tap;
import static com.lordeNia.InvoiceStarLite.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lordeNia.InvoiceStarLite.Activities.FormularioFactura;
import com.lordeNia.InvoiceStarLite.Activities.FormularioTipoImpuestos;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.Invoice;
import com.lordeNia.InvoiceStarLite.model.TaxType;
import com.lordeNia.InvoiceStarLite.pdf.PdfGenerator;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Default preferences of the test application, read to check what the screens stored.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Opens the settings group of the header at position, as a tap on it does. */
    private PreferenceFragment group(int position) {
        // A fresh header screen is opened on every call, so each group is reached from a newly
        // built list.
        EditPreferencesNew headers = open(EditPreferencesNew.class);
        assertEquals(4, headers.getListAdapter().getCount());
        headers.getListView().performItemClick(null, position, position);
        idle();
        // If the tap started another settings screen, the group is looked for there; otherwise it
        // is looked for in the header screen itself.
        EditPreferencesNew screen = shadowOf(headers).peekNextStartedActivity() == null ? headers
                : follow(headers, EditPreferencesNew.class);
        for (Fragment fragment : screen.getFragmentManager().getFragments())
            if (fragment instanceof GroupPreferenceFragment)
                return (PreferenceFragment) fragment;
        // Reached only when the chosen screen holds no group fragment.
        throw new AssertionError("no group shown");
    }

    private String printed(Invoice invoice) throws Exception {
        // The generator's output is passed to PdfReader and only page 1's text is extracted; the
        // reader is closed before returning.
        PdfReader reader = new PdfReader(new PdfGenerator(RuntimeEnvironment.getApplication()).generate(invoice));
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        return text;
    }

    /**
     * Minimal document numbered 1 and dated now, with no lines, so its total is zero.
     */
    private Invoice document() {
        Invoice invoice = new Invoice(RuntimeEnvironment.getApplication());
        invoice.setNumber(1);
        invoice.setDate(new Date());
        return invoice;
    }

    @Test
    public void eachGroupOpensFromItsHeaderAndItsValuesReachTheDocuments() throws Exception {
        // Keys expected in each of the four groups. The fourth group has only links to other
        // screens, which are checked below.
        String[][] keys = { { "empresa_nombre", "empresa_direccion1", "empresa_mail", "empresa_vencimiento_pago" },
                { "empresa_rut", "impuestos_finaniofiscal" },
                { "documentacion_numero_factura", "documentacion_numero_ordencompra", "documentacion_asunto_correos",
                        "documentacion_cuerpo_correos", "documentacion_moneda" },
                {} };
        for (int position = 0; position < 4; position++)
            for (String key : keys[position])
                assertNotNull(key, group(position).findPreference(key));
        // In the fourth group, the first category's first entry opens the template chooser and the
        // second category's second entry opens restore.
        PreferenceScreen others = group(3).getPreferenceScreen();
        assertEquals(TemplatePreference.class.getName(),
                ((PreferenceGroup) others.getPreference(0)).getPreference(0).getIntent().getComponent().getClassName());
        assertEquals(RestoreDataPreference.class.getName(),
                ((PreferenceGroup) others.getPreference(1)).getPreference(1).getIntent().getComponent().getClassName());

        ((EditTextPreference) group(0).findPreference("empresa_nombre")).setText("Ferretería Sol");
        ((EditTextPreference) group(0).findPreference("empresa_mail")).setText("ventas@sol.com");
        ((EditTextPreference) group(1).findPreference("empresa_rut")).setText("RUT 123");
        ((ListPreference) group(2).findPreference("documentacion_moneda")).setValue("1");

        // The values are set through the preferences themselves, so they land in the default
        // preferences that the form and the PDF read.
        FormularioFactura form = open(FormularioFactura.class, new Intent().putExtra("tipo_factura", 0));
        // With currency "1", the form's empty total reads "€ 0.0", while the PDF prints two
        // decimals, "€ 0.00".
        assertEquals("€ 0.0", ((TextView) form.findViewById(R.id.formulario_factura_sumario_total)).getText());
        String text = printed(document());
        for (String expected : new String[] { "Ferretería Sol", "ventas@sol.com", "RUT 123", "Total: € 0.00" })
            assertTrue(expected + " in " + text, text.contains(expected));
    }

    @Test
    public void oldDevicesShowAllGroupsOnOneScreen() {
        // All groups sit in one preference screen here, so keys from three groups are found
        // directly.
        EditPreferences flat = open(EditPreferences.class);
        for (String key : new String[] { "empresa_nombre", "empresa_rut", "documentacion_moneda" })
            assertNotNull(key, flat.findPreference(key));
    }

    @Test
    public void taxTypesAreListedAddedEditedAndDeleted() throws Exception {
        ImpuestosPreference list = open(ImpuestosPreference.class);
        list.findViewById(R.id.listado_tipo_impuesto_boton_nuevo).performClick();
        FormularioTipoImpuestos form = follow(list, FormularioTipoImpuestos.class);
        // An empty name fails as required, a percentage of "-5" fails the numeric check, and "16"
        // saves and closes the form.
        type(form, R.id.formulario_tipoimpuestos_nombre, "");
        tap(form, R.string.boton_guardar);
        assertEquals(form.getString(R.string.validacion_requerido),
                ((EditText) form.findViewById(R.id.formulario_tipoimpuestos_nombre)).getError());
        type(form, R.id.formulario_tipoimpuestos_nombre, "IVA");
        type(form, R.id.formulario_tipoimpuestos_porcentaje, "-5");
        tap(form, R.string.boton_guardar);
        assertEquals(form.getString(R.string.validacion_numerico),
                ((EditText) form.findViewById(R.id.formulario_tipoimpuestos_porcentaje)).getError());
        type(form, R.id.formulario_tipoimpuestos_porcentaje, "16");
        tap(form, R.string.boton_guardar);
        assertTrue(form.isFinishing());

        list = open(ImpuestosPreference.class);
        ListView taxes = (ListView) list.findViewById(R.id.impuestos_preferences_listado);
        assertEquals("IVA", taxes.getAdapter().getItem(0).toString());
        // Tapping the stored tax reopens it in the form for editing.
        taxes.performItemClick(null, 0, 0);
        form = follow(list, FormularioTipoImpuestos.class);
        ((Spinner) form.findViewById(R.id.formulario_tipoimpuestos_montoimponible)).setSelection(1);
        idle();
        // Choosing taxable option 1 shows the priority row. The saved type then records taxable 1
        // with priority 2.
        assertEquals(View.VISIBLE, form.findViewById(R.id.formulario_tipoimpuestos_fila_prioridad).getVisibility());
        type(form, R.id.formulario_tipoimpuestos_prioridad, "2");
        tap(form, R.string.boton_guardar);
        TaxType stored = (TaxType) DaoProvider.getInstance(list).getTaxDao().getAll().get(0);
        assertEquals(1, stored.getTaxable());
        assertEquals(2, stored.getPriority());

        list = open(ImpuestosPreference.class);
        // The list label adds the cascade marker and the priority to the name.
        assertEquals("IVA (Casc, prioridad 2)",
                ((ListView) list.findViewById(R.id.impuestos_preferences_listado)).getAdapter().getItem(0).toString());
        // The first context-menu entry deletes the tax type, which no document uses here.
        contextMenu((ListView) list.findViewById(R.id.impuestos_preferences_listado), 0, 0);
        assertEquals(0, DaoProvider.getInstance(list).getTaxDao().getAll().size());
    }

    @Test
    public void taxTypeThatADocumentUsesStays() {
        DaoProvider daos = DaoProvider.getInstance(RuntimeEnvironment.getApplication());
        TaxType vat = new TaxType();
        vat.setName("IVA");
        daos.getTaxDao().insert(vat);
        Invoice invoice = document();
        // The invoice references the tax type, which is what blocks the delete below.
        invoice.addTax(vat, 10);
        daos.getInvoiceDao().insert(invoice);
        ImpuestosPreference list = open(ImpuestosPreference.class);
        contextMenu((ListView) list.findViewById(R.id.impuestos_preferences_listado), 0, 0);
        // The delete is refused with a toast and the tax type stays stored.
        assertEquals(list.getString(R.string.tipo_impuestos_error_no_se_puede_borrar), ShadowToast.getTextOfLatestToast());
        assertEquals(1, daos.getTaxDao().getAll().size());
    }

    /**
     * Sends a horizontal gesture at height 100 from x = from to x = to over 50 ms, with no move
     * events in between.
     */
    private void swipe(View view, int from, int to) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, to, 100, 0));
    }

    @Test
    public void swipedTemplateIsSelectedAndPrinted() throws Exception {
        TemplatePreference templates = open(TemplatePreference.class);
        // Swipes of 200 px leftward, then 0 px, then 60 px rightward end on index 1. Two 200 px
        // rightward swipes then end on index 5.
        swipe(templates.imageSwitcher, 300, 100);
        swipe(templates.imageSwitcher, 100, 100);
        swipe(templates.imageSwitcher, 100, 160);
        assertEquals(1, templates.currentIndex);
        swipe(templates.imageSwitcher, 100, 300);
        swipe(templates.imageSwitcher, 100, 300);
        assertEquals(5, templates.currentIndex);
        tap(templates, R.string.boton_seleccionar);
        // Index 5 stores the raw resource plantilla_6, and reopening the chooser starts from that
        // stored choice.
        assertEquals(R.raw.plantilla_6, prefs.getInt("template_documentacion", 0));
        assertTrue(templates.isFinishing());
        assertEquals(5, open(TemplatePreference.class).currentIndex);

        // The template lies under the page: its centre has the colour of plantilla_6
        PdfReader reader = new PdfReader(new PdfGenerator(RuntimeEnvironment.getApplication()).generate(document()));
        // The first XObject of the page is read as the template image.
        PdfDictionary images = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        PRStream image = (PRStream) reader.getPdfObject(images.get(images.getKeys().iterator().next()));
        byte[] pixels = PdfReader.getStreamBytes(image);
        // The formula treats the image as rows of 210 three-byte pixels, so the sample at row 148,
        // column 105 starts at (148 × 210 + 105) × 3 = 93555. Its first two bytes are compared as
        // unsigned values.
        int centre = (148 * 210 + 105) * 3;
        assertEquals(236, pixels[centre] & 0xff);
        assertEquals(239, pixels[centre + 1] & 0xff);
        reader.close();
    }

    /** The gallery's side: the picked image's file under MediaStore's DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered. It is static because Robolectric
         * creates the provider instance, not the test.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A document names the file but has no path column
            MatrixCursor cursor = new MatrixCursor(new String[] {
                    uri.getPath().startsWith("/document") ? "_display_name" : MediaStore.Images.Media.DATA });
            // Every query answers with one row holding path, whatever the projection or selection.
            cursor.addRow(new Object[] { path });
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Any URI opens the same file, read-only.
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the PNG type.
            return "image/png";
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedLogoIsSavedAndPrinted() throws Exception {
        // Native graphics are on, and the logo's bytes are copied from a raw preview image, so a
        // real PNG gets decoded.
        File logo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            out.write(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.preview_plantilla_2)
                    .readAllBytes());
        }
        Gallery.path = logo.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");

        BrowsePicturePreference browse = open(BrowsePicturePreference.class);
        tap(browse, R.string.seleccion_logo_preferences_boton_buscar);
        Intent pick = shadowOf(browse).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A document URI yields only a display name and no file path, so the select button stays
        // hidden.
        shadowOf(browse).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/document/7")));
        idle();
        assertEquals(View.GONE, browse.selectButton.getVisibility());
        // A media URI yields the file path in DATA, so the logo is shown and can be selected.
        shadowOf(browse).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        idle();
        assertNotNull(browse.logoView.getDrawable());
        tap(browse, R.string.seleccion_logo_preferences_boton_seleccionar);
        // The stored value is the file path itself, and a reopened screen shows the logo again.
        assertEquals(logo.getPath(), prefs.getString("empresa_logo", null));
        assertTrue(browse.isFinishing());
        assertNotNull(open(BrowsePicturePreference.class).logoView.getDrawable());

        PdfReader reader = new PdfReader(new PdfGenerator(RuntimeEnvironment.getApplication()).generate(document()));
        // With a logo stored, page 1 carries two XObjects.
        assertEquals(2, reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT).size());
        reader.close();
    }
}
