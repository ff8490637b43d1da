/*
 * Draws a legend column to the right of the pie, with a coloured circle, a label and a formatted
 * value for each entry. drawLegend splits the chart rect's height, minus the top and bottom
 * offsets, into equal rows and draws one item centred in each row. Across all draws the renderer
 * keeps the widest label seen, so that values line up, and the farthest distance any value text
 * reaches past the chart rect's right edge. Both values only grow. After each item it requests a
 * new layout pass from the chart view.
 */
package com.miratia.client.thlaunchercomui.api.chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.miratia.client.thlaunchercomui.api.chart.Formatter;
import com.miratia.client.thlaunchercomui.api.chart.PieChartData;
import com.miratia.client.thlaunchercomui.api.chart.PieChartView;
import com.miratia.client.thlaunchercomui.api.chart.Utils;

import java.util.List;

public class LegendRender {

    private PieChartView mChart;

    protected Paint mCirclePaint;

    protected Paint mLegendTextPaint;

    /**
     * Largest overflow of value text past chartRect.right; it starts at 0, so only positive
     * overflow is recorded, and it is never reduced.
     */
    private float mWidth;

    private float mLegendHeight;

    private float mLegendItemHeight;

    /**
     * Widest label seen so far, measured at the value text size; it is never reset.
     */
    private float mLabelWidth;

    private Legend mLegend;

    public LegendRender(PieChartView chart) {
        mChart = chart;

        mLegend = new Legend();

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mLegendTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mLegendTextPaint.setColor(Color.BLACK);
    }

    public void drawLegend(Canvas c, List<PieChartData> dataList) {
        // With a chart rect 300 tall, a top offset of 20 and a bottom offset of 10, 270 px are
        // shared out.
        mLegendHeight = mChart.getChartRect().height() - mLegend.getTopOffset() - mLegend.getBottomOffset();
        int size = dataList.size();
        // Three entries give 90 px rows with centres at 65, 155 and 245. An empty list divides by
        // zero in float, which throws nothing, and the loop below draws nothing.
        mLegendItemHeight = mLegendHeight / size;

        for (int i = 0; i < size; i++) {
            // Passes the row's vertical centre.
            drawLegendItem(c, dataList.get(i), mLegend.getTopOffset() + mLegendItemHeight / 2 + mLegendItemHeight * i);
        }

    }

    private void drawLegendItem(Canvas c, PieChartData data, float height) {
        // 先画圆
        mCirclePaint.setColor(data.getColor());
        // The circle's left edge sits the left offset past the chart radius to the right of the
        // centre, because the circle radius is added to reach its centre.
        float circleLeft = mLegend.getLeftOffset() + mChart.getCenterX() + mChart.getRadius() + mLegend.getCircleRadius();

        c.drawCircle(circleLeft, height, mLegend.getCircleRadius(), mCirclePaint);

        // 说明文字
        mLegendTextPaint.setTextSize(mLegend.getLabelTextSize());
        mLegendTextPaint.setColor(mLegend.getLabelTextColor());
        float labelLeftText = circleLeft + mLegend.getForm2TextSpace();
        // The label starts at the circle's right edge plus the form-to-text space, drawn with the
        // paint's default left alignment.
        float labelX = mLegend.getCircleRadius() + labelLeftText;
        // 文字基线，按说明文字的字号计算，数值也沿用
        float textY = height + Utils.calcTextHeight(mLegendTextPaint, "ABC") / 2;
        c.drawText(data.getLabel(), labelX, textY, mLegendTextPaint);

        // 数值
        mLegendTextPaint.setTextSize(mLegend.getValueTextSize());
        mLegendTextPaint.setColor(mLegend.getValueTextColor());

        // Measured after switching to the value text size, and only ever raised, so every row's
        // value starts at the same x.
        mLabelWidth = mLabelWidth < Utils.calcTextWidth(mLegendTextPaint, data.getLabel()) ? Utils.calcTextWidth(mLegendTextPaint, data.getLabel()) : mLabelWidth;

        float valueLeftText = mLabelWidth + labelX + mLegend.getLabel2ValueSpace();
        // A value formatter must be set on the Legend before drawing.
        c.drawText(mLegend.getValueFormatter().getText(data),
                valueLeftText, textY, mLegendTextPaint);

        // Positive when the value text ends past the chart rect's right edge.
        float drawEndX = valueLeftText + Utils.calcTextWidth(mLegendTextPaint, mLegend.getValueFormatter().getText(data)) - mChart.getChartRect().right;


        mWidth = drawEndX > mWidth ? drawEndX : mWidth;

        mChart.requestLayout();


    }

