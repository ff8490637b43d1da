/*
 * A FrameLayout that only adds the shadow drawable as its background, so the wrapped children are
 * drawn over it.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 将包裹的控件加上阴影效果
 */
public class ShadowContainer extends FrameLayout {
    private static final int DEFAULT_PADDING = 5;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors end here, so the background is set whether the view is built in code or
        // from XML; a later setBackground call replaces it.
        this.setBackgroundResource(R.drawable.shadow_drawable);
    }
}
