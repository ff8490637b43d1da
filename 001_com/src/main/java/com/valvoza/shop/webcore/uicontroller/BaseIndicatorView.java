package com.valvoza.shop.webcore.uicontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of a top progress bar a host can put in place of the built-in one
 * (ValvoZaWeb's useCustomTopIndicator). ProgressDispatcher drives it through
 * {@link IndicatorController}; WebPageContainer adds it with {@link #getIndicatorLayoutParams()}.
 */
public abstract class BaseIndicatorView extends FrameLayout implements IndicatorController {

    public BaseIndicatorView(Context context) {
        super(context);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
