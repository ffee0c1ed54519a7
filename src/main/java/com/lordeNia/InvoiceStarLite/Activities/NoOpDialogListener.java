/*
 * Dialog button handler whose click performs no action, leaving any effect of the button to the
 * dialog itself.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener
{

	// Owner
	final FormularioFactura invoiceForm;

	NoOpDialogListener(FormularioFactura invoiceForm)
	{
		this.invoiceForm = invoiceForm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		/* NO OP */
	}
}
