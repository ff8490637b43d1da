/*
 * A mutable result that starts valid, with an empty error message.
 */
package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

public class VerifyResult {
    public boolean isValid = true;
    public String errorMsg = "";
}
