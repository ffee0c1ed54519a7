package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.view.View;

/**
 * Ends the capture without a signature, so the invoice keeps the one it had.
 */
class CancelSignatureListener implements View.OnClickListener {
	final CaptureSignature captureSignature;

	CancelSignatureListener(CaptureSignature captureSignature) {
		this.captureSignature = captureSignature;
	}

	@Override
	public void onClick(View v) {
		captureSignature.setResult(Activity.RESULT_CANCELED);
		captureSignature.finish();
	}
}
