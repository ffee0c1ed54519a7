package com.mobsandgeeks.saripaar;

import android.widget.TextView;

import java.math.BigInteger;

/**
 * Strictly less: with a threshold of 10, "9" passes and "10" fails.
 */
class t extends Rule {
    
    private final long a;
    
    t(final String message, final long threshold) {
        super(message);
        
        this.a = threshold;
    }
    
    public boolean a(final TextView view) {
        boolean isLessThan = false;
        final String text = Rules.b(view, true);
        
        // Only unsigned digit strings are parsed, so "-5", "1.5" or empty text fail without
        // throwing.
        if (text != null && text.matches("\\d+")) {
            final BigInteger value = new BigInteger(text);

            isLessThan = (value.compareTo(BigInteger.valueOf(a)) < 0);
        }
        
        return isLessThan;
    }

    @Override
    public boolean isValid(final Object view) {
        return a((TextView) view);
    }

}
