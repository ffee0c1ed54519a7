package com.lordeNia.InvoiceStarLite.Activities;

import android.util.Log;
import android.view.View;

/**
 * Clears the CaptureSignature drawing and disables its save button until the next touch, since
 * there is nothing left to save.
 */
class ClearSignatureListener implements View.OnClickListener {
	final CaptureSignature captureSignature;

	ClearSignatureListener(CaptureSignature captureSignature) {
		this.captureSignature=captureSignature;
	}

	@Override
	public void onClick(View v) {
		Log.v("log_tag", "Panel Cleared");
		captureSignature.signatureView.clear();
		captureSignature.saveButton.setEnabled(false);
	}
}
