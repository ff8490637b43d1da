/*
 * Button that shows one of two background drawables and text colors according to its own enabled
 * flag, on top of the repeat-click protected button. Constructors call init, which subclasses
 * override to load their own pairs, and setTHEnabled applies the pair matching the flag. setRound
 * swaps in rounded drawables and reapplies the current state.
 */
package com.miratia.client.thcommonui.api.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class THButton extends MiratiaRepeatClickProtectButton {

    /**
     * The enabled and disabled looks that setTHEnabled switches between; subclasses replace them
     * in their own init.
     */
    protected Drawable mEnabledDrawable;
    protected Drawable mDisabledDrawable;

    protected int mEnabledTextColor;
    protected int mDisabledTextColor;

    protected boolean mTHEnable;

    public THButton(Context context) {
        super(context);
        init();
    }

    public THButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public THButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // Adds 3dp to the existing top padding, so each run of this init adds another 3dp;
        // subclasses that override init without calling it get no extra padding.
        setPadding(getPaddingLeft(), getPaddingTop() + ViewCalculateUtils.getInstance().dip2px(getContext(), 3), getPaddingRight(), getPaddingBottom());
        mEnabledDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_th_btn_enable);
        mDisabledDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_th_btn_disable);

        mEnabledTextColor = ContextCompat.getColor(getContext(), R.color.white);
        mDisabledTextColor = ContextCompat.getColor(getContext(), R.color.text_secondary);

        setTHEnabled(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The look is updated before the real enabled state, and an override of setTHEnabled
        // decides what that look is.
        setTHEnabled(enabled);
        super.setEnabled(enabled);
    }

    /**
     * Changes only colors and background, not whether the view takes clicks; setEnabled does both.
     */
    public void setTHEnabled(boolean enabled) {
        mTHEnable = enabled;
        if (mTHEnable) {
            setTextColor(mEnabledTextColor);
            setBackground(mEnabledDrawable);
        } else {
            setTextColor(mDisabledTextColor);
            setBackground(mDisabledDrawable);
        }
    }

    public void setRound() {
        mEnabledDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_th_rount_btn_enable);
        mDisabledDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_th_round_btn_disable);
        // Reapplies the current flag so the new rounded drawable shows at once.
        setTHEnabled(mTHEnable);
    }

    public boolean isTHEnable() {
        return mTHEnable;
    }

}
