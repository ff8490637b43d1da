/*
 * Checks that text parses as an int inside an inclusive range; empty or null text passes only when
 * acceptEmpty was set.
 */
package com.miratia.client.thutils.api.validate;

import android.text.TextUtils;

public class IntRangeValidator extends AbstractValidator{
    final int START_RANGE;
    final int END_RANGE;
    final boolean mAcceptEmpty;

    public IntRangeValidator(CharSequence source, int start,
                             int end, String errorMessage,
                             boolean acceptEmpty) {
        super(source, errorMessage);
        START_RANGE = start;
        END_RANGE = end;
        mAcceptEmpty = acceptEmpty;
    }

    @Override
    public boolean isValid() {
        if (!TextUtils.isEmpty(mSource)) {
            try {
                // Integer.parseInt rejects decimals and values beyond int range. With 1 and 10,
                // "5" passes, while "5.0" and "11" fail.
                int value = Integer.parseInt(mSource.toString());
                return value >= START_RANGE && value <= END_RANGE;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        } else if (!mAcceptEmpty) return false;
        return true;
    }
}
