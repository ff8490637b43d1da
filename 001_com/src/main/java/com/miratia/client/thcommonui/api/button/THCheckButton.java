/*
 * Check-style button that reuses THButton's enabled and disabled drawables and colors as its
 * checked and unchecked looks, with a TickDrawable placed left of the text. setChecked switches
 * the look and starts or stops the tick. setTHEnabled only records the flag, so enabling leaves
 * the checked look alone. onDraw shifts the canvas so the text sits centered with the tick to its
 * left.
 */
package com.miratia.client.thcommonui.api.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.drawable.TickDrawable;

public class THCheckButton extends THButton {

    private TickDrawable mTickDrawable;
    private boolean isChecked;

    public THCheckButton(Context context) {
        super(context);
        init();
    }

    public THCheckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public THCheckButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs twice per construction: THButton's constructor dispatches here, then this class's
     * constructor calls it again, creating a second TickDrawable that replaces the first. It does
     * not call THButton.init, so no extra top padding is added.
     */
    @Override
    protected void init() {
        // 低版本使用软件绘制
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setGravity(Gravity.CENTER_VERTICAL);
        mEnabledDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_th_check_btn_checked);
        mDisabledDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_th_check_btn_unchecked);

        mEnabledTextColor = ContextCompat.getColor(getContext(), R.color.primary);
        mDisabledTextColor = ContextCompat.getColor(getContext(), R.color.text_primary);

        mTickDrawable = new TickDrawable(ContextCompat.getColor(getContext(), R.color.primary));
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; without bounds the tick would not show.
        mTickDrawable.setBounds(0, 0, mTickDrawable.getMinimumWidth(), mTickDrawable.getMinimumHeight());
        setCompoundDrawablePadding(20);
        setCompoundDrawables(mTickDrawable, null, null, null);

        // Applies the stored state to the fresh drawable and look; on first construction this is
        // unchecked.
        setChecked(isChecked);
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        if (isChecked) {
            setTextColor(mEnabledTextColor);
            setBackground(mEnabledDrawable);
            mTickDrawable.setChecked(true);
            mTickDrawable.start();
        } else {
            setTextColor(mDisabledTextColor);
            setBackground(mDisabledDrawable);
            mTickDrawable.stop();
            mTickDrawable.setChecked(false);
        }
    }

    /**
     * The enabled and disabled looks hold the checked and unchecked ones here, so enabling keeps
     * the look that setChecked gave.
     */
    @Override
    public void setTHEnabled(boolean enabled) {
        mTHEnable = enabled;
    }

    /**
     * Reads the state from the tick drawable rather than the field, and returns false before the
     * drawable exists.
     */
    public boolean isChecked() {
        if (mTickDrawable == null) {
            return false;
        }
        return mTickDrawable.isChecked();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getCompoundDrawables()[0];

        if (drawable != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawable.getIntrinsicWidth();
            // Shifts so that the text, not text plus tick, is centered, e.g. width 600, text 200,
            // padding 20, tick 40 gives 200 - 20 - 40 = 140, and the text then starts at 140 + 40
            // + 20 = 200.
            canvas.translate((getWidth() - textWidth) / 2 - drawablePadding - drawableWidth, 0);
        }

        super.onDraw(canvas);
    }
}
