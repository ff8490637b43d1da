/*
 * Masks text for display by wrapping it in a CharSequence that reports every character as the mask
 * character except spaces, which stay visible, so space-separated groups keep their layout while
 * typed digits are hidden.
 */
package com.miratia.client.thcommonui.api.edittext;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class ThPasswordTransformationMethod extends PasswordTransformationMethod {
    /**
     * DOT is the default mask; setMaskChar changes it for every later read through this instance.
     */
    private static char DOT = '\u2022';
    private char maskChar = DOT;

    public void setMaskChar(char maskChar) {
        this.maskChar = maskChar;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    private class PasswordCharSequence implements CharSequence{

        private CharSequence mSource;

        PasswordCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public char charAt(int index) {
            return mSource.charAt(index) == ' ' ? ' ' : maskChar;
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Substrings are wrapped again so they stay masked.
            return new PasswordCharSequence(mSource.subSequence(start, end));
        }
    }
}
