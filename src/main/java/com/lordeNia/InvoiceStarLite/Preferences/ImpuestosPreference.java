/*
 * Lists the tax types returned by TaxDao and lets the user manage them. Tapping a row opens
 * FormularioTipoImpuestos with that row's id as id_tipo, and the new button opens the same form
 * with no extra. A long press offers a delete entry through a context menu. The list is reloaded
 * in onCreate, in onResume so changes made in the form show on return, and after each delete
 * attempt.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.lordeNia.InvoiceStarLite.Activities.FormularioTipoImpuestos;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.TaxType;

import java.util.List;

/**
 * Activity encargada de mostrar el listado de impuestos y posibilitar la
 * modificación, adicción y borrado de los mismos.
 * 
 * 
 */

public class ImpuestosPreference extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView listView;
	private Button newButton;

	/**
	 * Este método actualiza el listview conforme a la lista de impuestos
	 * consultada a la BBDD
	 */
	private void refreshTaxList() {
		// Each call replaces the adapter with a new one built from a fresh query; it uses
		// listView's context, so listView must already be found.
		List<TaxType> list = DaoProvider.getInstance(listView.getContext())
				.getTaxDao().getAll();
		listView.setAdapter(new ArrayAdapter<TaxType>(this,
				android.R.layout.simple_list_item_1, list));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(ImpuestosPreference.this,
				FormularioTipoImpuestos.class);
		startActivity(intent);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// info.position indexes the adapter set by the last refresh, so the item fetched is the
		// row that was long-pressed.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		TaxType type = (TaxType) listView.getItemAtPosition(info.position);

		switch (item.getItemId()) {
		case R.id.listado_tipoimpuesto_context_borrar:
			// When the DAO refuses the delete by throwing IllegalStateException, an error toast is
			// shown; the list is refreshed in both cases.
			try {
				DaoProvider.getInstance(this).getTaxDao().delete(type.getIdValue());
			} catch (IllegalStateException e) {
				Toast.makeText(ImpuestosPreference.this,
						getResources().getText(R.string.tipo_impuestos_error_no_se_puede_borrar), Toast.LENGTH_LONG).show();
			}
			refreshTaxList();
			return true;
		default:
			return super.onContextItemSelected(item);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.impuestos_preferences);
		listView = (ListView) findViewById(R.id.impuestos_preferences_listado);
		listView.setOnItemClickListener(this);
		newButton = (Button) findViewById(R.id.listado_tipo_impuesto_boton_nuevo);
		newButton.setOnClickListener(this);
		refreshTaxList();
		// Registering the list makes a long press on any row open the menu that
		// onCreateContextMenu inflates.
		registerForContextMenu(listView);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.listado_tipoimpuesto_context_menu, menu);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		TaxType type = (TaxType) parent.getItemAtPosition(position);
		Intent intent = new Intent(ImpuestosPreference.this,
				FormularioTipoImpuestos.class).putExtra("id_tipo",
				type.getIdValue());
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshTaxList();
	}
}
