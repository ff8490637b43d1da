/*
 * Shows one line of text at a time and animates each change: the switcher keeps two item views,
 * and show() writes into the hidden one before swapping it in, so the old text slides out as the
 * new text slides in.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.miratia.client.trade.R;

/**
 * 轮播Name TextView
 * <p>
 * 基于ViewSwitcher 实现
 */

public class RollingTextView extends ViewSwitcher {
    private final int DEFAULT_ANIM_RES_IN = R.anim.in_bottom;
    private final int DEFAULT_ANIM_RES_OUT = R.anim.out_top;
    private final long DEFAULT_ANIM_DURATION = 600L;
    private long mInAnimDuration = DEFAULT_ANIM_DURATION;
    private long mOutAnimDuration = DEFAULT_ANIM_DURATION;

    public RollingTextView(Context context) {
        super(context);
        init();
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The animations are loaded and timed only here, so the duration fields take effect only
     * through this method.
     */
    private void init() {
        setInAnimation(getContext(), DEFAULT_ANIM_RES_IN);
        setOutAnimation(getContext(), DEFAULT_ANIM_RES_OUT);

        getInAnimation().setDuration(mInAnimDuration);
        getOutAnimation().setDuration(mOutAnimDuration);

        // ViewSwitcher calls the factory to build its two children, and each must contain a
        // TextView with id fund_name_tv for show() to work.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return generateItemView();
            }
        });
    }

    private View generateItemView() {
        return LayoutInflater.from(getContext())
                .inflate(R.layout.item_rolling_text, null);
    }

    public void show(String text) {
        // getNextView() is the hidden child, so its text is changed before it becomes visible.
        TextView rollingTextView = (TextView) getNextView().findViewById(R.id.fund_name_tv);
        rollingTextView.setText(text);
        showNext();
    }
}
