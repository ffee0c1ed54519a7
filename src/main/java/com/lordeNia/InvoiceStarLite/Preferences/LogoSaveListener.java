/*
 * Click handler for the logo screen's select button: it writes the owner's current logoPath under
 * empresa_logo, using commit so the write is done before the activity finishes.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class LogoSaveListener implements View.OnClickListener {
	final SharedPreferences preferences;
	final BrowsePicturePreference browsePreference;
	final Activity activity;

	LogoSaveListener(BrowsePicturePreference owner,SharedPreferences preferences,Activity activity) {
		this.browsePreference = owner;
		this.preferences = preferences;
		this.activity = activity;
	}

	public void onClick(View v) {
		this.preferences.edit().putString("empresa_logo", browsePreference.logoPath).commit();
		this.activity.finish();
	}

}
