package com.lordeNia.InvoiceStarLite.Activities.history;

import android.content.DialogInterface;

/**
 * Does nothing; pressing the button only closes the delete dialog.
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {

    final HistoryListFragment owner;

    CancelDeleteListener(HistoryListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //El usuario no quiere borrar el item; no hacer nada
    }
}
