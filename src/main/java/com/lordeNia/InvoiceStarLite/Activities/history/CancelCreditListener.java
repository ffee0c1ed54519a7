/*
 * Negative-button handler for the payment amount dialog; it does nothing, so the invoice keeps its
 * payments.
 */
package com.lordeNia.InvoiceStarLite.Activities.history;

import android.content.DialogInterface;

class CancelCreditListener implements DialogInterface.OnClickListener {

    final HistoryListFragment owner;

    CancelCreditListener(HistoryListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
