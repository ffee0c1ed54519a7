/*
 * Activity that only shows a yes/no restore dialog when it is created. RestoreConfirmListener
 * starts the restore and RestoreCancelListener just closes the activity. The button labels reuse
 * the yes and no strings of the backup dialog.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.lordeNia.InvoiceStarLite.R;

public class RestoreDataPreference extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final RestoreDataPreference me = this;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setMessage(R.string.configuracion_datos_restore_dialogo_contenido)
			.setTitle(R.string.configuracion_datos_restore_dialogo_title);
		builder.setPositiveButton(R.string.configuracion_datos_backup_dialogo_si, new RestoreConfirmListener(this,me));
		builder.setNegativeButton(R.string.configuracion_datos_backup_dialogo_no, new RestoreCancelListener(this,me));
		
		builder.create().show();
	}
}
