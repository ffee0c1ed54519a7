/*
 * Applies a year picked from the filter dialog by setting the fragment's yearFilter, relabelling
 * the year button and reloading the list.
 */
package com.lordeNia.InvoiceStarLite.Activities.history;

import android.content.DialogInterface;

import com.lordeNia.InvoiceStarLite.R;

class YearFilterListener implements DialogInterface.OnClickListener {

    final HistoryListFragment owner;
    final String[] options;

    YearFilterListener(HistoryListFragment owner, String[] options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 is the all-years label, which is not a number, so it maps to filter 0 and the
        // default button text. Other entries are year strings parsed back to int.
        if (which == 0) {
            owner.yearFilter = 0;
            owner.yearButton.setText(R.string.historial_listado_anio);
        } else {
            owner.yearFilter = Integer.parseInt(options[which]);
            String yearText = Integer.toString(owner.yearFilter);
            owner.yearButton.setText(yearText);
        }
        owner.reloadList();
    }
}
