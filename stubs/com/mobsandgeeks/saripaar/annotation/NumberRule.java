/*
 * Stand-in for android-saripaar's NumberRule annotation: text, when there is any, must be a number
 * of the type that is not below lt.
 */
package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NumberRule {
    enum NumberType {
        DOUBLE, LONG
    }

    int order();

    NumberType type();

    double lt();

    int messageResId();
}
