/*
 * Passes when the source is non-null and has at least one character; whitespace alone counts as
 * non-empty.
 */
package com.miratia.client.thutils.api.validate;

import android.text.TextUtils;

public class NotEmptyValidator extends AbstractValidator {

    public NotEmptyValidator(CharSequence source, String errorMessage) {
        super(source, errorMessage);
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(mSource);
    }
}
