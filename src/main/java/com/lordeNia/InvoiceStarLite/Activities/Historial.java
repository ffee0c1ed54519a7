/*
 * Shows the document history as four tabs, tagged facturas, notasCredito, presupuestos and
 * ordenesCompra. Each tab is a HistoryListFragment, told which document kind to list by the
 * "tipo_documento" argument 0, 1, 2 or 3. The TabManager links the TabHost to the
 * R.id.realtabcontent container. The current tab's tag is saved and restored when the activity is
 * recreated.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.lordeNia.InvoiceStarLite.Activities.history.HistoryListFragment;
import com.lordeNia.InvoiceStarLite.R;

public class Historial extends SherlockFragmentActivity{
	TabHost tabHost;

	TabManager tabManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme and window feature are set before super.onCreate and setContentView, because
		// requestWindowFeature has to come before setContentView.
		this.setTheme(com.actionbarsherlock.R.style.Theme_Sherlock);
		requestWindowFeature((long) Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.historial);

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() must be called before tabs are added to a TabHost obtained with findViewById.
		tabHost.setup();
		tabManager = new TabManager(this, tabHost, R.id.realtabcontent);

		// Each tab gets its own Bundle, so the fragments don't share one set of arguments.
		Bundle args=new Bundle();
		args.putInt("tipo_documento", 0);
		tabManager.addTab(
				tabHost.newTabSpec("facturas").setIndicator(getText(R.string.listado_facturas_historial)),
				HistoryListFragment.class,
				args
				);
		
		args=new Bundle();
		args.putInt("tipo_documento", 1);
		tabManager.addTab(
				tabHost.newTabSpec("notasCredito").setIndicator(getText(R.string.listado_notas_de_credito_historial)),
				HistoryListFragment.class,
				args
				);
		
		args=new Bundle();
		args.putInt("tipo_documento", 2);
		tabManager.addTab(
				tabHost.newTabSpec("presupuestos").setIndicator(getText(R.string.listado_presupuestos_historial)),
				HistoryListFragment.class,
				args
				);
		
		args=new Bundle();
		args.putInt("tipo_documento", 3);
		tabManager.addTab(
				tabHost.newTabSpec("ordenesCompra").setIndicator(getText(R.string.listado_ordenes_de_compra_historial)),
				HistoryListFragment.class,
				args
				);

		// The tab saved in onSaveInstanceState is shown again, e.g. after a rotation.
		if (savedInstanceState != null)
			tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The tag stored here is the one onCreate passes to setCurrentTabByTag.
		outState.putString("tab", tabHost.getCurrentTabTag());
	}

}
