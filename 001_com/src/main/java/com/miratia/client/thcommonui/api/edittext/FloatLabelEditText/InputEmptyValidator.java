/*
 * Fails only on null or zero-length text, as TextUtils.isEmpty judges it, so input of just spaces
 * passes.
 */
package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class InputEmptyValidator extends InputValidator {

    public InputEmptyValidator(@NonNull String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(@NonNull CharSequence text) {
        return !TextUtils.isEmpty(text);
    }
}
