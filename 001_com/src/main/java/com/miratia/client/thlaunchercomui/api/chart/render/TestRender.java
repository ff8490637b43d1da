/*
 * Draws debug guide lines over the chart with a stroke paint. drawCenterLine draws a red cross
 * through the centre, reaching getRadius in each direction, and logs the centre with Log.e under
 * the tag "Test". For a given angle, drawTest draws in black a line from the centre to the pie's
 * edge, a projection line from that edge point to one axis, a line to a point derived from half
 * the pie radius, and a 10 px circle at the edge point.
 */
package com.miratia.client.thlaunchercomui.api.chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.miratia.client.thlaunchercomui.api.chart.PieChartView;

public class TestRender {

    private PieChartView mChart;

    private Paint mTestPaint;

    public TestRender(PieChartView chart) {
        mChart = chart;
        mTestPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTestPaint.setStyle(Paint.Style.STROKE);
        mTestPaint.setColor(Color.BLACK);
    }

    /**
     * 绘制 中心线
     */
    public void drawCenterLine(Canvas c) {

        // Set on every call because drawTest switches the same paint to black.
        mTestPaint.setColor(Color.RED);

        Log.e("Test", "drawCenterLine centerX : " + mChart.getCenterX() + " centerY : " + mChart.getCenterY());

        // 纵向
        c.drawLine(mChart.getCenterX(), mChart.getCenterY() - mChart.getRadius(), mChart.getCenterX(), mChart.getCenterY() + mChart.getRadius(), mTestPaint);

        // 横向
        c.drawLine(mChart.getCenterX() - mChart.getRadius(), mChart.getCenterY(), mChart.getCenterX() + mChart.getRadius(), mChart.getCenterY(), mTestPaint);


    }


    /**
     * 绘制 测试辅助线
     */
    public void drawTest(Canvas c, float tempWidth, float tempHeight, float angle, int a, int b) {

        mTestPaint.setColor(Color.BLACK);

        //斜边的位置
        float beginXdis = mChart.getPieRadius() * (float) Math.cos(angle * 0.017453292f);
        // Offsets of the pie's edge point from the centre; the factor converts degrees to radians.
        float beginYdis = mChart.getPieRadius() * (float) Math.sin(angle * 0.017453292f);


        //斜边
        c.drawLine(mChart.getCenterX(), mChart.getCenterY(), mChart.getCenterX() + beginXdis, mChart.getCenterY() + beginYdis, mTestPaint);

        // 内部小圆
        float smallR = mChart.getPieRadius() * 0.5f;

        // 内部圆心
        float smallBeginXDis;
        float smallBeginYDis;
        // The quadrant comes from the offset signs. Each branch keeps one edge coordinate and
        // solves the other from smallR² = x² + y². At an angle of 80 with radius 100, x = 17.4 is
        // kept and y = √(2500 − 302) ≈ 46.9. At an angle of 0, the else branch keeps y = 0 and
        // gives x = 50.
        if (beginXdis > 0 && beginYdis > 0) {
            smallBeginYDis = (float) Math.sqrt((smallR * smallR - beginXdis * beginXdis));
            smallBeginXDis = beginXdis;
        } else if (beginXdis < 0 && beginYdis > 0) {
            smallBeginXDis = -(float) Math.sqrt((smallR * smallR - beginYdis * beginYdis));
            smallBeginYDis = beginYdis;
        } else if (beginXdis < 0 && beginYdis < 0) {
            smallBeginYDis = -(float) Math.sqrt((smallR * smallR - beginXdis * beginXdis));
            smallBeginXDis = beginXdis;
        } else {
            smallBeginXDis = (float) Math.sqrt((smallR * smallR - beginYdis * beginYdis));
            smallBeginYDis = beginYdis;
        }

        // True in (90, 180) and (270, 360): angle 120 draws a horizontal line to the vertical
        // axis, and angle 45 draws a vertical line to the horizontal axis.
        boolean isXBig = (angle > 90 && angle < 180) || (angle > 270 && angle < 360);

        // 横向
        if (isXBig) {
            c.drawLine(mChart.getCenterX() + beginXdis, mChart.getCenterY() + beginYdis, mChart.getCenterX(), mChart.getCenterY() + beginYdis, mTestPaint);

        } else {
            // 纵向
            c.drawLine(mChart.getCenterX() + beginXdis, mChart.getCenterY() + beginYdis, mChart.getCenterX() + beginXdis, mChart.getCenterY(), mTestPaint);
        }

        c.drawLine(mChart.getCenterX(), mChart.getCenterY(), mChart.getCenterX() + smallBeginXDis, mChart.getCenterY() + smallBeginYDis, mTestPaint);
        // Marks the edge point with a fixed 10 px circle.
        c.drawCircle(mChart.getCenterX() + beginXdis, mChart.getCenterY() + beginYdis, 10, mTestPaint);
    }

}
