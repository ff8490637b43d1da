/*
 * Draws the floating value bubble for the selected point of the profit chart. refreshContent
 * restyles the bubble for the new entry, and the chart library uses getXOffset and getYOffset to
 * place it relative to that point. Near the right edge of the chart, getXOffset flips the bubble
 * to the left of the point and switches which circle and triangle are visible. Measured sizes are
 * cached in fields once they are non-zero.
 */
package com.miratia.client.thcommonui.api.chart.linechart;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class TotalProfitLineChartMarkerView extends MarkerView {

    private Context mContext;
    private TextView tvYVal;
    private ImageView imgCircle;
    private ImageView imgCircleRight;
    private ImageView imgTriangleLeft;
    private ImageView imgTriangleRight;
    /**
     * 图表rightMargin的两倍, 用于从屏幕宽度中减去以得到图表宽度
     */
    private int chartRightMargin;
    private int screenWidth;
    /**
     * Screen width minus chartRightMargin, computed on first use in getXOffset.
     */
    private int chartWidth;
    private int height;
    private int imgCircleWidth;
    /**
     * 圆点的宽度的一半(让指示点圆心在x轴线上)
     */
    private int imgCircleWidthHalf;
    /**
     * 圆点的leftMargin
     */
    private int imgCircleMargin;
    /**
     * Cached vertical offset; zero means it has not been computed yet.
     */
    private int yOffSize;

    /**
     * The chart must have FrameLayout.LayoutParams, or the cast below throws ClassCastException.
     */
    public TotalProfitLineChartMarkerView(Context context, Chart view) {
        super (context, R.layout.custom_marker_view);
        mContext = context;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        this.chartRightMargin = layoutParams.rightMargin * 2;

        tvYVal = (TextView) findViewById(R.id.tvYVal);
        imgCircle = (ImageView) findViewById(R.id.imgCircle);
        imgCircleRight = (ImageView) findViewById(R.id.imgCircleRight);
        imgTriangleLeft = (ImageView) findViewById(R.id.imgTriangleLeft);
        imgTriangleRight = (ImageView) findViewById(R.id.imgTriangleRight);

        screenWidth = ScreenUtil.getInstance().getScreenWidth(mContext);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Colors the bubble and both triangles red for a positive Y, green for a negative Y and gray
     * for zero. The text is the value to two decimals, passed through
     * TextStyleConvertUtils.getSignedValue.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (MathUtils.isGreaterThan(e.getY(), 0.0)) {
            tvYVal.setBackgroundResource(R.drawable.rectangle_markview_red);
            imgTriangleLeft.setBackgroundResource(R.drawable.triangle_markview_red);
            imgTriangleRight.setBackgroundResource(R.drawable.triangle_markview_red);
        } else if (MathUtils.isLessThan(e.getY(), 0.0)) {
            tvYVal.setBackgroundResource(R.drawable.rectangle_markview_green);
            imgTriangleLeft.setBackgroundResource(R.drawable.triangle_markview_green);
            imgTriangleRight.setBackgroundResource(R.drawable.triangle_markview_green);
        } else {
            tvYVal.setBackgroundResource(R.drawable.rectangle_markview_gray);
            imgTriangleLeft.setBackgroundResource(R.drawable.triangle_markview_gray);
            imgTriangleRight.setBackgroundResource(R.drawable.triangle_markview_gray);
        }
        tvYVal.setText(TextStyleConvertUtils.getSignedValue(MathUtils.getDecimalString(e.getY(), 2)));
    }

    @Override
    public int getXOffset(float xpos) {
        // Sizes are read lazily because views report zero width before layout; a zero result is
        // read again on the next call.
        if (imgCircleWidthHalf == 0) {
            imgCircleWidth = imgCircle.getWidth();
            imgCircleWidthHalf = imgCircleWidth / 2;
        }
        if (imgCircleMargin == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgCircle.getLayoutParams();
            imgCircleMargin = layoutParams.leftMargin;
        }
        if (chartWidth == 0) {
            chartWidth = screenWidth - chartRightMargin;
        }
        final int popWidth = tvYVal.getWidth();
        final int x;
        // Example: with chartWidth 1000 and a 200 px bubble, a point at x 850 would overflow, so
        // the bubble flips to the left side.
        if ((xpos + popWidth) > chartWidth) { // 显示在左边
            setOvalAndTriangleRight();

            // Moves the bubble left by its full width, then back by half the circle width and the
            // circle margin; with popWidth 200, half width 8 and margin 4, the offset is -188.
            x = - popWidth + imgCircleWidthHalf + imgCircleMargin;
        } else {
            setOvalAndTriangleLeft();
            // Shifts left by half the circle width plus its left margin, so the circle's centre
            // sits on the point; 8 + 4 gives -12.
            x = - imgCircleWidthHalf - imgCircleMargin;
        }
        return x;
    }

    @Override
    public int getYOffset(float ypos) {
        if (imgCircleWidthHalf == 0) {
            imgCircleWidth = imgCircle.getWidth();
            imgCircleWidthHalf = imgCircleWidth / 2;
        }
        if (height == 0) {
            height = getHeight();
        }

        // Places the bubble's bottom half a circle below the point: with height 60 and half width
        // 8, the offset is -52.
        if (yOffSize == 0) {
            yOffSize = imgCircleWidthHalf - height;
        }
        return yOffSize;
    }

    /**
     * Each pair is swapped only when the wanted view is not yet visible. INVISIBLE rather than
     * GONE keeps the hidden view's space, so the bubble's size stays the same on either side.
     */
    private void setOvalAndTriangleLeft() {
        if (imgCircle.getVisibility() != View.VISIBLE) {
            imgCircle.setVisibility(VISIBLE);
            imgCircleRight.setVisibility(INVISIBLE);
        }
        if (imgTriangleLeft.getVisibility() != View.VISIBLE) {
            imgTriangleLeft.setVisibility(VISIBLE);
            imgTriangleRight.setVisibility(INVISIBLE);
        }
    }

    /**
     * Mirror of setOvalAndTriangleLeft, used when the bubble sits to the left of the point.
     */
    private void setOvalAndTriangleRight() {
        if (imgCircleRight.getVisibility() != View.VISIBLE) {
            imgCircle.setVisibility(INVISIBLE);
            imgCircleRight.setVisibility(VISIBLE);
        }
        if (imgTriangleRight.getVisibility() != View.VISIBLE) {
            imgTriangleRight.setVisibility(VISIBLE);
            imgTriangleLeft.setVisibility(INVISIBLE);
        }
    }
}
