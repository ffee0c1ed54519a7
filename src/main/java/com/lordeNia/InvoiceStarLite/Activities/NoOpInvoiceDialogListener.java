/*
 * Dialog button handler for the invoice form whose click performs no action, so pressing the
 * button changes nothing in the form.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.content.DialogInterface;

class NoOpInvoiceDialogListener implements DialogInterface.OnClickListener
{

	// Owner
	final FormularioFactura invoiceForm;

	NoOpInvoiceDialogListener(FormularioFactura invoiceForm)
	{
		this.invoiceForm = invoiceForm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		/* NO OP */
	}
}
