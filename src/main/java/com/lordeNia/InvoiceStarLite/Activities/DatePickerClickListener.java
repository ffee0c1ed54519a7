/*
 * Click handler that asks the invoice header form to show the date dialog identified by that
 * form's DATE_DIALOG_ID constant.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.view.View;

class DatePickerClickListener implements View.OnClickListener
{

	// Owner
	final FormularioCabeceraFactura invoiceForm;

	DatePickerClickListener(FormularioCabeceraFactura iForm)
	{
		invoiceForm = iForm;
	}

	@Override
	public void onClick(View v)
	{
		invoiceForm.showDialog(FormularioCabeceraFactura.DATE_DIALOG_ID);
	}
}
