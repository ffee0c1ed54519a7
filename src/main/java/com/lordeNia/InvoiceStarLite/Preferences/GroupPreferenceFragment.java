package com.lordeNia.InvoiceStarLite.Preferences;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * One settings group of EditPreferencesNew: shows the XML that its header names under "recurso".
 */
public class GroupPreferenceFragment extends PreferenceFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(getResources().getIdentifier(
				getArguments().getString("recurso"), "xml", getActivity().getPackageName()));
	}

}
