/*
 * Handles the positive button of the restore dialog. It asks the backup service for a restore,
 * with RestoreFinishedObserver reporting the outcome, then closes the activity at once without
 * waiting for the result.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.DialogInterface;

class RestoreConfirmListener implements DialogInterface.OnClickListener
{
	final RestoreDataPreference restorePreference;
	final Activity activity;
	
	RestoreConfirmListener(RestoreDataPreference owner,Activity activity)
	{
		this.restorePreference = owner;
		this.activity = activity;
	}
	
 

	public void onClick(DialogInterface dialog, int which) {
		BackupManager b = new BackupManager(this.activity);
		b.requestRestore(new RestoreFinishedObserver(this.restorePreference, this.activity));
		activity.finish();
	}
}
