/*
 * Stand-in for android-saripaar's Rules helper, written from this project's callers (the rules and
 * Validator): reads the text that a rule checks.
 */
package com.mobsandgeeks.saripaar;

import android.widget.TextView;

final class Rules {

    /**
     * The view's text, trimmed when asked; null when the view has no text.
     */
    static String getText(final TextView view, final boolean trim) {
        final CharSequence text = view.getText();

        if (text == null || text.length() == 0) {
            return null;
        }
        return trim ? text.toString().trim() : text.toString();
    }

}
