package com.miratia.client.thcommonui.api.password.gridpassword;

/**
 * Input kinds of GridPasswordView. It takes digits unless set to TEXT.
 */
public enum PasswordType {
    /** Digits only. */
    NUMBER,
    /** Any text, e.g. a picture captcha of letters and digits. */
    TEXT
}
