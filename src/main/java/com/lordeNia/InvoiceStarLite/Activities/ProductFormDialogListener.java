/*
 * Dialog button handler that closes the enclosing activity, ignoring which button was pressed; the
 * product form reference is stored but not read by the click handler.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.content.DialogInterface;

//	Dialog events
class ProductFormDialogListener implements DialogInterface.OnClickListener
{

	// Owner
	final FormularioProducto productForm;

	//	Enclosing activity
	final Activity activity;

	ProductFormDialogListener(FormularioProducto productForm, Activity activity)
	{
		this.productForm = productForm;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
