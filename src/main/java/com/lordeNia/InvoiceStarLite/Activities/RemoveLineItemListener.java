/*
 * Removes one invoice line when the dialog button is pressed. It finds the first line whose id
 * equals the row view's id, removes that line from the invoice's list and the row from the lines
 * table, then recomputes the totals.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.content.DialogInterface;
import android.view.View;

import com.lordeNia.InvoiceStarLite.model.InvoiceLine;

//	Dialog events
class RemoveLineItemListener implements DialogInterface.OnClickListener
{

	// Owner
	final FormularioFactura invoiceForm;

	//	The view representing the line that will be removed
	final View lineView;

	RemoveLineItemListener(FormularioFactura invoiceForm, View lineView)
	{
		this.invoiceForm = invoiceForm;
		this.lineView = lineView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Requires a line whose id matches the view's id; position becomes the index of the first
		// such line.
		int position = -1;
		int index = 0;
		for (InvoiceLine line : invoiceForm.invoice.getLines())
		{
			if (line.getId() == lineView.getId())
			{
				position = index;
				break;
			}
			index++;
		}
		invoiceForm.invoice.getLines().remove(position);
		invoiceForm.linesTable.removeView(lineView);
		invoiceForm.updateTotals();
	}
}
