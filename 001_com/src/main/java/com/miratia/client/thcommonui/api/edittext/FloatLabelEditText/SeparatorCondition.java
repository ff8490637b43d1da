/*
 * Decides from a character position whether a separator goes there, with one constant each for
 * phone, bank card and identity card numbers: the phone one is true at 2 and 6, the identity one
 * at 5 and 13.
 */
package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

public interface SeparatorCondition {
    boolean addSeparator(int position);

    SeparatorCondition PHONE_SEPARATOR_CONDITION = new SeparatorCondition() {
        @Override
        public boolean addSeparator(int position) {
            return position == 2 || position == 6;
        }
    };
    SeparatorCondition BANK_CARD_SEPARATOR_CONDITION = new SeparatorCondition() {
        @Override
        public boolean addSeparator(int position) {
            // True at 3, 7, 11 and at every fourth position after.
            return (position + 1) % 4 == 0;
        }
    };

    SeparatorCondition ID_CARD_SEPARATOR_CONDITION = new SeparatorCondition() {
        @Override
        public boolean addSeparator(int position) {
            return position == 5 || position == 13;
        }
    };
}
