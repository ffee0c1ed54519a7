/*
 * Shows products in a grid and adds lookup by barcode. A tap, or a scanned code that matches a
 * product, goes through onItemClick. There "siguientePaso" decides between opening
 * FormularioProducto for that product and returning its id to the caller. loadProducts rebuilds
 * the adapter from the DAO on create, on each resume and after a context-menu delete.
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
import android.widget.Toast;

import com.lordeNia.InvoiceStarLite.ListItemAdapter;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.Article;

import java.util.LinkedList;

public class ListadoProductos extends Activity implements OnItemClickListener {
	GridView productsGrid;

	public void boton_codigo_barras_click(View view) {
		startActivityForResult(
				new Intent(this, BarcodeScanActivity.class), 0);
	};

	public void boton_nuevo_producto_click(View view) {
		startActivity(new Intent(this, FormularioProducto.class));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 belongs to the scanner started by boton_codigo_barras_click; a cancelled
		// scan does nothing.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {

				String barcode = data.getStringExtra("barcode");
				Article product;
				try {
					// Long.parseLong also throws NumberFormatException for a null extra, so a
					// missing barcode takes the not-found path.
					product = DaoProvider.getInstance(this)
							.getProductDao()
							.getByCode(Long.parseLong(barcode));
				} catch (NumberFormatException e) {
					// A code with letters, or too long for a long, matches no product.
					product = null;
				}

				if (product!=null) {
					// Reuses the tap path with no parent or view, since only the id matters there;
					// for example, a matched product with id 12 opens the form with "id_producto"
					// 12, or is returned to the caller.
					onItemClick(null, null, 0, product.getIdValue());
				} else {
					Toast.makeText(
							this,
							getString(R.string.listado_productos_barcode_no_encontrado),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	private void loadProducts() {

		// Copies the DAO list into a new LinkedList before handing it to the adapter.
		LinkedList list = new LinkedList(DaoProvider
				.getInstance(this).getProductDao().getAll());
		ListItemAdapter adapter = new ListItemAdapter(this, list);

		productsGrid.setAdapter(adapter);

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item
				.getMenuInfo();
		switch (item.getItemId()) {
		case R.id.listado_productos_context_borrar:
			// info.id is the adapter's item id, used as the product id; it is the same value that
			// onItemClick receives.
			DaoProvider.getInstance(this).getProductDao()
					.delete((int) info.id);
			loadProducts();
			return true;

		default:
			return super.onContextItemSelected(item);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listado_productos);

		productsGrid = (GridView) findViewById(R.id.listadoproductos_grid);
		productsGrid.setOnItemClickListener(this);
		loadProducts();

		setTitle(getResources().getText(R.string.listado_productos_title));
		registerForContextMenu(productsGrid);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.listado_productos_context_menu, menu);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// 0, the default, opens the product for editing; 1 returns "id_producto" with RESULT_OK
		// and closes; any other value does nothing.
		switch (getIntent().getIntExtra("siguientePaso", 0)) {
		case 0:
			startActivity(new Intent(this, FormularioProducto.class).putExtra(
					"id_producto", (int) id));
			break;
		case 1:
			Intent data = new Intent();
			data.putExtra("id_producto", (int) id);
			setResult(RESULT_OK, data);
			finish();
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing here picks up products saved in FormularioProducto once that form closes.
		loadProducts();
	}

}
