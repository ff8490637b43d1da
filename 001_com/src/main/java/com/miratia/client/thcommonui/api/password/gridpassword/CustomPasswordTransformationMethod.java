/*
 * Masks text for display: every character reads as the first character of the configured
 * transformation string, while the length stays the same as the source. For example, with the
 * string "*", a six-character entry is drawn as six asterisks.
 */
package com.miratia.client.thcommonui.api.password.gridpassword;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class CustomPasswordTransformationMethod extends PasswordTransformationMethod {

	private String transformation;
	
	/**
	 * The constructor is package-private, so instances can be created only from this package.
	 */
	CustomPasswordTransformationMethod(String transformation){
		this.transformation=transformation;
	}
    private class PasswordCharSequence implements CharSequence {
        private CharSequence mSource;
        PasswordCharSequence(CharSequence source){
            mSource = source;
        }

        /**
         * Ignores index. transformation must be non-empty, or charAt(0) throws
         * StringIndexOutOfBoundsException.
         */
        public char charAt(int index) {
            return  transformation.charAt(0);
        }

        /**
         * Follows the live source length, so the mask grows and shrinks as the user types.
         */
        public int length() {
            return mSource.length();
        }

        public CharSequence subSequence(int start, int end) {
            return mSource.subSequence(start, end);
        }
    }
    
    
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }
}
