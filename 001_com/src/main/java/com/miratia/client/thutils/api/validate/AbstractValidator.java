/*
 * Base of the validators: each keeps the text to check and the message shown when isValid returns
 * false.
 */
package com.miratia.client.thutils.api.validate;

public abstract class AbstractValidator {
    protected CharSequence mSource;
    protected String mErrorMessage;

    public AbstractValidator(CharSequence source, String errorMessage) {
        mSource = source;
        mErrorMessage = errorMessage;
    }

    public String getMessage() {
        return mErrorMessage;
    }

    public abstract boolean isValid();
}
