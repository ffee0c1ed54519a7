/*
 * Stand-in for android-saripaar's Required annotation: the field's text must not be empty, or a
 * spinner must have a selection.
 */
package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Required {
    int order();

    int messageResId();
}
