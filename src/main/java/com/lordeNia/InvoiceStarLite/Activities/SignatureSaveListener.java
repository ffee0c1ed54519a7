package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lordeNia.InvoiceStarLite.R;

// Event handler for the save button
class SignatureSaveListener implements View.OnClickListener
{
	/**
	 * The capture screen this button belongs to; its drawing area, pad, file and result are all
	 * read through this reference.
	 */
	final CaptureSignature signature;

	SignatureSaveListener(CaptureSignature creator)
	{
		signature = creator;
	}

	@Override
	public void onClick(View v)
	{
		Log.v("log_tag", "Panel Saved");
		// An empty pad leaves the button doing nothing and the screen open.
		if (!signature.isSignatureDisabled())
		{
			signature.rootView.setDrawingCacheEnabled(true);
			// A signature that could not be written leaves the screen open, with a message.
			if (!signature.signatureView.saveViewAsImage(signature.rootView))
			{
				Toast.makeText(signature, R.string.firma_no_guardada, Toast.LENGTH_SHORT).show();
				return;
			}
			// returns the path of the signature file
			Bundle bundle = new Bundle();
			bundle.putString("status", "done");
			// The caller reads the saved image path from "url_signature", next to status "done".
			bundle.putString("url_signature", signature.imageFile.getAbsolutePath());
			Intent mIntent = new Intent();
			mIntent.putExtras(bundle);
			signature.setResult(Activity.RESULT_OK, mIntent);
			signature.finish();
		}
	}
}
