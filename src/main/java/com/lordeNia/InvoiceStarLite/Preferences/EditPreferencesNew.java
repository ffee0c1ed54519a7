/*
 * Preference activity in header mode; its top-level list comes entirely from the
 * preference_headers XML resource.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.preference.PreferenceActivity;

import com.lordeNia.InvoiceStarLite.R;

import java.util.List;

public class EditPreferencesNew extends PreferenceActivity{
	
	@Override
    public void onBuildHeaders(List<Header> target) {
    	loadHeadersFromResource(R.xml.preference_headers, target);
    }

}
