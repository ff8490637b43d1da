/*
 * Tab strip that draws the selected-tab indicator as a small upward triangle instead of the
 * default bar. The constructor registers this class as its own indicator provider, colours it with
 * the background colour resource and sets a 10dp thickness. drawIndicator then builds the triangle
 * from the tab bounds, the thickness and a fixed 24dp base width.
 */
package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thlaunchercomui.api.smarttablayout.SmartTabLayout;
import com.miratia.client.thlaunchercomui.api.smarttablayout.ThTabLayout;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 为了在底部加个小三角形，所以继承改写一下
 *
 */

public class FundTabLayout extends ThTabLayout implements SmartTabLayout.IndicatorProvider {

    /**
     * Base width of the triangle in pixels; it does not depend on the tab's width.
     */
    private int mIndicatorWidth;

    public FundTabLayout(Context context) {
        this(context, null);
    }

    public FundTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSelectedIndicatorColors(ContextCompat.getColor(context, R.color.background));
        setCustomIndicator(this);
        mIndicatorWidth = ViewCalculateUtils.getInstance().dip2px(context, 24);
        setIndicatorThickness(ViewCalculateUtils.getInstance().dip2px(context, 10));
    }

    @Override
    public void drawIndicator(Canvas canvas, int left, int right, int bottom, float indicatorThickness, int selectedIndicatorColor, Paint selectedIndicatorPaint) {
        selectedIndicatorPaint.setColor(selectedIndicatorColor);

        // For a tab from 100 to 200 the apex sits at x 150, and the base runs 12dp either side of
        // it.
        float centerX = (left + right) / 2f;
        // The base lies half the thickness below bottom and the apex half above it, so the
        // triangle's height equals indicatorThickness.
        float triangleBottom = bottom + indicatorThickness / 2;
        Path path = new Path();
        path.moveTo(centerX - mIndicatorWidth / 2f, triangleBottom);
        path.lineTo(centerX, bottom - indicatorThickness / 2);
        path.lineTo(centerX + mIndicatorWidth / 2f, triangleBottom);
        path.close();
        canvas.drawPath(path, selectedIndicatorPaint);
    }
}
