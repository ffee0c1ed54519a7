/*
 * Lets the user tick several tax types for an invoice. The caller passes the taxes already chosen
 * as a List<TaxType> under "impuestos". The list shows every tax title from the DAO and pre-ticks
 * the chosen ones. Saving returns the ticked taxes' ids, not the objects, under the same key.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.TaxType;

import java.util.LinkedList;
import java.util.List;

public class FormularioSeleccionImpuestoFactura extends Activity {

	public void boton_cancelar_click(View view) {
		setResult(RESULT_CANCELED);
		finish();
	}

	public void boton_guardar_click(View view) {
		// Checked positions are matched against a fresh getAll(), so this relies on the DAO
		// returning taxes in the same order as in onCreate.
		SparseBooleanArray checked = taxListView.getCheckedItemPositions();
		
		List<Integer> checkedTaxes = new LinkedList<Integer>();

		int pos = 0;
		List<TaxType> taxes = DaoProvider.getInstance(this)
				.getTaxDao().getAll();
		for (TaxType itemTax : taxes) {
			if (checked.get(pos)) {
				checkedTaxes.add(itemTax.getIdValue());
			}
			pos++;
		}

		Intent returnIntent = new Intent();
		// toArray() yields an Object[] of Integer ids; for example, ticking the first and third of
		// three taxes with ids 4, 7 and 9 returns [4, 9].
		returnIntent.putExtra("impuestos", checkedTaxes.toArray());
		setResult(RESULT_OK, returnIntent);
		finish();
	}

	ListView taxListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.formulario_seleccion_impuesto_factura);
		taxListView = (ListView) findViewById(R.id.formulario_seleccion_impuesto_listview);

		List<TaxType> taxes = DaoProvider.getInstance(this)
				.getTaxDao().getAll();

		taxListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		List<String> values = new LinkedList<String>();
		for (TaxType obj : taxes) {
			values.add(obj.getTitle());
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.listview_item_multiple, values);
		taxListView.setAdapter(adapter);

		

		List<TaxType> checkedTaxes = (List<TaxType>) getIntent()
				.getSerializableExtra("impuestos");

		for (TaxType itemTax : checkedTaxes) {
			// indexOf uses TaxType.equals; a chosen tax that is not found in the list gives -1.
			int pos = taxes.indexOf(itemTax);
			taxListView.setItemChecked(pos, true);
			
		}

	}

}
