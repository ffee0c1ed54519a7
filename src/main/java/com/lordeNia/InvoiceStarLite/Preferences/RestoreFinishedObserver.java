/*
 * Receives the outcome of a restore request, shows a success or error toast on the stored
 * activity, and then finishes that activity.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import android.app.Activity;
import android.app.backup.RestoreObserver;
import android.widget.Toast;

import com.lordeNia.InvoiceStarLite.R;

class RestoreFinishedObserver extends RestoreObserver
{
	final RestoreDataPreference restorePreference;
	
	Activity activity;
	
	public RestoreFinishedObserver(RestoreDataPreference preference,Activity owner)
	{this.restorePreference = preference;
		this.activity = owner;
	}
	
	@Override
	public void restoreFinished(int error)
	{
		// Zero is the success code; any other value shows the error message.
		if(error==0)//Success!!
			Toast.makeText(activity, activity.getText(R.string.configuracion_datos_restore_satisfactorio), Toast.LENGTH_LONG).show();
		else
			Toast.makeText(activity, activity.getText(R.string.configuracion_datos_restore_error), Toast.LENGTH_LONG).show();
		activity.finish();
	}
}
