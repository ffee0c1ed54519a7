/*
 * Stand-in for android-saripaar's Regex annotation: the field's text must match the pattern.
 */
package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Regex {
    int order();

    String pattern();

    int messageResId();
}
