/*
 * Stand-in for android-saripaar's Checked annotation: only the order that w sorts by.
 */
package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Checked {
    int order();
}
