/*
 * Screen for choosing the document template. An ImageSwitcher shows one preview at a time,
 * TemplateSwipeListener moves currentIndex on horizontal swipes, and seleccionar_click saves the
 * matching template resource under template_documentacion and closes. previewImages and
 * templateImages are parallel arrays, so one index must pick both the preview and the template of
 * the same choice.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.lordeNia.InvoiceStarLite.R;

public class TemplatePreference extends Activity implements ViewSwitcher.ViewFactory {
	int[] previewImages = { R.raw.preview_plantilla_1,
			R.raw.preview_plantilla_2, R.raw.preview_plantilla_3,
			R.raw.preview_plantilla_4, R.raw.preview_plantilla_5,
			R.raw.preview_plantilla_6, };

	int[] templateImages = { R.raw.plantilla_1, R.raw.plantilla_2,
			R.raw.plantilla_3, R.raw.plantilla_4, R.raw.plantilla_5,
			R.raw.plantilla_6 };

	/**
	 * Set by TemplateSwipeListener at touch down and touch up to measure how far a swipe went.
	 */
	int touchDownX;
	int touchUpX;
	/**
	 * Shared with TemplateSwipeListener, which changes it; both classes keep it a valid index into
	 * both arrays.
	 */
	int currentIndex = 0;
	ImageSwitcher imageSwitcher;

	@Override
	public View makeView() {
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return imageView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.template_preferences);

		imageSwitcher = (ImageSwitcher) findViewById(R.id.template_preferences_imageswitcher);
		imageSwitcher = (ImageSwitcher) findViewById(R.id.template_preferences_imageswitcher);
		// The factory is set before setImageResource so the switcher has image views to fill.
		imageSwitcher.setFactory(this);

		imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		currentIndex = 0;
		// Looks for the saved template's index; a stored id that matches no entry leaves
		// currentIndex equal to the array length, and the check below resets it to 0.
		int template = prefs.getInt("template_documentacion", R.raw.plantilla_1);
		for (; currentIndex < templateImages.length; currentIndex++) {
			if (templateImages[currentIndex] == template)
				break;
		}
		if (currentIndex >= templateImages.length)
			currentIndex = 0;

		imageSwitcher.setImageResource(previewImages[currentIndex]);
		imageSwitcher.setOnTouchListener(new TemplateSwipeListener(this));
	}

	public void seleccionar_click(View v) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit().putInt("template_documentacion", templateImages[currentIndex]).commit();
		
		Toast.makeText(this, R.string.configuracion_seleccion_template_cambiado, Toast.LENGTH_SHORT).show();
		finish();
	}
}
