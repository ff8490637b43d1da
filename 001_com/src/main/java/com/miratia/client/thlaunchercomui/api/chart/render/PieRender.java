/*
 * Draws one ring slice of a pie or donut. initData stores the outer radius and the hole radius and
 * sets a bounding square for each around the chart centre. drawPieItem builds a closed path from
 * the outer arc, a line in to the hole circle at the end angle and the hole arc run backwards.
 * getPieHoleRect returns the same RectF instance that initData updates in place, so a holder of it
 * sees later updates.
 */
package com.miratia.client.thlaunchercomui.api.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.miratia.client.thlaunchercomui.api.chart.PieChartData;
import com.miratia.client.thlaunchercomui.api.chart.PieChartView;

public class PieRender {

    private PieChartView mChart;

    private Paint mPaint;

    private RectF mPieRect;// 饼图区域

    private RectF mPieHoleRect;// 饼图空洞的区域

    private Path mPiePath;// 饼图的扇形区域

    private float mPieRadius;// 饼图的半径

    private float mPieHoleRadius;// 饼图空洞的半径

    public PieRender(PieChartView chart) {
        mPiePath = new Path();
        mPieRect = new RectF();
        mPieHoleRect = new RectF();

        mChart = chart;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Reads the chart centre, so it must run again whenever the centre or either radius changes.
     */
    public void initData(float radius, float holeRadius) {
        mPieRadius = radius;
        mPieHoleRadius = holeRadius;

        mPieRect.set(mChart.getCenterX() - mPieRadius, mChart.getCenterY() - mPieRadius, mChart.getCenterX() + mPieRadius, mChart.getCenterY()
                + mPieRadius);

        mPieHoleRect.set(mChart.getCenterX() - mPieHoleRadius, mChart.getCenterY() - mPieHoleRadius, mChart.getCenterX() + mPieHoleRadius, mChart.getCenterY()
                + mPieHoleRadius);
    }

    /**
     * 画一个饼图区域
     *
     * @param c
     * @param config
     * @param angle
     * @param segmentSweepAngle
     * @param endAngle
     * @param sliceSpaceOuterAngle
     */
    public void drawPieItem(Canvas c, PieChartData config, float angle, float segmentSweepAngle, float endAngle, float sliceSpaceOuterAngle) {
        mPiePath.reset();
        mPaint.setColor(config.getColor());
        // Angles are in degrees, measured clockwise from three o'clock as on the Android canvas.
        mPiePath.arcTo(mPieRect, angle, segmentSweepAngle);
        // For a start of 0 with a sweep of 90, the end angle is 90, so the point is (cx, cy +
        // holeRadius) because y grows downward. A hole radius of 0 turns the slice into a wedge
        // meeting at the centre.
        mPiePath.lineTo(mChart.getCenterX() + mPieHoleRadius * (float) Math.cos(endAngle * 0.01745329252f), mChart.getCenterY() + mPieHoleRadius * (float) Math.sin(endAngle * 0.01745329252f));
        // The negative sweep returns along the hole edge to the start angle.
        mPiePath.arcTo(mPieHoleRect, endAngle, -segmentSweepAngle);
        mPiePath.close();
        c.drawPath(mPiePath, mPaint);
    }

    /**
     * 饼图半径
     *
     * @return
     */
    public float getRadius() {
        // Holds the radius passed to the last initData call.
        return mPieRadius;
    }


    /**
     * 获取饼图空洞区域
     *
     * @return
     */
    public RectF getPieHoleRect() {
        return mPieHoleRect;
    }
}
