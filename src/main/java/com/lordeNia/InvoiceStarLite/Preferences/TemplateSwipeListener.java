/*
 * Touch handler on the template switcher. It records the x position at touch down, and at touch up
 * treats a horizontal move of more than 100 px as a swipe. A swipe steps currentIndex and shows
 * that preview with a matching slide animation. The touch fields and currentIndex are written
 * straight into TemplatePreference.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.lordeNia.InvoiceStarLite.R;

class TemplateSwipeListener implements View.OnTouchListener {
	final TemplatePreference templatePreference;

	TemplateSwipeListener(TemplatePreference preference) {
		templatePreference = preference;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean r = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			templatePreference.touchDownX = (int) event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			templatePreference.touchUpX = (int) event.getX();
			// A rightward drag of more than 100 px goes to the previous template, wrapping from 0
			// to the last index; for example, down at 50 and up at 200 is a move of 150.
			if (templatePreference.touchUpX - templatePreference.touchDownX > 100) {
				templatePreference.currentIndex--;
				if (templatePreference.currentIndex < 0)
					templatePreference.currentIndex = templatePreference.previewImages.length - 1;

				templatePreference.imageSwitcher
						.setInAnimation(AnimationUtils.loadAnimation(
								templatePreference, android.R.anim.slide_in_left));
				templatePreference.imageSwitcher
						.setOutAnimation(AnimationUtils.loadAnimation(
								templatePreference, android.R.anim.slide_out_right));
				templatePreference.imageSwitcher
						.setImageResource(templatePreference.previewImages[templatePreference.currentIndex]);
			} else if (templatePreference.touchDownX - templatePreference.touchUpX > 100) {
				// A leftward drag of more than 100 px goes to the next template, wrapping from the
				// last index back to 0.
				templatePreference.currentIndex++;
				if (templatePreference.currentIndex == templatePreference.previewImages.length)
					templatePreference.currentIndex = 0;

				templatePreference.imageSwitcher
						.setInAnimation(AnimationUtils.loadAnimation(
								templatePreference, R.anim.slide_in_right));
				templatePreference.imageSwitcher
						.setOutAnimation(AnimationUtils.loadAnimation(
								templatePreference, R.anim.slide_out_left));
				templatePreference.imageSwitcher
						.setImageResource(templatePreference.previewImages[templatePreference.currentIndex]);
			}
		} else
			r = false;

		// Returning true for the down event keeps the up event coming to this listener; moves and
		// other actions are not consumed.
		return r;
	}

}
