/*
 * Screen for choosing the company logo. onCreate shows any logo already saved under empresa_logo.
 * onActivityResult takes a picked image with request code 1, resolves it to a file path and keeps
 * that path in logoPath. LogoSaveListener on the select button then writes logoPath to the
 * preferences and closes the screen. This class makes the select button visible only after a pick
 * that has a usable path.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lordeNia.InvoiceStarLite.R;

import java.io.File;

public class BrowsePicturePreference  extends Activity {
	Button selectButton;
	Button searchButton;
	ImageView logoView;
	/**
	 * Path of the image currently shown, read by LogoSaveListener when saving; it holds either the
	 * saved logo or the last usable pick.
	 */
	String logoPath;

	/**
	 * Resolves a content URI to a file path through the MediaStore DATA column, reading only the
	 * first row; null when the provider gives no such row or column.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to the activity's lifecycle, so it is not closed here.
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if (cursor == null || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0 || !cursor.moveToFirst())
			return null;
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		return cursor.getString(column_index);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		// Only request code 1 is handled; other requests and cancelled picks leave the current
		// logo untouched.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				Uri selectedImage = imageReturnedIntent.getData();
				String path = getPath(selectedImage);
				// A picture without a file path can't be kept as the logo, so the pick is ignored.
				if (path != null) {
					logoPath = path;
					logoView.setImageURI(selectedImage);
					selectButton.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browseimage_preferences );

		selectButton = (Button) findViewById(R.id.seleccion_logo_preferences_boton_seleccionar);
		searchButton = (Button) findViewById(R.id.seleccion_logo_preferences_boton_buscar);
		logoView = (ImageView) findViewById(R.id.seleccion_logo_references_imageview);

		searchButton.setOnClickListener(new LogoBrowseListener(this));
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		selectButton.setOnClickListener(new LogoSaveListener(this, sp, this));
		// The stored path goes into logoPath even when the file no longer exists, but the image is
		// shown only for an existing file.
		if (sp.getString("empresa_logo", null) != null) {
			logoPath = sp.getString("empresa_logo", null);
			File f = new File(logoPath);
			if (f.exists()) {
				logoView.setImageURI(Uri.fromFile(new File(logoPath)));
			}
		}

	}

}
