/*
 * Draws a translucent ring segment just outside the pie for a highlighted slice. initData derives
 * the inner radius as the pie radius plus the space, adds the width to get the outer radius, and
 * sets two squares around the chart centre. drawHighlightItem traces the outer arc, draws a line
 * inward, runs the inner arc back and closes the shape. setHighlight reruns initData, but changes
 * made through getHighlight's setters only apply after initData is called again.
 */
package com.miratia.client.thlaunchercomui.api.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.miratia.client.thlaunchercomui.api.chart.PieChartData;
import com.miratia.client.thlaunchercomui.api.chart.PieChartView;
import com.miratia.client.thlaunchercomui.api.chart.Utils;

public class HighlightRender {

    private PieChartView mChart;

    private Paint mPaint;

    private RectF mHighlightRect;// 高亮区域

    private RectF mHighlightHoleRect;// 高亮空洞区域

    private Path mHighlightPath;// 高亮路径

    private float mHighlightRadius;// 高亮半径


    private float mHighlightHoleRadius;// 高亮空洞半径

    private Highlight mHighlight;


    /**
     * 高亮属性
     */
    public static class Highlight {

        /**
         * 宽度
         */
        private float mWidth;

        /**
         * 与饼图距离
         */
        private float mSpace;

        public float getWidth() {
            return mWidth;
        }

        public void setWidth(float width) {
            // Width is given in dp and stored in px.
            mWidth = Utils.convertDpToPixel(width);
        }

        public float getSpace() {
            return mSpace;
        }

        public void setSpace(float space) {
            // Space is given in dp and stored in px.
            mSpace = Utils.convertDpToPixel(space);
        }
    }

    public HighlightRender(PieChartView chart) {
        mHighlightPath = new Path();
        mHighlightRect = new RectF();
        mHighlightHoleRect = new RectF();

        mChart = chart;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        mHighlight = new Highlight();
    }

    public void initData() {
        // With a pie radius of 100, a space of 5 and a width of 10, the inner radius is 105 and
        // the outer radius is 115.
        mHighlightHoleRadius = mChart.getPieRadius() + mHighlight.getSpace();
        mHighlightRadius = mHighlightHoleRadius + mHighlight.getWidth();

        mHighlightRect.set(mChart.getCenterX() - mHighlightRadius, mChart.getCenterY() - mHighlightRadius, mChart.getCenterX() + mHighlightRadius, mChart.getCenterY()
                + mHighlightRadius);

        mHighlightHoleRect.set(mChart.getCenterX() - mHighlightHoleRadius, mChart.getCenterY() - mHighlightHoleRadius, mChart.getCenterX() + mHighlightHoleRadius, mChart.getCenterY()
                + mHighlightHoleRadius);
    }


    /**
     * 绘制高亮区域
     *
     * @param c
     * @param config
     * @param angle
     * @param segmentSweepAngle
     * @param endAngle
     */
    public void drawHighlightItem(Canvas c, PieChartData config, float angle, float segmentSweepAngle, float endAngle) {
        mPaint.setColor(config.getColor());

        mHighlightPath.reset();
        // On the freshly reset path, arcTo starts the path at the arc's start point.
        mHighlightPath.arcTo(mHighlightRect, angle, segmentSweepAngle);
        // The factor converts degrees to radians (π/180); the line goes to the inner circle at
        // endAngle.
        mHighlightPath.lineTo(mChart.getCenterX() + mHighlightHoleRadius * (float) Math.cos(endAngle * 0.01745329252f), mChart.getCenterY() + mHighlightHoleRadius * (float) Math.sin(endAngle * 0.01745329252f));
        // The negative sweep runs the inner arc back to the start angle, so the outline closes
        // into a ring piece.
        mHighlightPath.arcTo(mHighlightHoleRect, endAngle, -segmentSweepAngle);
        // Must follow setColor, which resets alpha; 100 of 255 makes the fill translucent.
        mPaint.setAlpha(100);
        mHighlightPath.close();
        c.drawPath(mHighlightPath, mPaint);
    }

    /**
     * 高亮半径
     *
     * @return
     */
    public float getRadius() {
        // Only valid once initData has run.
        return mHighlightRadius;
    }

    /**
     * 获取高亮配置
     *
     * @return
     */
    public Highlight getHighlight() {
        return mHighlight;
    }

    /**
     * 设置 高亮 配置
     */
    public void setHighlight(Highlight highlight) {
        mHighlight = highlight;

        initData();
    }

}
