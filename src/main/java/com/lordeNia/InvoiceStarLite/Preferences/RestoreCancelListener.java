/*
 * Handles the negative button of the restore dialog shown by RestoreDataPreference: it closes the
 * activity without asking the backup service for a restore.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.app.Activity;
import android.content.DialogInterface;

class RestoreCancelListener implements DialogInterface.OnClickListener
{
	final Activity activity;
	final RestoreDataPreference restorePreference;

	RestoreCancelListener(RestoreDataPreference owner,Activity activity)
	{
		this.restorePreference = owner;
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
