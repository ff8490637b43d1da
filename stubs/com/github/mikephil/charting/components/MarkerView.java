// Stand-in for MPAndroidChart 3.0.0-beta1 com.github.mikephil.charting.components.MarkerView: a view
// inflated from a layout that the chart refreshes with the selected entry and draws at that point,
// moved by the offsets the subclass gives.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Called before drawing, with the selected entry. */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** The horizontal offset from the point, given the point's x on the chart. */
    public abstract int getXOffset(float xpos);

    /** The vertical offset from the point, given the point's y on the chart. */
    public abstract int getYOffset(float ypos);

    /** Draws the marker at the point (posx, posy) moved by the offsets. */
    public void draw(Canvas canvas, float posx, float posy) {
        measureAndLayout();
        float x = posx + getXOffset(posx);
        float y = posy + getYOffset(posy);
        int saveId = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
