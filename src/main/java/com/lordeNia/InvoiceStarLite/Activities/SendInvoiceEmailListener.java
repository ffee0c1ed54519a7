/*
 * Builds a send intent that attaches the invoice PDF and addresses it to the invoice customer's
 * email. Subject and body come from the default shared preferences. The handler then opens a
 * chooser, shows a confirmation toast and finishes the activity.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.lordeNia.InvoiceStarLite.R;

// Dialog events
class SendInvoiceEmailListener implements DialogInterface.OnClickListener
{

	// Owner
	final FormularioFactura invoiceForm;

	//	Enclosing activity
	final Activity activity;

	SendInvoiceEmailListener(FormularioFactura iForm, Activity activity)
	{
		invoiceForm = iForm;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		String asunto = "";
		String cuerpo = "";
		// A missing preference key yields an empty subject or body, so the email is still sent,
		// only without that text.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		asunto = prefs.getString("documentacion_asunto_correos", "");
		cuerpo = prefs.getString("documentacion_cuerpo_correos", "");
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// The PDF MIME type lets the chooser list apps that accept a PDF attachment.
		emailIntent.setType("application/pdf");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{invoiceForm.invoice.getCustomer().getEmail()});
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, asunto);
		emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + invoiceForm.pdfPath));
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, cuerpo);
		activity.startActivity(Intent.createChooser(emailIntent, activity.getText(R.string.envio_factura_confirmar_titulo)));
		Toast.makeText(activity, activity.getText(R.string.envio_factura_confirmado), Toast.LENGTH_LONG).show();
		// startActivity only launches the chooser, so the toast and finish run at once, before the
		// user has picked an app or sent anything.
		activity.finish();
	}
}
