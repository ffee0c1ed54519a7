/*
 * Runs the validator's validateAll on AsyncTask's background thread and reports the outcome to its
 * listener on the main thread: preValidation first, then onSuccess or onFailure, or
 * onValidationCancelled when the task is cancelled.
 */
package com.mobsandgeeks.saripaar;

import android.os.AsyncTask;

class ValidationTask extends AsyncTask<Void, AnnotatedField, ValidationFailure> {
    
    final Validator validator;
    
    ValidationTask(final Validator validator) {
        this.validator = validator;
    }
    
    @Override
    protected void onPreExecute() {
        validator.validationListener.preValidation();
    }

    @Override
    protected ValidationFailure doInBackground(final Void... params) {
        return validate(params);
    }
    
    protected ValidationFailure validate(final Void... params) {
        return validator.validateAll();
    }

    @Override
    protected void onPostExecute(final ValidationFailure failure) {
        report(failure);
    }

    /**
     * A null result means success. Any other result is reported as a failure.
     */
    protected void report(final ValidationFailure failure) {
        if (failure == null) {
            validator.validationListener.onSuccess();
        } else {
            validator.validationListener.onFailure(failure.view, failure.rule);
        }

        // Clears the validator's reference once the outcome is reported, so that it no longer
        // points at this finished task.
        validator.validationTask = null;
    }
    
    @Override
    protected void onCancelled() {
        // AsyncTask skips onPostExecute after a cancel, so the reference is cleared here as well.
        validator.validationTask = null;
        validator.validationListener.onValidationCancelled();
    }
    
}
