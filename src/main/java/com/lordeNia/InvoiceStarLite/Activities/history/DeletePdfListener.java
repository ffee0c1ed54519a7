/*
 * Negative-button handler of the send-PDF dialog: it removes the file at the fragment's pdfPath if
 * it exists and ignores the result of delete.
 */
package com.lordeNia.InvoiceStarLite.Activities.history;

import android.content.DialogInterface;

import java.io.File;

class DeletePdfListener implements DialogInterface.OnClickListener
{

    final HistoryListFragment owner;

    DeletePdfListener(HistoryListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        //No enviar el PDF: eliminarlo
        File file = new File(owner.pdfPath);
        if (file.exists())
        {
            file.delete();
        }
    }
}
