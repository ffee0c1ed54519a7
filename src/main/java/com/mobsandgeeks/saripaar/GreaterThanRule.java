/*
 * Validation rule that passes only when a text view holds a plain digit string whose value is
 * strictly greater than a fixed long threshold.
 */
package com.mobsandgeeks.saripaar;

import android.widget.TextView;

import java.math.BigInteger;

class GreaterThanRule extends Rule {
    
    private final long threshold;
    
    GreaterThanRule(final String message, final long threshold) {
        super(message);
        
        this.threshold = threshold;
    }
    
    public boolean isGreaterThan(final TextView view) {
        boolean isGreaterThan = false;
        final String text = Rules.getText(view, true);
        
        // Only digit strings pass, so a sign, decimal point, space or empty text makes the rule
        // fail; for example "-5" is rejected even when the threshold is -10.
        if (text != null && text.matches("\\d+")) {
            // BigInteger keeps numbers longer than a long from overflowing, so
            // "99999999999999999999" still compares above any threshold.
            final BigInteger value = new BigInteger(text);

            isGreaterThan = (value.compareTo(BigInteger.valueOf(threshold)) > 0);
        }
        
        return isGreaterThan;
    }

    @Override
    public boolean isValid(final Object view) {
        return isGreaterThan((TextView) view);
    }

}
