/*
 * Activity with no layout of its own that shows a yes/no backup dialog as soon as it is created.
 * Each of the two button listeners finishes it, and only the confirming one uses backupManager.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.backup.BackupManager;
import android.os.Bundle;

import com.lordeNia.InvoiceStarLite.R;

public class BackupDataPreference extends Activity{

	/**
	 * Set in onCreate before the dialog is shown, so it is ready by the time BackupConfirmListener
	 * reads it.
	 */
	BackupManager backupManager;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final BackupDataPreference me = this;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		backupManager = new BackupManager(this);
		builder.setMessage(R.string.configuracion_datos_backup_dialogo_contenido)
			.setTitle(R.string.configuracion_datos_backup_dialogo_title);
		builder.setPositiveButton(R.string.configuracion_datos_backup_dialogo_si, new BackupConfirmListener(this,me));
		builder.setNegativeButton(R.string.configuracion_datos_backup_dialogo_no, new BackupCancelListener(this,me));
		
		builder.create().show();

	}
}
