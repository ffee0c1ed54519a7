/*
 * Dialog button handler that closes the enclosing activity, whichever button it was attached to;
 * the invoice form reference is stored but not read by the click handler.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.content.DialogInterface;

//	Dialog events
class InvoiceFormDialogListener implements DialogInterface.OnClickListener
{

	// Owner
	final FormularioFactura invoiceForm;

	//	Enclosing activity
	final Activity activity;

	InvoiceFormDialogListener(FormularioFactura invoiceForm, Activity activity)
	{
		this.invoiceForm = invoiceForm;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