    /**
     * 设置 图例 配置
     */
    public void setLegend(Legend l) {
        // Replaces the whole configuration; it is read at the next draw.
        mLegend = l;
    }

    public float getWidth() {
        return mWidth;
    }

    /**
     * Legend configuration. Every size and offset setter takes dp and stores px, while colours and
     * the formatter are stored as given. Until set, sizes and colours are 0 and the formatter is
     * null.
     */
    public static class Legend {

        private float mCircleRadius;

        private float mForm2TextSpace;

        private float mLabel2ValueSpace;

        private float mLabelTextSize;

        private float mValueTextSize;

        private int mLabelTextColor;

        private int mValueTextColor;

        private Formatter mValueFormatter;

        private float mTopOffset;

        private float mBottomOffset;

        private float mLeftOffset;

        private float mRightOffset;

        public float getLeftOffset() {
            return mLeftOffset;
        }

        public void setLeftOffset(float leftOffset) {
            mLeftOffset = Utils.convertDpToPixel(leftOffset);
        }

        public float getTopOffset() {
            return mTopOffset;
        }

        public void setTopOffset(float topOffset) {
            mTopOffset = Utils.convertDpToPixel(topOffset);
        }

        public float getRightOffset() {
            return mRightOffset;
        }

        public void setRightOffset(float rightOffset) {
            mRightOffset = Utils.convertDpToPixel(rightOffset);
        }

        public float getBottomOffset() {
            return mBottomOffset;
        }

        public void setBottomOffset(float bottomOffset) {
            mBottomOffset = Utils.convertDpToPixel(bottomOffset);
        }

        public float getCircleRadius() {
            return mCircleRadius;
        }

        public void setCircleRadius(float circleRadius) {
            mCircleRadius = Utils.convertDpToPixel(circleRadius);
        }

        public float getForm2TextSpace() {
            return mForm2TextSpace;
        }

        public void setForm2TextSpace(float form2TextSpace) {
            mForm2TextSpace = Utils.convertDpToPixel(form2TextSpace);
        }

        public float getLabel2ValueSpace() {
            return mLabel2ValueSpace;
        }

        public void setLabel2ValueSpace(float label2ValueSpace) {
            mLabel2ValueSpace = Utils.convertDpToPixel(label2ValueSpace);
        }

        public float getLabelTextSize() {
            return mLabelTextSize;
        }

        public void setLabelTextSize(float labelTextSize) {
            mLabelTextSize = Utils.convertDpToPixel(labelTextSize);
        }

        public float getValueTextSize() {
            return mValueTextSize;
        }

        public void setValueTextSize(float valueTextSize) {
            mValueTextSize = Utils.convertDpToPixel(valueTextSize);
        }

        public int getLabelTextColor() {
            return mLabelTextColor;
        }

        public void setLabelTextColor(int labelTextColor) {
            mLabelTextColor = labelTextColor;
        }

        public int getValueTextColor() {
            return mValueTextColor;
        }

        public void setValueTextColor(int valueTextColor) {
            mValueTextColor = valueTextColor;
        }

        public Formatter getValueFormatter() {
            return mValueFormatter;
        }

        public void setValueFormatter(Formatter valueFormatter) {
            mValueFormatter = valueFormatter;
        }
    }
}
