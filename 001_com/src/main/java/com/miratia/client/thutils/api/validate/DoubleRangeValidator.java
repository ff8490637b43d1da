/*
 * Checks that text parses as a double inside an inclusive range; empty or null text passes only
 * when acceptEmpty was set.
 */
package com.miratia.client.thutils.api.validate;

import android.text.TextUtils;

public class DoubleRangeValidator extends AbstractValidator {
    final double START_RANGE;
    final double END_RANGE;
    final boolean mAcceptEmpty;

    public DoubleRangeValidator(CharSequence source, double start,
                                double end, String errorMessage,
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
                // Both bounds are inclusive. With 0 and 100, "100" passes, "100.5" fails, and
                // "abc" fails after its stack trace is printed.
                double value = Double.parseDouble(mSource.toString());
                return value >= START_RANGE && value <= END_RANGE;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        } else if (!mAcceptEmpty) return false;
        return true;
    }
}
