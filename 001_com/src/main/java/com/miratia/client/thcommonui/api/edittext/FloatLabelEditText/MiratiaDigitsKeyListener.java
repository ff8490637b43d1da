package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key listener that lets only the given characters through. The keyboard shown follows the input
 * type, a plain text keyboard unless setInputType says otherwise.
 */
public class MiratiaDigitsKeyListener extends NumberKeyListener {

    private final char[] acceptedChars;
    private int inputType = InputType.TYPE_CLASS_TEXT;

    private MiratiaDigitsKeyListener(String accepted) {
        this.acceptedChars = accepted == null ? new char[0] : accepted.toCharArray();
    }

    /**
     * A new listener for the characters in accepted; each call gets its own instance, since the
     * input type can be changed per field.
     */
    public static MiratiaDigitsKeyListener getInstance(String accepted) {
        return new MiratiaDigitsKeyListener(accepted);
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    @Override
    protected char[] getAcceptedChars() {
        return acceptedChars;
    }

    @Override
    public int getInputType() {
        return inputType;
    }
}
