package com.lordeNia.InvoiceStarLite.Preferences;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Asks the gallery for an image; BrowsePicturePreference handles the answer under request code 1.
 */
class LogoBrowseListener implements View.OnClickListener {
	final BrowsePicturePreference browsePreference;

	LogoBrowseListener(BrowsePicturePreference owner) {
		this.browsePreference = owner;
	}

	public void onClick(View v) {
		browsePreference.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

}
