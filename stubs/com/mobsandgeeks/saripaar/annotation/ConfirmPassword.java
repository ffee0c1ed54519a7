/*
 * Stand-in for android-saripaar's ConfirmPassword annotation: only the order that w sorts by.
 */
package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfirmPassword {
    int order();
}
