/*
 * Validation rule that passes only when a text view holds a plain digit string whose value is
 * strictly less than a fixed long threshold.
 */
package com.mobsandgeeks.saripaar;

import android.widget.TextView;

import java.math.BigInteger;

class LessThanRule extends Rule {
    
    private final long threshold;
    
    LessThanRule(final String message, final long threshold) {
        super(message);
        
        this.threshold = threshold;
    }
    
    public boolean isLessThan(final TextView view) {
        boolean isLessThan = false;
        final String text = Rules.getText(view, true);
        
        // Text with a sign, decimal point or no digits fails, so with threshold 10 the text "-3"
        // is rejected although -3 is less than 10.
        if (text != null && text.matches("\\d+")) {
            final BigInteger value = new BigInteger(text);

            // A value equal to the threshold fails because the comparison is strict; with
            // threshold 0 no text can pass, since a digit string is never negative.
            isLessThan = (value.compareTo(BigInteger.valueOf(threshold)) < 0);
        }
        
        return isLessThan;
    }

    @Override
    public boolean isValid(final Object view) {
        return isLessThan((TextView) view);
    }

}
