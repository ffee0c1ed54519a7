/*
 * Copies the date picked in the dialog into the header form's year, month and day fields and shows
 * it in the form's date field.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class InvoiceDateSetListener implements DatePickerDialog.OnDateSetListener
{

	// Owner
	final FormularioCabeceraFactura invoiceForm;

	InvoiceDateSetListener(FormularioCabeceraFactura iForm)
	{
		invoiceForm = iForm;
	}

	@Override
	public void onDateSet(DatePicker view, int y, int m, int d)
	{
		invoiceForm.year = y;
		invoiceForm.month = m;
		invoiceForm.day = d;

		// DatePicker months are zero-based, so the month is shifted by one: d=5, m=2 shows as 5/3/
		// followed by the year.
		invoiceForm.dateField.setText(invoiceForm.day + "/" + (invoiceForm.month + 1) + "/" + invoiceForm.year);
	}
}
