package com.mobsandgeeks.saripaar;

import android.widget.TextView;

class r extends Rule {
    
    private final long a;
    
    r(final String message, final long expectedValue) {
        super(message);
        
        this.a = expectedValue;
    }
    
    public boolean a(final TextView view) {
        boolean matches = false;
        final String text = Rules.b(view, true);
        
        if (text != null && text.matches("\\d+")) {
            final long value = Long.parseLong(text);

            matches = (value == a);
        }
        
        return matches;
    }

    @Override
    public boolean isValid(final Object view) {
        return a((TextView) view);
    }

}
