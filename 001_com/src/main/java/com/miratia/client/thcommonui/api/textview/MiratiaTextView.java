/*
 * Base text view that the other text views here extend. Each constructor applies the typeface from
 * FontsUtils.getNormalTypeface, so every subclass starts from that font.
 */
package com.miratia.client.thcommonui.api.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.miratia.client.thutils.api.FontsUtils;

/**
 * TextView with the app's normal typeface.
 */
public class MiratiaTextView extends TextView {

    public MiratiaTextView(Context context) {
        super(context);
        initTypeface(context);
    }

    public MiratiaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context);
    }

    public MiratiaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface(context);
    }

    /**
     * Runs after the TextView constructor, so it replaces any typeface the layout's attributes
     * set.
     */
    private void initTypeface(Context context) {
        // Skips the custom font in the layout editor preview.
        if (!isInEditMode()) {
            setTypeface(FontsUtils.getNormalTypeface(context));
        }
    }
}
