/*
 * Validates a trade password entered in a float-label edit text by length alone: isValid hands the
 * text to checkUserPsw, which fails any input shorter than PSW_MINLENGHT characters.
 */
package com.miratia.client.userlogin.id;

import android.support.annotation.NonNull;

import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputValidator;

/**
 * @desc: 交易密码校验类
 */
public class TradePswValidator extends InputValidator {

    public static final int PSW_MINLENGHT = 6;

    public TradePswValidator() {
        super("");
    }

    public TradePswValidator(@NonNull String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(@NonNull CharSequence s) {
        return checkUserPsw(s.toString());
    }

    public boolean checkUserPsw(String psw) {
        boolean pass = true;
        if (psw.length() < PSW_MINLENGHT) {
            // The inherited errorMessage is set only on failure, so it keeps this text after a
            // later success. For example, "12345" fails and "123456" passes.
            errorMessage = "交易密码至少为6位";
            pass = false;
        }
        return pass;
    }
}
