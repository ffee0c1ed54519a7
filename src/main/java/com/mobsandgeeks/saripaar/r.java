package com.mobsandgeeks.saripaar;

import android.widget.TextView;

import java.math.BigInteger;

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
            final BigInteger value = new BigInteger(text);

            matches = (value.compareTo(BigInteger.valueOf(a)) == 0);
        }
        
        return matches;
    }

    @Override
    public boolean isValid(final Object view) {
        return a((TextView) view);
    }

}
