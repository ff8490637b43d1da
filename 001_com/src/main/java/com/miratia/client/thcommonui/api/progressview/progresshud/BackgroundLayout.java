/*
 * Rounded, tinted background panel for the HUD. Each setter stores its value and rebuilds the
 * background from both stored fields, so color and corner radius can be changed in any order
 * without losing the other.
 */
package com.miratia.client.thcommonui.api.progressview.progresshud;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * Custom layout for the HUDs view.
 */
class BackgroundLayout extends LinearLayout{

    private int mBackgroundColor;
    private float mCornerRadius;

    public BackgroundLayout(Context context) {
        super(context);
        init();
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BackgroundLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //Background
        int color = mBackgroundColor = getContext().getResources().getColor(R.color.black_alpha_48);
        initBackground(color, mCornerRadius);
    }

    private void initBackground(int color, float radius) {
        // A new drawable is built on every call rather than changing the current one.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);

        gd.setColor(color);
        gd.setCornerRadius(radius);
        // Version safe setBackground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            setBackground(gd);
        else
            setBackgroundDrawable(gd);
    }

    // public view method ---------------------------------------------------------------------------------------------

    public void setCornerRadius(float radius) {
        // The argument goes through dip2px before being stored, whereas setBaseColor stores its
        // color int unchanged.
        mCornerRadius = ViewCalculateUtils.getInstance().dip2px(getContext(), radius);
        initBackground(mBackgroundColor, mCornerRadius);
    }

    public void setBaseColor(int color) {
        mBackgroundColor = color;

        initBackground(mBackgroundColor, mCornerRadius);
    }
}
