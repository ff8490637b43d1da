/*
 * Measures an ImageView so that its height follows its width times a settable proportion.
 * onMeasure takes the width from a bounded spec and multiplies it by heightProportion. If either
 * side comes out zero, it falls back to normal ImageView measuring. The proportion defaults to 0,
 * so the view measures like a plain ImageView until setHeightProportion gets a nonzero value.
 */
package com.miratia.client.thcommonui.api.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MiratiaImageView extends ImageView {

    /**
     * Height-to-width ratio. At 0 the computed height is 0, which sends onMeasure down the super
     * path.
     */
    private float heightProportion = 0f;

    public MiratiaImageView(Context context) {
        super(context);
    }

    public MiratiaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiratiaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does not request layout, so the new ratio applies on the next measure pass.
     */
    public void setHeightProportion(float heightProportion) {
        this.heightProportion = heightProportion;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height;
        if (width != 0) {
            // Example: width 400 and proportion 0.75 give 300. The cast truncates, so 0.999 gives
            // 399.
            height = (int) ((float) width * heightProportion);
        } else {
            height = measureHeight(heightMeasureSpec);
        }
        if (height == 0 || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(width, height);
        }
    }

    /**
     * AT_MOST is treated like EXACTLY, so the view takes the whole available width. UNSPECIFIED
     * yields 0, which forces default measuring.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                return specSize;
            case MeasureSpec.UNSPECIFIED:
            default:
                return 0;
        }
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                return specSize;
            case MeasureSpec.UNSPECIFIED:
            default:
                return 0;
        }
    }

}
