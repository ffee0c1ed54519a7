/*
 * Validation rule that passes when a text view's text exactly equals, case-sensitively, the text
 * of an anchor view given at construction. The anchor's text is read at each check, not when the
 * rule is built.
 */
package com.mobsandgeeks.saripaar;

import android.widget.TextView;

class EqualToViewRule extends Rule {
    
    private final TextView anchorView;
    
    EqualToViewRule(final String message, final TextView anchorView) {
        super(message);
        
        this.anchorView = anchorView;
    }
    
    public boolean matches(final TextView view) {
        final String anchorText = anchorView.getText().toString();
        
        return view.getText().toString().equals(anchorText);
    }

    @Override
    public boolean isValid(final Object view) {
        // The argument must be a TextView, or the cast throws.
        return matches((TextView) view);
    }

}
