package com.miratia.client.thcommonui.api.edittext.watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps an amount field well formed while it is typed: a leading "." becomes "0.", a leading zero
 * is not followed by another digit, and no more than the given number of decimal places stay.
 * Subclasses that give afterTextChanged call super in it first.
 */
public abstract class AmountTextWatcher implements TextWatcher {

    private final int decimalDigits;

    /**
     * @param decimalDigits decimal places allowed; 0 allows whole amounts only
     */
    public AmountTextWatcher(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing to remember: the fix in afterTextChanged works on the new text alone.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text may not be changed here: afterTextChanged fixes it.
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.startsWith(".")) {
            // The change below comes back through this watcher with "0." in place.
            editable.insert(0, "0");
            return;
        }
        if (text.length() > 1 && text.charAt(0) == '0' && Character.isDigit(text.charAt(1))) {
            editable.delete(0, 1);
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0) {
            int keep = decimalDigits > 0 ? dot + 1 + decimalDigits : dot;
            if (text.length() > keep) {
                editable.delete(keep, text.length());
            }
        }
    }
}
