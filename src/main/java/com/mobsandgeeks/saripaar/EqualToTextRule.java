/*
 * Checks that a TextView's text equals a fixed string, optionally trimmed first and compared
 * without case; isValid is the Rule entry point and hands the view to matches.
 */
package com.mobsandgeeks.saripaar;

import android.widget.TextView;

class EqualToTextRule extends Rule {

    private final boolean trimText;
    private final boolean ignoreCase;
    private final String expectedText;

    EqualToTextRule(final String message, final boolean trimText,
            final boolean ignoreCase, final String expectedText) {
        super(message);

        this.trimText = trimText;
        this.ignoreCase = ignoreCase;
        this.expectedText = expectedText;
    }
    
    /**
     * A null result from Rules.getText never matches, whatever the expected text.
     */
    public boolean matches(final TextView view) {
        boolean matches = false;

        // Trimming happens before the comparison: with trimText and ignoreCase, " ABC " becomes
        // "ABC" and matches "abc"; without trimText it does not.
        String text = Rules.getText(view, trimText);

        if (text != null) {

            if (ignoreCase) {
                matches = text.equalsIgnoreCase(expectedText);
            } else {
                matches = text.equals(expectedText);
            }
        }

        return matches;
    }
    
    @Override
    public boolean isValid(final Object view) {
        return matches((TextView) view);
    }
    
}
