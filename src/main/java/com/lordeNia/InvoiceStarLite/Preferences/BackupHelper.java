/*
 * Backup agent that registers three helpers, under the keys prefs, db and firmas: the default
 * shared preferences file, the database file, and FirmasBackupHelper.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.app.backup.BackupAgentHelper;
import android.app.backup.FileBackupHelper;

import com.lordeNia.InvoiceStarLite.backup.FirmasBackupHelper;

public class BackupHelper extends BackupAgentHelper{

	@Override
	public void onCreate()
	{
		// FileBackupHelper paths are relative to the app's files directory, hence the leading ..
		// to reach shared_prefs and databases.
		this.addHelper("prefs", new FileBackupHelper(this, "../shared_prefs/com.lordeNia.InvoiceStarLite_preferences.xml"));
		this.addHelper("db", new FileBackupHelper(this, "../databases/db.facturandroid"));
		this.addHelper("firmas", new FirmasBackupHelper(this));
	}
}
