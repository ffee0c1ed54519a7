/*
 * Stand-in for android-saripaar's Rule, written from this project's callers: a check of one value
 * with the message shown when it fails.
 */
package com.mobsandgeeks.saripaar;

public abstract class Rule<T> {

    private final String failureMessage;

    public Rule(final String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public abstract boolean isValid(T t);

}
