/*
 * Dialog button handler that removes the invoice PDF at the form's pdfPath when that file exists,
 * then closes the enclosing activity.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.content.DialogInterface;

import java.io.File;

//	Dialog events
class DeleteInvoiceFileListener implements DialogInterface.OnClickListener
{

	// Owner
	final FormularioFactura invoiceForm;

	//	Enclosing activity
	final Activity activity;

	DeleteInvoiceFileListener(FormularioFactura iForm, Activity activity)
	{
		invoiceForm = iForm;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		File file = new File(invoiceForm.pdfPath);
		// The existence check skips deletion when no PDF is on disk; the activity finishes in
		// either case.
		if (file.exists())
			file.delete();
		activity.finish();
	}
}
