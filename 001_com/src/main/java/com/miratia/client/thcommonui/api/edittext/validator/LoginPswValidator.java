/*
 * Checks a password field's length for the float-label edit text: a value passes when it has 6 to
 * 16 characters, counted as Java chars.
 */
package com.miratia.client.thcommonui.api.edittext.validator;

import android.support.annotation.NonNull;

import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputValidator;

public class LoginPswValidator extends InputValidator {
    public final static int PSW_MINLENGHT = 6;
    public final static int PSW_MAXLENGHT = 16;

    public LoginPswValidator(@NonNull String errorMessage) {
        super(errorMessage);
    }

    public LoginPswValidator() {
        super("");
    }

    @Override
    public boolean isValid(@NonNull CharSequence s) {
        return checkUserPsw(s.toString());
    }

    public boolean checkUserPsw(String input) {
        boolean result = true;
        // Both bounds are inclusive, so "abcdef" passes and "abc" fails; a failure replaces the
        // inherited errorMessage, even one given to a constructor, and a pass leaves it unchanged.
        if (input.length() < PSW_MINLENGHT || input.length() > PSW_MAXLENGHT) {
            result = false;
            errorMessage = "请输入6-16位密码";
        }
        return result;
    }
}
