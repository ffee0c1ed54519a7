/*
 * Checks the main menu. The company name comes from the "empresa_nombre" preference and shows "Mi
 * Empresa" when none is stored. Each of the eight grid entries starts its screen with the extras
 * that screen reads.
 */
package com.lordeNia.InvoiceStarLite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import com.lordeNia.InvoiceStarLite.Activities.FormularioFactura;
import com.lordeNia.InvoiceStarLite.Activities.Historial;
import com.lordeNia.InvoiceStarLite.Activities.ListadoClientes;
import com.lordeNia.InvoiceStarLite.Activities.ListadoProductos;
import com.lordeNia.InvoiceStarLite.Preferences.EditPreferencesNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

    @Test
    public void showsCompanyNameAndOpensEachEntry() {
        Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
        assertEquals("Mi Empresa", ((TextView) principal.findViewById(R.id.nombreEmpresa)).getText().toString());
        GridView grid = (GridView) principal.findViewById(R.id.menuPrincipal_grid);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("Historial", grid.getAdapter().getItem(6));

        // Positions 0 to 3 open the invoice form with tipo_factura equal to the position.
        // Positions 4 and 5 open the client and product lists with siguientePaso 0. Position 6
        // opens history and position 7 the settings headers.
        Class<?>[] screens = { FormularioFactura.class, FormularioFactura.class, FormularioFactura.class,
                FormularioFactura.class, ListadoClientes.class, ListadoProductos.class, Historial.class,
                EditPreferencesNew.class };
        for (int position = 0; position < 8; position++) {
            grid.performItemClick(null, position, position);
            Intent started = shadowOf(principal).getNextStartedActivity();
            assertEquals(screens[position].getName(), started.getComponent().getClassName());
            if (position < 4)
                assertEquals(position, started.getIntExtra("tipo_factura", -1));
            else if (position < 6)
                assertEquals(0, started.getIntExtra("siguientePaso", -1));
        }

        // The name is read when the screen is created, so a second instance is built after the
        // name is stored.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("empresa_nombre", "Ferretería Sol").commit();
        principal = Robolectric.buildActivity(Principal.class).setup().get();
        assertEquals("Ferretería Sol", ((TextView) principal.findViewById(R.id.nombreEmpresa)).getText().toString());
    }
}
