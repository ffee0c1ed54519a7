package com.mobsandgeeks.saripaar;

import android.widget.TextView;

import java.math.BigInteger;

/**
 * Strictly greater: with a threshold of 10, "11" passes and "10" fails.
 */
class s extends Rule {
    
    private final long a;
    
    s(final String message, final long threshold) {
        super(message);
        
        this.a = threshold;
    }
    
    public boolean a(final TextView view) {
        boolean isGreaterThan = false;
        final String text = Rules.b(view, true);
        
        // Only unsigned digit strings are parsed, so "-5", "1.5" or empty text fail without
        // throwing.
        if (text != null && text.matches("\\d+")) {
            final BigInteger value = new BigInteger(text);

            isGreaterThan = (value.compareTo(BigInteger.valueOf(a)) > 0);
        }
        
        return isGreaterThan;
    }

    @Override
    public boolean isValid(final Object view) {
        return a((TextView) view);
    }

}
