/*
 * Drives the client and product screens under Robolectric through the Screens helpers and checks
 * each step against what the DAOs from DaoProvider hold. The client test covers add, validation,
 * edit, filtering by client type and delete. The product test covers price and cost checks, browse
 * versus pick mode, and delete. The barcode test feeds decoded results into the form and the list.
 * After each save or delete, the stored records are read back to confirm what it did.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import static com.lordeNia.InvoiceStarLite.Screens.answer;
import static com.lordeNia.InvoiceStarLite.Screens.contextMenu;
import static com.lordeNia.InvoiceStarLite.Screens.follow;
import static com.lordeNia.InvoiceStarLite.Screens.open;
import static com.lordeNia.InvoiceStarLite.Screens.tap;
import static com.lordeNia.InvoiceStarLite.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.Article;
import com.lordeNia.InvoiceStarLite.model.Customer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClientsAndProductsTest {

    private DaoProvider daos;

    /**
     * Runs before each test. The count() asserts of 0 below expect that no clients or products are
     * stored when a test begins.
     */
    @Before
    public void daos() {
        daos = DaoProvider.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the error set on the field, or null when there is none; the assertNull on the price
     * field relies on that null.
     */
    private CharSequence error(Activity form, int id) {
        return ((EditText) form.findViewById(id)).getError();
    }

    private GridView grid(Activity list, int id) {
        return (GridView) list.findViewById(id);
    }

    @Test
    public void clientIsAddedCheckedEditedAndDeleted() throws Exception {
        // A "siguientePaso" of 0 opens the list for browsing. The picker checks later open it with
        // 1 and get a result back instead of a form.
        ListadoClientes list = open(ListadoClientes.class, new Intent().putExtra("siguientePaso", 0));
        tap(list, R.string.boton_nuevo_cliente);
        FormularioCliente form = follow(list, FormularioCliente.class);

        // The form is filled one field per save, and each save is expected to mark the next field
        // that is missing or malformed.
        tap(form, R.string.boton_guardar);
        assertEquals(form.getString(R.string.validacion_requerido), error(form, R.id.formulario_cliente_nombre));
        type(form, R.id.formulario_cliente_nombre, "Ana Pérez");
        tap(form, R.string.boton_guardar);
        assertEquals(form.getString(R.string.validacion_requerido), error(form, R.id.formulario_cliente_email));
        type(form, R.id.formulario_cliente_email, "ana@correo");
        tap(form, R.string.boton_guardar);
        // "ana@correo" is present but has no dot after the @, so the required check passes and the
        // format check fails. No client is stored while any field fails.
        assertEquals(form.getString(R.string.validacion_email), error(form, R.id.formulario_cliente_email));
        assertEquals(0, daos.getClientDao().count());

        type(form, R.id.formulario_cliente_email, "ana@correo.com");
        type(form, R.id.formulario_cliente_direccion1, "Calle 1");
        ((Spinner) form.findViewById(R.id.formulario_cliente_tipo)).setSelection(1);
        // Spinner position 1 is stored as type 1, and the "tipo_cliente" filtering below depends
        // on that value.
        tap(form, R.string.boton_guardar);
        assertTrue(form.isFinishing());
        Customer stored = (Customer) daos.getClientDao().getAll().get(0);
        assertEquals("ana@correo.com", stored.getEmail());
        assertEquals("Calle 1", stored.getAddress1());
        assertEquals(1, stored.getType());

        list = open(ListadoClientes.class, new Intent().putExtra("siguientePaso", 0));
        GridView grid = grid(list, R.id.listadoclientes_grid);
        grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));
        form = follow(list, FormularioCliente.class);
        assertEquals("Calle 1", ((EditText) form.findViewById(R.id.formulario_cliente_direccion1)).getText().toString());
        type(form, R.id.formulario_cliente_nombre, "Ana Gómez");
        tap(form, R.string.boton_guardar);
        // Saving a client opened from the list updates the record with the same id rather than
        // adding another.
        assertEquals("Ana Gómez", daos.getClientDao().getById(stored.getId()).getName());

        // Filtering by "tipo_cliente" shows the type 1 client for 1 and no rows for 0.
        assertEquals(1, grid(open(ListadoClientes.class, new Intent().putExtra("tipo_cliente", 1)),
                R.id.listadoclientes_grid).getAdapter().getCount());
        assertEquals(0, grid(open(ListadoClientes.class, new Intent().putExtra("tipo_cliente", 0)),
                R.id.listadoclientes_grid).getAdapter().getCount());

        list = open(ListadoClientes.class, new Intent().putExtra("siguientePaso", 0));
        // The context-menu action that the helper picks with these arguments deletes the first
        // client from both the DAO and this list's grid.
        contextMenu(grid(list, R.id.listadoclientes_grid), 0, 0);
        assertEquals(0, daos.getClientDao().count());
        assertEquals(0, grid(list, R.id.listadoclientes_grid).getAdapter().getCount());
    }

    @Test
    public void productIsAddedCheckedEditedDeletedAndPicked() throws Exception {
        ListadoProductos list = open(ListadoProductos.class, new Intent().putExtra("siguientePaso", 0));
        tap(list, R.string.boton_nuevo_producto);
        FormularioProducto form = follow(list, FormularioProducto.class);

        // The first failing field by order() is reported: the name (1) before the price (2, 3)
        type(form, R.id.formulario_producto_tarifa, "-2");
        tap(form, R.string.boton_guardar);
        assertEquals(form.getString(R.string.validacion_requerido), error(form, R.id.formulario_producto_nombre));
        assertNull(error(form, R.id.formulario_producto_tarifa));
        type(form, R.id.formulario_producto_nombre, "Tornillo");
        tap(form, R.string.boton_guardar);
        // Once a name is given, the save reaches the price, and "-2" is rejected with the numeric
        // message.
        assertEquals(form.getString(R.string.validacion_numerico), error(form, R.id.formulario_producto_tarifa));
        type(form, R.id.formulario_producto_tarifa, "5.5");
        type(form, R.id.formulario_producto_costo, "-1");
        tap(form, R.string.boton_guardar);
        // A negative cost fails like the price did, and the next save shows that text such as
        // "abc" fails the same check.
        assertEquals(form.getString(R.string.validacion_numerico), error(form, R.id.formulario_producto_costo));
        type(form, R.id.formulario_producto_costo, "abc");
        tap(form, R.string.boton_guardar);
        assertEquals(form.getString(R.string.validacion_numerico), error(form, R.id.formulario_producto_costo));
        assertEquals(0, daos.getProductDao().count());

        // The cost is optional: an empty one is stored as null and the list still shows the product
        type(form, R.id.formulario_producto_costo, "");
        tap(form, R.string.boton_guardar);
        assertTrue(form.isFinishing());
        Article stored = (Article) daos.getProductDao().getAll().get(0);
        assertNull(stored.getCost());
        list = open(ListadoProductos.class, new Intent().putExtra("siguientePaso", 0));
        GridView grid = grid(list, R.id.listadoproductos_grid);
        // The price appears as 5.5 in the description, with no padding to two decimals.
        assertEquals("Precio: $5.5", ((Article) grid.getAdapter().getItem(0)).getDescription());

        grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));
        form = follow(list, FormularioProducto.class);
        type(form, R.id.formulario_producto_costo, "3");
        tap(form, R.string.boton_guardar);
        // A cost typed as "3" on the reopened product reads back as 3.0 for the same id.
        assertEquals(3.0, daos.getProductDao().getById(stored.getId()).getCost(), 0.001);

        // With "siguientePaso" 1 the list acts as a picker: a row click sets RESULT_OK with the
        // product id in "id_producto" instead of opening the form.
        ListadoProductos picker = open(ListadoProductos.class, new Intent().putExtra("siguientePaso", 1));
        grid = grid(picker, R.id.listadoproductos_grid);
        grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(stored.getId(), shadowOf(picker).getResultIntent().getIntExtra("id_producto", 0));

        // Deletes through the browse list opened earlier, and the DAO count drops to 0.
        contextMenu(grid(list, R.id.listadoproductos_grid), 0, 0);
        assertEquals(0, daos.getProductDao().count());
    }

    /**
     * Takes the scanner activity the caller started and hands it a decoded EAN_13 result with the
     * given text and no raw bytes or points. It then passes the scanner's answer back to the
     * caller.
     */
    private void scan(Activity from, String code) {
        BarcodeScanActivity scanner = follow(from, BarcodeScanActivity.class);
        scanner.handleDecode(new Result(code, null, null, BarcodeFormat.EAN_13), null);
        answer(from, scanner);
    }

    @Test
    public void scannedBarcodeFillsTheFormAndFindsTheProduct() throws Exception {
        FormularioProducto form = open(FormularioProducto.class);
        type(form, R.id.formulario_producto_nombre, "Tornillo");
        type(form, R.id.formulario_producto_tarifa, "5");
        tap(form, R.string.formulario_producto_codigo_barras);
        scan(form, "ABC-123");
        tap(form, R.string.boton_guardar);
        EditText code = (EditText) form.findViewById(R.id.formulario_producto_codigo_barras);
        // Non-numeric scanned text is still copied into the barcode field. It is rejected only
        // when the form is saved, which marks the field with the numeric message.
        assertEquals(form.getString(R.string.validacion_numerico), code.getError().toString());
        tap(form, R.string.formulario_producto_codigo_barras);
        scan(form, "7501234567890");
        assertEquals("7501234567890", code.getText().toString());
        tap(form, R.string.boton_guardar);
        int id = ((Article) daos.getProductDao().getAll().get(0)).getId();

        ListadoProductos list = open(ListadoProductos.class, new Intent().putExtra("siguientePaso", 0));
        tap(list, R.string.formulario_producto_codigo_barras);
        // In browse mode, a scanned code that matches a stored product opens that product, with
        // its id in "id_producto".
        scan(list, "7501234567890");
        assertEquals(id, shadowOf(list).getNextStartedActivity().getIntExtra("id_producto", 0));

        tap(list, R.string.formulario_producto_codigo_barras);
        scan(list, "123");
        // A code with no match, whether digits like "123" or text like "ABC-123", shows the
        // not-found toast.
        assertEquals(list.getString(R.string.listado_productos_barcode_no_encontrado), ShadowToast.getTextOfLatestToast());
        // The reset makes the next assert check a new toast rather than this one again.
        ShadowToast.reset();
        tap(list, R.string.formulario_producto_codigo_barras);
        scan(list, "ABC-123");
        assertEquals(list.getString(R.string.listado_productos_barcode_no_encontrado), ShadowToast.getTextOfLatestToast());

        ListadoProductos picker = open(ListadoProductos.class, new Intent().putExtra("siguientePaso", 1));
        tap(picker, R.string.formulario_producto_codigo_barras);
        // In picker mode a match is returned as the activity result with its id, just as a row
        // click would return it.
        scan(picker, "7501234567890");
        assertEquals(id, shadowOf(picker).getResultIntent().getIntExtra("id_producto", 0));
    }
}
