/*
 * White variant of THButton that loads its own drawables and text colors.
 */
package com.miratia.client.thcommonui.api.button;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.R;

public class THWhiteButton extends THButton {

    public THWhiteButton(Context context) {
        super(context);
    }

    public THWhiteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public THWhiteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces THButton.init entirely, so the 3dp top padding is not added here.
     */
    @Override
    protected void init() {
        mEnabledDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_thwhite_btn_enable);
        mDisabledDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_thwhite_btn_disable);

        mEnabledTextColor = ContextCompat.getColor(getContext(), R.color.text_primary);
        mDisabledTextColor = ContextCompat.getColor(getContext(), R.color.text_secondary_light);

        setTHEnabled(true);
    }
}
