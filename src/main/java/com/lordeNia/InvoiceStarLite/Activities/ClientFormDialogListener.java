/*
 * Dialog button handler that closes the enclosing activity, ignoring which button was pressed; the
 * client form reference is stored but not read by the click handler.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.content.DialogInterface;

//	Dialog events
class ClientFormDialogListener implements DialogInterface.OnClickListener
{
	// Owner
	final FormularioCliente clientForm;

	//	Enclosing activity
	final Activity activity;

	ClientFormDialogListener(FormularioCliente clientForm, Activity activity)
	{
		this.clientForm = clientForm;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
