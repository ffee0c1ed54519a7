/*
 * Checks the limit on stored records. With three clients, products and documents already stored,
 * opening the document, client or product form shows a purchase dialog at once. Either of its
 * buttons closes the form without storing anything, and only the positive one opens a store page.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import static com.lordeNia.InvoiceStarLite.Screens.dialog;
import static com.lordeNia.InvoiceStarLite.Screens.open;
import static com.lordeNia.InvoiceStarLite.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.Article;
import com.lordeNia.InvoiceStarLite.model.Customer;
import com.lordeNia.InvoiceStarLite.model.Invoice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LiteLimitTest {

    private DaoProvider daos;

    /**
     * Each pass stores a client, a product, and a document numbered i for that client, so every
     * count starts at 3.
     */
    @Before
    public void threeOfEach() {
        daos = DaoProvider.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 3; i++) {
            Customer customer = new Customer();
            customer.setName("Cliente " + i);
            daos.getClientDao().insert(customer);
            Article product = new Article(RuntimeEnvironment.getApplication());
            product.setName("Producto " + i);
            daos.getProductDao().insert(product);
            Invoice invoice = new Invoice(RuntimeEnvironment.getApplication());
            invoice.setNumber(i);
            invoice.setClientId(customer.getId());
            invoice.setDate(new Date());
            daos.getInvoiceDao().insert(invoice);
        }
    }

    /**
     * Opens the form and expects the dialog titled with version_lite_titulo straight away. The
     * same "tipo_factura" of 0 is passed to every form.
     */
    private void assertLimit(Class<? extends Activity> form, int button) {
        Activity activity = open(form, new Intent().putExtra("tipo_factura", 0));
        assertEquals(activity.getString(R.string.version_lite_titulo), shadowOf(dialog()).getTitle());
        // Back does not dismiss the dialog, so only its buttons lead on.
        dialog().onBackPressed();
        assertTrue(dialog().isShowing());
        press(button);
        assertTrue(activity.isFinishing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Either button finishes the form. The positive one also starts an ACTION_VIEW on a
        // "market" URI, while the negative one starts nothing.
        if (button == DialogInterface.BUTTON_POSITIVE) {
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market", store.getData().getScheme());
        } else {
            assertNull(store);
        }
    }

    @Test
    public void formsShowThePurchaseDialogAndStoreNothing() {
        for (Class<? extends Activity> form : new Class[] { FormularioFactura.class, FormularioCliente.class,
                FormularioProducto.class }) {
            assertLimit(form, DialogInterface.BUTTON_POSITIVE);
            assertLimit(form, DialogInterface.BUTTON_NEGATIVE);
        }
        // Six openings of the forms leave every count at the seeded 3.
        assertEquals(3, daos.getInvoiceDao().count());
        assertEquals(3, daos.getClientDao().count());
        assertEquals(3, daos.getProductDao().count());
    }
}
