package com.miratia.client.thcommonui.api.edittext.validator;

import android.support.annotation.NonNull;

import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputValidator;

/**
 * Character-type rule for login passwords: the password must mix at least two of letters, digits
 * and other symbols. The length rule is LoginPswValidator's.
 */
public class LoginPswTypeRuleValidator extends InputValidator {

    public LoginPswTypeRuleValidator() {
        super("");
    }

    @Override
    public boolean isValid(@NonNull CharSequence s) {
        return checkTypeRule(s.toString());
    }

    public boolean checkTypeRule(String input) {
        boolean hasLetter = false;
        boolean hasDigit = false;
        boolean hasSymbol = false;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else if (!Character.isWhitespace(c)) {
                hasSymbol = true;
            }
        }
        int kinds = (hasLetter ? 1 : 0) + (hasDigit ? 1 : 0) + (hasSymbol ? 1 : 0);
        // errorMessage is set only on failure, as in LoginPswValidator.
        if (kinds < 2) {
            errorMessage = "密码需包含字母、数字、符号中的至少两种";
            return false;
        }
        return true;
    }
}
