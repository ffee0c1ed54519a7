/*
 * Main menu screen: it shows a grid built by MenuGridAdapter and the company name read from
 * default shared preferences, and it starts another screen when a cell is tapped. onCreate wires
 * the grid's adapter and click listener and sets the font of the name; onItemClick maps the grid
 * position to a target activity and its extras. onActivityResult finishes this activity whatever
 * the request or result code.
 */
package com.lordeNia.InvoiceStarLite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lordeNia.InvoiceStarLite.Activities.FormularioFactura;
import com.lordeNia.InvoiceStarLite.Activities.Historial;
import com.lordeNia.InvoiceStarLite.Activities.ListadoClientes;
import com.lordeNia.InvoiceStarLite.Activities.ListadoProductos;
import com.lordeNia.InvoiceStarLite.Preferences.EditPreferences;
import com.lordeNia.InvoiceStarLite.Preferences.EditPreferencesNew;

public class Principal extends Activity implements AdapterView.OnItemClickListener {
    private static final byte[] encodedBytes = { 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    private GridView menuGrid;
    private TextView companyNameView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cuando se vuelve de cualquier pantalla del menú se debe cerrar la
        // app.
        finish();
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.main);
        setTitle(R.string.nombre_aplicacion);

        menuGrid = (GridView) findViewById(R.id.menuPrincipal_grid);
        companyNameView = (TextView) findViewById(R.id.nombreEmpresa);
        menuGrid.setAdapter(new MenuGridAdapter(this));
        menuGrid.setOnItemClickListener(this);

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Falls back to the default company name string resource when the empresa_nombre
        // preference has never been set.
        companyNameView
                .setText(prefs.getString("empresa_nombre", getResources()
                        .getString(R.string.nombre_empresa_por_defecto)));

        // Uses the same asset font that ListItemAdapter applies to its rows.
        Typeface font = Typeface.createFromAsset(this.getAssets(),
                "fonts/Walkway_SemiBold.ttf");
       companyNameView.setTypeface(font);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View clickedView,
            int position, long id) {
        // Positions follow the order of iconIds and menuNames in MenuGridAdapter: 0 to 3 open the
        // same form with tipo_factura equal to the position, 4 and 5 open the client and product
        // lists with siguientePaso 0, 6 opens the history and 7 opens settings; any other position
        // does nothing.
        switch (position) {
        case 0:
            startActivity(new Intent(this, FormularioFactura.class).putExtra(
                    "tipo_factura", 0));
            break;
        case 1:
            startActivity(new Intent(this, FormularioFactura.class).putExtra(
                    "tipo_factura", 1));
            break;
        case 2:
            startActivity(new Intent(this, FormularioFactura.class).putExtra(
                    "tipo_factura", 2));
            break;
            case 3:
            startActivity(new Intent(this, FormularioFactura.class).putExtra(
                    "tipo_factura", 3));
            break;
        case 4:
            startActivity(new Intent(this, ListadoClientes.class).putExtra(
                    "siguientePaso", 0));
            break;
        case 5:
            startActivity(new Intent(this, ListadoProductos.class).putExtra(
                    "siguientePaso", 0));
            break;
        case 6:
            startActivity(new Intent(this, Historial.class));
            break;
        case 7:
            // The choice is made at run time from the device's API level: below 11 opens
            // EditPreferences, 11 and above opens EditPreferencesNew.
            if (Build.VERSION.SDK_INT<11) {
                startActivity(new Intent(this, EditPreferences.class));
            } else {
                startActivity(new Intent(this, EditPreferencesNew.class));
            }
            break;
        }
    }
}
