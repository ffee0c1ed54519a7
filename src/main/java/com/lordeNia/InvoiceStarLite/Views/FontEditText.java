/*
 * EditText whose three constructors load fonts/Walkway_Bold.ttf from the assets and apply it. They
 * match the standard view constructors, so the font is set whether the field is built in code or
 * inflated from a layout with or without a style.
 */
package com.lordeNia.InvoiceStarLite.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class FontEditText extends EditText{
    public FontEditText(Context asContext){
        super(asContext);
        // A new Typeface is created from the asset on each construction; nothing is cached between
        // instances.
        Typeface roboto = Typeface.createFromAsset(asContext.getAssets(), "fonts/Walkway_Bold.ttf");
        setTypeface(roboto);
    }

    public FontEditText(Context asContext, AttributeSet attrs){
        super(asContext, attrs);
        Typeface roboto = Typeface.createFromAsset(asContext.getAssets(), "fonts/Walkway_Bold.ttf");
        setTypeface(roboto);
    }

    public FontEditText(Context asContext, AttributeSet attrs, int defStyle){
        super(asContext, attrs, defStyle);
        Typeface roboto = Typeface.createFromAsset(asContext.getAssets(), "fonts/Walkway_Bold.ttf");
        setTypeface(roboto);
    }

    /**
     * Only delegates to the base drawing and adds no behaviour of its own.
     */
    @Override
    protected void onDraw(final Canvas canvas){
        super.onDraw(canvas);
    }
}
