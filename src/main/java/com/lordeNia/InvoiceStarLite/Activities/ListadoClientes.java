/*
 * Shows clients in a grid and either opens one for editing or returns its id to the caller. When
 * the "tipo_cliente" extra is present, it limits the grid to that type, and "siguientePaso"
 * decides what a tap does. loadClients rebuilds the adapter from the DAO. It runs on create, on
 * every resume so that edits made in FormularioCliente show up on return, and after a context-menu
 * delete.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.lordeNia.InvoiceStarLite.ListItemAdapter;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;

import java.util.LinkedList;
import java.util.List;

public class ListadoClientes extends Activity implements OnItemClickListener {
	GridView clientsGrid;

	public void boton_nuevo_cliente_click(View view) {
		startActivity(new Intent(this, FormularioCliente.class));
	}

	private void loadClients() {
		List clients;
		// The presence of the extra, not its value, decides filtering, so a type of 0 passed
		// explicitly still filters.
		if (getIntent().hasExtra("tipo_cliente")) {
			clients = DaoProvider.getInstance(this)
					.getClientDao()
					.getByType(getIntent().getIntExtra("tipo_cliente", 0));
		} else
			clients = DaoProvider.getInstance(this).getClientDao()
					.getAll();
		LinkedList list = new LinkedList(clients);
		ListItemAdapter adapter = new ListItemAdapter(this, list);

		clientsGrid.setAdapter(adapter);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item
				.getMenuInfo();
		switch (item.getItemId()) {
		case R.id.listado_clientes_context_borrar:
			// info.id is the adapter's item id, used here as the client id; it is the same value
			// that onItemClick passes as "id_cliente".
			DaoProvider.getInstance(this).getClientDao()
					.delete((int) info.id);
			loadClients();
			return true;

		default:
			return super.onContextItemSelected(item);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listado_clientes);

		clientsGrid = (GridView) findViewById(R.id.listadoclientes_grid);
		clientsGrid.setOnItemClickListener(this);

		// onResume runs right after onCreate, so on first start the list loads twice.
		loadClients();

		setTitle(getResources().getText(R.string.listado_clientes_title));
		registerForContextMenu(clientsGrid);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.listado_clientes_context_menu, menu);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// 0, the default, opens the client form for editing; 1 returns the id with RESULT_OK and
		// closes; any other value does nothing.
		switch (getIntent().getIntExtra("siguientePaso", 0)) {
		case 0:
			startActivity(new Intent(this, FormularioCliente.class).putExtra(
					"id_cliente", (int) id));

			break;

		case 1:
			Intent data = new Intent();
			data.putExtra("id_cliente", (int) id);
			setResult(RESULT_OK, data);
			finish();
			break;

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		loadClients();
	}

}
