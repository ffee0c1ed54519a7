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
		// Dialog id 0 must match the one the form builds in its dialog factory.
		invoiceForm.showDialog(0);
	}
}
