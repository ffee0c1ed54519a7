/*
 * Drives the invoice form's signature capture from start to finish under Robolectric. A stroke is
 * drawn, cleared and redrawn, then saved as a PNG in the app's private "Firmas" directory and
 * handed back to the form, which keeps only the file name. A cancelled capture leaves the stored
 * signature alone. A capture whose file cannot be written keeps the screen open with an error
 * toast. The invoice saved afterwards prints the signature note in its PDF.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import static com.lordeNia.InvoiceStarLite.Screens.answer;
import static com.lordeNia.InvoiceStarLite.Screens.follow;
import static com.lordeNia.InvoiceStarLite.Screens.open;
import static com.lordeNia.InvoiceStarLite.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.Customer;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Native graphics mode gives the pad's drawing and the PNG encoding real pixels, so the saved
 * bytes can be decoded back into a bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest {

    /**
     * Sends one complete gesture to the pad: down at (20, 20), a move to (80, 60) and up at (140,
     * 90), 10 ms apart. All three share the same down time, so they form a single stroke.
     */
    private void stroke(SignatureView pad) {
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 140, 90, 0));
    }

    @Test
    public void drawnSignatureIsSavedAndCancelKeepsIt() throws Exception {
        FormularioFactura form = open(FormularioFactura.class, new Intent().putExtra("tipo_factura", 0));
        tap(form, R.string.boton_firmar);
        CaptureSignature capture = follow(form, CaptureSignature.class);
        // Nothing is drawn yet, so saving starts disabled.
        assertTrue(!capture.saveButton.isEnabled());
        stroke(capture.signatureView);
        capture.clearButton.performClick();
        // Clearing the stroke disables saving again while the clear button stays usable.
        assertTrue(!capture.saveButton.isEnabled() && capture.clearButton.isEnabled());
        stroke(capture.signatureView);
        capture.saveButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals("done", result.getStringExtra("status"));
        File png = new File(result.getStringExtra("url_signature"));
        // The file sits directly in the private "Firmas" directory of the form's context.
        assertEquals(form.getDir("Firmas", Context.MODE_PRIVATE), png.getParentFile());
        byte[] bytes = Files.readAllBytes(png.toPath());
        assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        answer(form, capture);
        // The form stores only the file name, not the full path returned in the result.
        assertEquals(png.getName(), form.invoice.getSignature());
        assertEquals(form.getString(R.string.firma_capturada), ShadowToast.getTextOfLatestToast());

        tap(form, R.string.boton_firmar);
        capture = follow(form, CaptureSignature.class);
        tap(capture, R.string.boton_cancelar);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
        answer(form, capture);
        // A cancelled capture leaves the earlier file name on the invoice.
        assertEquals(png.getName(), form.invoice.getSignature());

        // A signature that can't be written is not reported as saved
        tap(form, R.string.boton_firmar);
        capture = follow(form, CaptureSignature.class);
        // png is an existing regular file, so a path beneath it cannot be created and the write
        // fails.
        capture.imageFile = new File(png, "firma.png");
        stroke(capture.signatureView);
        capture.saveButton.performClick();
        // The failed save keeps the capture screen open instead of finishing with a result.
        assertFalse(capture.isFinishing());
        assertEquals(form.getString(R.string.firma_no_guardada), ShadowToast.getTextOfLatestToast());

        Customer customer = new Customer();
        customer.setName("Ana");
        DaoProvider.getInstance(form).getClientDao().insert(customer);
        // A stored client is picked through the client list before the invoice is saved.
        form.findViewById(R.id.formulario_factura_boton_cliente).performClick();
        ListadoClientes list = follow(form, ListadoClientes.class);
        GridView grid = (GridView) list.findViewById(R.id.listadoclientes_grid);
        grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));
        answer(form, list);
        tap(form, R.string.boton_guardar);
        // Saving starts a viewer whose data path is the generated PDF, and the PDF's first page
        // must carry the signature note text.
        PdfReader reader = new PdfReader(shadowOf(form).getNextStartedActivity().getData().getPath());
        assertTrue(new PdfTextExtractor(reader).getTextFromPage(1).contains(form.getString(R.string.plantilla_nota_firma)));
        reader.close();
    }
}
