package com.lordeNia.InvoiceStarLite.Activities.history;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.lordeNia.InvoiceStarLite.R;

/**
 * Positive button of the post-preview dialog. It reads the document and PDF path stored on the
 * fragment when the PDF was generated.
 */
class EmailSendListener implements DialogInterface.OnClickListener {


    final HistoryListFragment owner;
    /**
     * HistoryListFragment passes the same fragment as both owner and fragment.
     */
    final HistoryListFragment fragment;

    EmailSendListener(HistoryListFragment owner, HistoryListFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Enviar el PDF por correo electronico
        //Cargamos el asunto y cuerpo predeterminados del correo electronico desde las preferencias.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        // The subject and body default to empty text when they have not been configured.
        String asunto = prefs.getString("documentacion_asunto_correos", "");
        String cuerpo = prefs.getString("documentacion_cuerpo_correos", "");
        //Configuramos los parametros del envio del correo y le ofrecemos al usuario elegir el cliente
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("application/pdf");                             //MIME Type del fichero adjunto
        //Asignamos el correo electronico del cliente
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{owner.document.getCustomer().getEmail()});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, asunto);
        // The PDF is attached as a file URI. It is not deleted here; only DeletePdfListener
        // removes it.
        emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + owner.pdfPath));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, cuerpo);
        fragment.startActivity(Intent.createChooser(emailIntent, fragment.getText(R.string.envio_factura_confirmar_titulo)));
        //Confirmar la acción con un Toast
        Toast.makeText(fragment.getActivity(), fragment.getText(R.string.envio_factura_confirmado), Toast.LENGTH_LONG).show();
    }
}
