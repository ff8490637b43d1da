/*
 * Turns taps on a PieChartView into listener callbacks or slice selection. The view forwards every
 * touch event to onTouch, which feeds a GestureDetector. On a confirmed single tap, onClick and
 * then onHoleClick (for taps inside the hole) can consume it. Otherwise the tapped slice index
 * goes to setSelectedIndex. Hit testing relies on the centre and radius set by preMeasure and the
 * end angles recorded by onDraw.
 */
package com.miratia.client.thlaunchercomui.api.chart;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class PieChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private GestureDetector mGestureDetector;

    private PieChartView mChartView;

    public PieChartTouchListener(PieChartView view) {
        mChartView = view;
        mGestureDetector = new GestureDetector(mChartView.getContext(), this);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // A listener that returns true from onClick consumes the tap, and the selection is left
        // unchanged.
        if (null != mChartView.getOnPieChartListener() && mChartView.getOnPieChartListener().onClick(mChartView)) {
            return super.onSingleTapConfirmed(event);
        }

        if (isTouchInHole(event.getX(), event.getY()) && null != mChartView.getOnPieChartListener()) {
            if (mChartView.getOnPieChartListener().onHoleClick(mChartView)) {
                return super.onSingleTapConfirmed(event);
            }
        }

        // Taps in the hole also reach this if no listener takes them; taps outside the chart
        // radius give -1.
        int selectIndex = getTouchIndex(event.getX(), event.getY());
        mChartView.setSelectedIndex(selectIndex);

        return super.onSingleTapConfirmed(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true either way so the view keeps getting the event stream the detector needs to
        // confirm a tap.
        if (mGestureDetector.onTouchEvent(event)) {

            return true;
        }

        return true;
    }

    public boolean isTouchInHole(float x, float y) {
        float distance = mChartView.getDistanceToCenter(x, y);
        if (distance < mChartView.getPieHoleRadius()) {
            return true;
        }

        return false;
    }

    /**
     * 通过点击饼切面在List中Index
     *
     * @param x
     * @param y
     * @return -1为无效
     */
    public int getTouchIndex(float x, float y) {
        // Compares against the chart radius, which includes the highlight ring when highlight is
        // enabled.
        float distance = mChartView.getDistanceToCenter(x, y);
        if (distance > mChartView.getRadius()) {
            return -1;
        }

        float angle = mChartView.getAngleForPoint(x, y);

        int index = mChartView.getIndexForAngle(angle);
        return index;
    }
}
