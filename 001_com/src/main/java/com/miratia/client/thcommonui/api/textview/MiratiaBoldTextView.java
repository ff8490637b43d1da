/*
 * Turns on fake bold on the paint after the parent has set the app's normal typeface, so boldness
 * comes from the paint rather than from a bold font.
 */
package com.miratia.client.thcommonui.api.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MiratiaTextView whose text is drawn bold.
 */
public class MiratiaBoldTextView extends MiratiaTextView {

    public MiratiaBoldTextView(Context context) {
        super(context);
        init();
    }

    public MiratiaBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MiratiaBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from each constructor, after the superclass constructor has run.
     */
    private void init() {
        getPaint().setFakeBoldText(true);
    }
}
