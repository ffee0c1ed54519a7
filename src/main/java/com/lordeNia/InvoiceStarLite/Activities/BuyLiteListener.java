package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Buy button of the lite-limit dialog: opens the full version's page in the app store and closes
 * the form, as the close button does.
 */
class BuyLiteListener implements DialogInterface.OnClickListener
{
	//	Enclosing activity
	final Activity activity;

	BuyLiteListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.lordeNia.InvoiceStar")));
		activity.finish();
	}
}
