/*
 * Opens the main screen through Robolectric and prints the company name and each entry of the menu
 * grid. It then measures, lays out and draws the whole window into a 480 by 800 bitmap and writes
 * it out as a PNG. The native graphics mode is what lets the canvas draw real pixels.
 */
package com.lordeNia.InvoiceStarLite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its launcher does, prints what the main screen shows and saves a screenshot
 * of it as target/principal.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPrincipal {

    @Test
    public void start() throws Exception {
        Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
        System.out.println(((TextView) principal.findViewById(R.id.nombreEmpresa)).getText());
        GridView grid = (GridView) principal.findViewById(R.id.menuPrincipal_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            System.out.println("  " + grid.getAdapter().getItem(i));

        View decor = principal.getWindow().getDecorView();
        // The window has no device behind it, so it gets a fixed size and a layout pass here;
        // without them the views would draw at zero size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must already exist, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/principal.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
