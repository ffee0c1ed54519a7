/*
 * Single preference screen built by stacking the preferencias_datosempresa,
 * preferencias_impuestos, preferencias_documento and preferencias_otros resources into one list,
 * in that order.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.lordeNia.InvoiceStarLite.R;

public class EditPreferences extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferencias_datosempresa);
		addPreferencesFromResource(R.xml.preferencias_impuestos);
		addPreferencesFromResource(R.xml.preferencias_documento);
		addPreferencesFromResource(R.xml.preferencias_otros);
	}

}
