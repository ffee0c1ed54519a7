package com.mobsandgeeks.saripaar;

import android.os.AsyncTask;

/**
 * onPreExecute and onPostExecute run on the UI thread. The call in doInBackground runs on a worker
 * thread.
 */
class u extends AsyncTask<Void, v, x> {
    
    final Validator a;
    
    u(final Validator validator) {
        this.a = validator;
    }
    
    @Override
    protected void onPreExecute() {
        a.g.preValidation();
    }

    @Override
    protected x doInBackground(final Void... params) {
        return a(params);
    }
    
    protected x a(final Void... params) {
        return a.i();
    }

    @Override
    protected void onPostExecute(final x failure) {
        a(failure);
    }

    /**
     * A null result means success. Any non-null x is reported as a failure.
     */
    protected void a(final x failure) {
        if (failure == null) {
            a.g.onSuccess();
        } else {
            a.g.onFailure(failure.a, failure.b);
        }

        // Cleared only after the callback has run.
        a.f = null;
    }
    
    /**
     * Runs instead of onPostExecute. Here the field is cleared before the callback.
     */
    @Override
    protected void onCancelled() {
        a.f = null;
        a.g.onValidationCancelled();
    }
    
}
