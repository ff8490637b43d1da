package com.miratia.client.thcommonui.api.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Single-line text that shrinks its text size until the text fits the width, but not below the
 * minimum size (AutofitTextView's fitting). The size set from the layout or setTextSize is the
 * largest size used.
 */
public class AutoSizeTextView extends AutofitTextView {

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
