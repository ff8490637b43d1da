/*
 * Passes text whose length lies between a minimum and a maximum, both inclusive. The factories fix
 * pairs such as 11 to 11 or 16 to 22, each with its own message.
 */
package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class InputLengthValidator extends InputValidator {
    private int mMinLength = 0;
    private int mMaxLength = Integer.MAX_VALUE / 4;

    public static InputLengthValidator newPhoneValidator() {
        return new InputLengthValidator("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7", 11, 11);
    }

    public static InputLengthValidator newIdCardValidator() {
        return new InputLengthValidator("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7", 18, 18);
    }

    public static InputLengthValidator newBankCardValidator() {
        return new InputLengthValidator("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u94f6\u884c\u5361\u53f7", 16, 22);
    }

    public static InputLengthValidator newLoginPswValidator() {
        return new InputLengthValidator("\u5bc6\u7801\u5fc5\u987b\u4e3a6~18\u4e3a\u5b57\u6bcd\u6570\u5b57\u7ec4\u5408", 6, 18);
    }

    public static InputLengthValidator newDealPswValidator() {
        return new InputLengthValidator("\u5bc6\u7801\u5fc5\u987b\u4e3a6\u4f4d\u6570\u5b57", 6, 6);
    }

    public InputLengthValidator(@NonNull String errorMessage, int minLength, int maxLength) {
        super(errorMessage);
        mMinLength = minLength;
        mMaxLength = maxLength;
    }

    @Override
    public boolean isValid(@NonNull CharSequence text) {
        // With minimum 6 and maximum 18, a text of 5 characters fails and 6 through 18 pass; the
        // empty check rejects empty text whenever the minimum is above 0.
        return (!TextUtils.isEmpty(text) || mMinLength <= 0)
                && text.length() >= mMinLength
                && text.length() <= mMaxLength;
    }
}
