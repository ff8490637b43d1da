/*
 * Draws a fixed-height horizontal divider line on a white background. Its insets are kept in its
 * own fields rather than in View padding: 20dp on each side and 6dp above and below. The measured
 * height is always top inset + bottom inset + stroke width, and the line is drawn at the top
 * inset.
 */
package com.pelrolio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class DividerView extends View {

    private Paint mPaint;
    private int strokeWidth;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    public DividerView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(ContextCompat.getColor(context, R.color.divider));
        // The 0.5dp stroke is stored as an int pixel count because it also adds to the measured
        // height.
        strokeWidth = ViewCalculateUtils.getInstance().dip2px(context, 0.5f);
        mPaint.setStrokeWidth(strokeWidth);
        paddingLeft = ViewCalculateUtils.getInstance().dip2px(context, 20f);
        paddingRight = paddingLeft;
        paddingTop = ViewCalculateUtils.getInstance().dip2px(context, 6f);
        paddingBottom = ViewCalculateUtils.getInstance().dip2px(context, 6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line spans the width minus the 20dp side insets, at y = paddingTop.
        canvas.drawLine(paddingLeft, paddingTop, getWidth() - paddingRight, paddingTop, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored and the view always reports its fixed height; the width
        // follows the spec size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), paddingTop + paddingBottom + strokeWidth);
    }
}
