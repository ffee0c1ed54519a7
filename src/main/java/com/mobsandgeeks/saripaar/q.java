package com.mobsandgeeks.saripaar;

import android.widget.TextView;

class q extends Rule {

    private final boolean a;
    private final boolean b;
    private final String c;

    q(final String message, final boolean trimText,
            final boolean ignoreCase, final String expectedText) {
        super(message);

        this.a = trimText;
        this.b = ignoreCase;
        this.c = expectedText;
    }
    
    /**
     * A null result from Rules.b never matches, whatever the expected text.
     */
    public boolean a(final TextView view) {
        boolean matches = false;

        String text = Rules.b(view, a);

        if (text != null) {

            // With ignoreCase set, "ABC" matches an expected "abc". Otherwise case must agree too.
            if (b) {
                matches = text.equalsIgnoreCase(c);
            } else {
                matches = text.equals(c);
            }
        }

        return matches;
    }
    
    @Override
    public boolean isValid(final Object view) {
        return a((TextView) view);
    }
    
}
