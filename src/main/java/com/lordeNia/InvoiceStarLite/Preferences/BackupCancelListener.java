/*
 * Handles the negative button of the backup dialog shown by BackupDataPreference: it closes that
 * activity without telling the backup service about any data change.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.content.DialogInterface;

class BackupCancelListener implements DialogInterface.OnClickListener
{
	final BackupDataPreference activity;
	final BackupDataPreference owner;
	
	BackupCancelListener(BackupDataPreference owner,BackupDataPreference activity)
	{
		this.owner = owner;
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
