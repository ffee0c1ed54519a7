/*
 * Handles the positive button of the backup dialog: it tells the backup service that the app's
 * data changed, so a backup gets scheduled, and then closes the activity.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.content.DialogInterface;

class BackupConfirmListener implements DialogInterface.OnClickListener
{
	final BackupDataPreference activity;
	final BackupDataPreference owner;
	
	BackupConfirmListener(BackupDataPreference owner,BackupDataPreference activity)
	{
		this.owner = owner;
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		activity.backupManager.dataChanged();
		activity.finish();
	}
}
