package com.mobsandgeeks.saripaar;

import android.view.View;

/**
 * Holds the view and rule of a failed check. u passes both to onFailure.
 */
class x {
    
    final Validator c;
    
    public View  a;
    public Rule b;
    
    public x(final Validator validator, 
            final View view, final Rule rule) {
        this.c = validator;
        this.a = view;
        this.b = rule;
    }
    
}
