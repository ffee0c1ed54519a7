/*
 * Checks that a view's text, trimmed, is a whole number equal to the expected value.
 */
package com.mobsandgeeks.saripaar;

import android.widget.TextView;

import java.math.BigInteger;

class EqualToNumberRule extends Rule {
    
    private final long expectedValue;
    
    EqualToNumberRule(final String message, final long expectedValue) {
        super(message);
        
        this.expectedValue = expectedValue;
    }
    
    public boolean matches(final TextView view) {
        boolean matches = false;
        final String text = Rules.getText(view, true);
        
        // Only plain digit strings qualify, so signs, decimals and blanks fail; BigInteger
        // compares digit strings too long for a long without overflowing.
        if (text != null && text.matches("\\d+")) {
            final BigInteger value = new BigInteger(text);

            matches = (value.compareTo(BigInteger.valueOf(expectedValue)) == 0);
        }
        
        return matches;
    }

    @Override
    public boolean isValid(final Object view) {
        return matches((TextView) view);
    }

}
