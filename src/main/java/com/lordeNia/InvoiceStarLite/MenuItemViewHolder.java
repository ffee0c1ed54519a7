/*
 * Caches a menu cell's icon and label views so MenuGridAdapter can rebind a recycled cell without
 * repeated lookups.
 */
package com.lordeNia.InvoiceStarLite;

import android.widget.ImageView;
import android.widget.TextView;

class MenuItemViewHolder {
    final MenuGridAdapter adapter;

    public ImageView icon;
    public TextView label;

    MenuItemViewHolder(MenuGridAdapter adapter) {
        this.adapter = adapter;
    }
}
