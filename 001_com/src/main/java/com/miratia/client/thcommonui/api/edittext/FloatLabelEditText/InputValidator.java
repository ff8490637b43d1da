/*
 * Base of the validators FloatLabelEditText runs: subclasses decide in isValid, and the error
 * message set at construction, which setErrorMessage can replace, is shown and reported on
 * failure. The ValidateListener is only stored and returned here; FloatLabelEditText reports
 * through its own OnValidatedListener.
 */
package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

import android.support.annotation.NonNull;

public abstract class InputValidator {
    protected String errorMessage;
    protected ValidateListener listener;

    public InputValidator(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public InputValidator(@NonNull String errorMessage, @NonNull ValidateListener listener) {
        this.errorMessage = errorMessage;
        this.listener = listener;
    }

    abstract public boolean isValid(@NonNull CharSequence text);

    public void setErrorMessage(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }

    public ValidateListener getListener() {
        return listener;
    }

    public void setListener(ValidateListener listener) {
        this.listener = listener;
    }

    public interface ValidateListener {
        void onValidatePass();
        void onValidateFail(String errorMsg);
    }
}
