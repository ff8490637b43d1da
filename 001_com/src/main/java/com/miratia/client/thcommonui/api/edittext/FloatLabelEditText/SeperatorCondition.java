/*
 * Decides after which character positions a formatted input shows a separator. There is one rule
 * each for phone, bank card and ID card numbers. Each rule is a pure check on an index.
 */
package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public interface SeperatorCondition {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    boolean addSeperator(int index);

    SeperatorCondition PhoneSeperatorCondition = new SeperatorCondition() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public boolean addSeperator(int index) {
            // True only for 2 and 6. With a separator after each such zero-based index, 11 digits
            // split into groups of 3, 4 and 4.
            return index == 2 || index == 6;
        }
    };
    SeperatorCondition BankCardSeperatorCondition = new SeperatorCondition() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public boolean addSeperator(int index) {
            // True for 3, 7, 11 and so on, which gives groups of four characters.
            return (index + 1) % 4 == 0;
        }
    };
    SeperatorCondition IdCardSeperatorCondition = new SeperatorCondition() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public boolean addSeperator(int index) {
            // True only for 5 and 13. With a separator after each, 18 characters split into groups
            // of 6, 8 and 4.
            return index == 5 || index == 13;
        }
    };
}
