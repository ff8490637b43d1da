/*
 * Draws one dashed line through the center of the view along its full length, with a stroke as
 * thick as the view is in the other direction; color, dash length, gap and orientation can be
 * changed at run time, and each setter redraws.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A dashed line through the middle of the view, horizontal or vertical (the LinearLayout
 * orientation values). Dash length and gap are given in dp.
 */
public class DashLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int orientation = LinearLayout.HORIZONTAL;
    private float dashWidth;
    private float dashGap;

    public DashLineView(Context context) {
        super(context);
        init();
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Converts dp to pixels with the screen density, e.g. 3 dp at density 2 gives 6 px, so the
     * dash fields always hold pixels.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init() {
        dashWidth = dp(3);
        dashGap = dp(3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#DDDDDD"));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setDashColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setDashWidth(float dashWidthDp) {
        this.dashWidth = dp(dashWidthDp);
        invalidate();
    }

    public void setDashGap(float dashGapDp) {
        this.dashGap = dp(dashGapDp);
        invalidate();
    }

    /**
     * @param orientation LinearLayout.HORIZONTAL or LinearLayout.VERTICAL
     */
    public void setOrentation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built on each draw so the latest dash length and gap apply; phase 0 starts the line with
        // a full dash.
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
        path.reset();
        // Any value other than LinearLayout.VERTICAL gives a horizontal line.
        if (orientation == LinearLayout.VERTICAL) {
            // The stroke is as wide as the view and centered on it, so a 4 px wide view gets a 4
            // px stroke at x = 2 covering 0 to 4; Math.max keeps at least 1 px when the width is
            // 0.
            paint.setStrokeWidth(Math.max(1, getWidth()));
            float x = getWidth() / 2f;
            path.moveTo(x, 0);
            path.lineTo(x, getHeight());
        } else {
            paint.setStrokeWidth(Math.max(1, getHeight()));
            float y = getHeight() / 2f;
            path.moveTo(0, y);
            path.lineTo(getWidth(), y);
        }
        canvas.drawPath(path, paint);
    }
}
