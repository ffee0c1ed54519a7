/*
 * Array adapter that draws every list row and drop-down row in one typeface loaded from the app's
 * assets. Both view methods let the base adapter build or recycle the row first, then set the font
 * on it.
 */
package com.lordeNia.InvoiceStarLite.Views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontArrayAdapter extends ArrayAdapter {
   /**
    * Loaded once in the constructor from fonts/Walkway_Bold.ttf and shared by all rows of this
    * adapter.
    */
   private Typeface typeface;

   public FontArrayAdapter(Context asContext, int resource, String[] objects){
       super(asContext, resource, objects);
       typeface = Typeface.createFromAsset(asContext.getAssets(), "fonts/Walkway_Bold.ttf");
   }

   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent) {
       // The TextView cast below relies on the layout resource given to the constructor being a
       // plain TextView.
       View view = super.getDropDownView(position, convertView, parent);

       ((TextView) view).setTypeface(typeface);

       return view;
   }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        ((TextView) view).setTypeface(typeface);

        return view;
    }
}
