package com.mobsandgeeks.saripaar;

import android.widget.TextView;

/**
 * Valid only when the view's text equals the anchor view's text exactly: case-sensitive and
 * untrimmed.
 */
class p extends Rule {
    
    private final TextView a;
    
    p(final String message, final TextView anchorView) {
        super(message);
        
        this.a = anchorView;
    }
    
    /**
     * Both texts are read at call time, so later edits to either view are seen. Two empty texts
     * match.
     */
    public boolean a(final TextView view) {
        final String anchorText = a.getText().toString();
        
        return view.getText().toString().equals(anchorText);
    }

    @Override
    public boolean isValid(final Object view) {
        return a((TextView) view);
    }

}
