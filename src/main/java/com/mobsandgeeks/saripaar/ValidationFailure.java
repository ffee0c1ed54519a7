package com.mobsandgeeks.saripaar;

import android.view.View;

/**
 * Holds the view and rule of a failed check. ValidationTask passes both to onFailure.
 */
class ValidationFailure {
    
    final Validator validator;
    
    public View view;
    public Rule rule;
    
    public ValidationFailure(final Validator validator, 
            final View view, final Rule rule) {
        this.validator = validator;
        this.view = view;
        this.rule = rule;
    }
    
}
