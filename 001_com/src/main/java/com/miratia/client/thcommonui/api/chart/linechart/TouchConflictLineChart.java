package com.miratia.client.thcommonui.api.chart.linechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Line chart inside a scrolling parent: while a finger is on the chart the parent may not take
 * the touch, so dragging along the line moves the highlight instead of scrolling the page.
 */
public class TouchConflictLineChart extends LineChart {

    public TouchConflictLineChart(Context context) {
        super(context);
    }

    public TouchConflictLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchConflictLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
