/*
 * Holds a row's title and subtitle views so ListItemAdapter can rebind recycled rows without
 * looking them up again.
 */
package com.lordeNia.InvoiceStarLite;

import android.widget.TextView;

class ListItemViewHolder {
    final ListItemAdapter adapter;

    public TextView title;
    public TextView subtitle;

    ListItemViewHolder(ListItemAdapter adapter) {
        this.adapter = adapter;
    }
}
