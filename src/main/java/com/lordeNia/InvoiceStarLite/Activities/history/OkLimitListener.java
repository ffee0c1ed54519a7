/*
 * Button handler for the payment-limit notice; it does nothing, because AlertDialog dismisses
 * itself when a button is clicked.
 */
package com.lordeNia.InvoiceStarLite.Activities.history;

import android.content.DialogInterface;

class OkLimitListener implements DialogInterface.OnClickListener {

    final HistoryListFragment owner;

    OkLimitListener(HistoryListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
