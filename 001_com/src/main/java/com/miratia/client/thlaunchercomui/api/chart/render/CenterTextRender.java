/*
 * Lays out and draws lines of text inside the pie's hole, clipped to an oval. initData takes the
 * hole rect, insets it by the hole space, shrinks any single-line text that is too wide using the
 * binary search in getFontSize, stores each text's draw size and computes the top of the
 * vertically centred block. It also rebuilds the oval clip path. drawCenterText then draws with
 * those stored draw sizes, so initData must run after any change to the texts or the hole.
 * setCenterTexts reruns initData with the hole rect kept from the last initData call, so that call
 * must come first.
 */
package com.miratia.client.thlaunchercomui.api.chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextPaint;

import com.miratia.client.thlaunchercomui.api.chart.PieChartView;
import com.miratia.client.thlaunchercomui.api.chart.Utils;

import java.util.List;

public class CenterTextRender {

    private PieChartView mChart;

    /**
     * Shared by initData and drawCenterText; both overwrite its colour and size for each text
     * before measuring or drawing.
     */
    private TextPaint mCenterTextPaint;

    private RectF mPieHoleRect;// 饼图空洞的区域

    private Path mDrawCenterTextPathBuffer = new Path();// 中心文字的path

    /**
     * The hole rect inset by mHoleSpace on every side; texts are fitted into it and the clip oval
     * is inscribed in it.
     */
    private RectF mRect;

    private float mHoleSpace = 0f;// 中心空洞的间距

    private float mLineSpace = 0f;// 行间距

    private List<CenterText> mCenterTexts;

    /**
     * Top of the text block centred in mRect: with a rect top of 100, height 200 and total text
     * height 60, this is 100 + (200 - 60) / 2 = 170.
     */
    private float mStartTop;


    public CenterTextRender(PieChartView chart) {
        mChart = chart;


        // Centre alignment makes the x passed to drawText the horizontal middle of each line.
        mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(14f));
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void initData(RectF pieHoleRect) {
        mPieHoleRect = pieHoleRect;

        mRect = new RectF(mPieHoleRect);
        // Inset shrinks each side, so width and height drop by twice the space: a 200 px wide hole
        // with a space of 10 gives 180 px.
        mRect.inset(mHoleSpace, mHoleSpace);

        // With no texts set, only the clip path below is rebuilt.
        if (mCenterTexts != null) {

            float totalHeight = 0;

            for (int i = 0; i < mCenterTexts.size(); i++) {
                CenterText centerText = mCenterTexts.get(i);

                // The paint must carry this text's own size before its width and height are
                // measured.
                mCenterTextPaint.setColor(centerText.getColor());
                mCenterTextPaint.setTextSize(centerText.getSize());

                float textWidth = Utils.calcTextWidth(mCenterTextPaint, centerText.getText().toString());

                float textHeight = Utils.calcTextHeight(mCenterTextPaint, centerText.getText().toString());

                // Only single-line texts wider than the inset rect are shrunk; other texts keep
                // their requested size even if they overflow.
                if (centerText.isSingleLine()) {
                    // The test rect is as tall as the text at its requested size, so the fitted
                    // size must also keep the text height below that.
                    RectF rect = new RectF(mRect.left, mRect.top, mRect.right, mRect.top + textHeight);
                    if (textWidth > mRect.width()) {
                        // 拿到合适的值
                        float drawTextSize = getFontSize(centerText.getText().toString(), rect, mCenterTextPaint, Utils.convertDpToPixel(14f));
                        // The search's upper bound is 14 dp, so a shrunk text never ends up larger
                        // than 14 dp, whatever size was requested.
                        centerText.setDrawTextSize(drawTextSize);
                        mCenterTextPaint.setTextSize(centerText.getDrawTextSize());
                        // Height is measured again at the fitted size, so totalHeight reflects
                        // what will actually be drawn.
                        textHeight = Utils.calcTextHeight(mCenterTextPaint, centerText.getText().toString());
                    } else {
                        centerText.setDrawTextSize(centerText.getSize());
                    }
                } else {
                    centerText.setDrawTextSize(centerText.getSize());
                }
                // Heights are summed with no line spacing added between entries.
                totalHeight += textHeight;
            }

            // 计算startTop
            mStartTop = mRect.top + (mRect.height() - totalHeight) / 2;
        }

        // Reset first so repeated initData calls do not pile up ovals in the same path.
        mDrawCenterTextPathBuffer.reset();
        mDrawCenterTextPathBuffer.addOval(mRect, Path.Direction.CW);
    }


    public void drawCenterText(Canvas c) {

        if (mCenterTexts != null) {

            // A local copy leaves mStartTop unchanged from one draw to the next.
            float startTop = mStartTop;

            for (int i = 0; i < mCenterTexts.size(); i++) {
                CenterText centerText = mCenterTexts.get(i);

                mCenterTextPaint.setColor(centerText.getColor());
                // Uses the draw size stored by initData, not the requested size.
                mCenterTextPaint.setTextSize(centerText.getDrawTextSize());

                // The save and restore pair limits the clip to this one text.
                c.save();
                // The clip is applied only on API 18 and above; on older versions the text is
                // drawn unclipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    c.clipPath(mDrawCenterTextPathBuffer);
                }

                // Index 0 has its baseline 10 px above the chart centre, and index 1 sits one line
                // height below a point 5 px above the centre. Entries after the second are not
                // drawn.
                if (0 == i) {
                    c.drawText(centerText.getText(), 0, centerText.getText().length(), mChart.getCenterX(), mChart.getCenterY() - 10, mCenterTextPaint);
                } else if (1 == i) {
                    c.drawText(centerText.getText(), 0, centerText.getText().length(), mChart.getCenterX(), mChart.getCenterY() - 5 + Utils.getLineHeight(mCenterTextPaint), mCenterTextPaint);
                }

                startTop += Utils.getLineHeight(mCenterTextPaint);

                c.restore();
            }


        }
    }

    /**
     * 设置 空洞文字
     *
     * @param centerTexts
     */
    public void setCenterTexts(List<CenterText> centerTexts) {
        // Recomputes sizes and layout at once, reusing the hole rect stored by the last initData.
        mCenterTexts = centerTexts;

        initData(mPieHoleRect);
    }

    /**
     * 间距
     *
     * @param space
     */
    public void setHoleSpace(float space) {
        // Takes effect only at the next initData call.
        mHoleSpace = space;
    }

    /**
     * 行间距
     *
     * @param space
     */
    public void setLineSpace(float space) {
        mLineSpace = space;
    }


    /**
     * One line of centre text. Sizes are given in dp and stored in px, and the draw size is filled
     * in by initData.
     */
    public static class CenterText {

        /**
         * 文字
         */
        private CharSequence mText;

        /**
         * 颜色
         */
        private int mColor;

        /**
         * 大小
         */
        private float mSize;

        /**
         * 是否独占一行
         */
        private boolean mSingleLine;

        /**
         * 文字实际展示大小
         */
        private float mDrawTextSize;

        /**
         * Texts built with this constructor are not single-line, so they are never shrunk.
         */
        public CenterText(CharSequence text, int color, float size) {
            mText = text;
            mColor = color;
            mSize = Utils.convertDpToPixel(size);
        }

        public CenterText(CharSequence text, int color, float size, boolean single) {
            mText = text;
            mColor = color;
            mSize = Utils.convertDpToPixel(size);
            mSingleLine = single;
        }

        public CharSequence getText() {
            // A null text reads as an empty string, so measuring and drawText do not receive null.
            return null == mText ? "" : mText;
        }

        public void setText(CharSequence text) {
            mText = text;
        }

        public int getColor() {
            return mColor;
        }

        public void setColor(int color) {
            mColor = color;
        }

        public float getSize() {
            return mSize;
        }

        public void setSize(float size) {
            // Converts from dp like the constructors do, so getSize returns px.
            mSize = Utils.convertDpToPixel(size);
        }

        public boolean isSingleLine() {
            return mSingleLine;
        }

        public void setSingleLine(boolean singleLine) {
            mSingleLine = singleLine;
        }

        public float getDrawTextSize() {
            return mDrawTextSize;
        }

        public void setDrawTextSize(float drawTextSize) {
            mDrawTextSize = drawTextSize;
        }
    }

    /**
     * Binary search for a text size that lets the text fit into the rectangle on a single line.
     *
     * @param text The text to fit.
     * @param rect The rectangle in which the text has to fit.
     * @param paint The paint used to measure the text; its text size is changed.
     * @param maxTextSize The upper bound of the search.
     * @return the chosen text size
     */
    public int getFontSize(String text, RectF rect, TextPaint paint, float maxTextSize) {
        int trySize;
        int min = (int) 0f;
        // The cast truncates the bound to whole pixels, and the search only tries integer sizes.
        int max = (int) maxTextSize;
        // Stays 0 if no tried size fits.
        int finalFontSize = min;
        // A maxTextSize below 1 only tests size 0.
        while (min <= max) {
            // The unsigned shift halves the sum. With a bound of 42 the first try is 21: if that
            // fits, min becomes 22 and the next try is 32; if not, max becomes 20 and the next try
            // is 10.
            trySize = (max + min) >>> 1;
            // Set the paint for that size.
            paint.setTextSize(trySize);

            // A fitting size raises the floor, and a failing one lowers the ceiling.
            if (testFontSizeSingleLine(text, rect, paint)) {
                finalFontSize = trySize;
                min = trySize + 1;
            } else {
                max = trySize - 1;
                // Reduce the text size.
            }
        }
        // The paint is left at the last size tried, which may differ from the returned size, so
        // the caller must set the size again.
        return finalFontSize;
    }

    /**
     * @return true if the text size is ok
     */
    private static boolean testFontSizeSingleLine(String text, RectF rect, TextPaint paint) {
        Rect rectBound = new Rect();
        // Font spacing is the recommended distance between lines, which is usually taller than the
        // glyphs themselves.
        float height = paint.getFontSpacing();
        float width = paint.measureText(text);
        // Bounds are the tight ink box of this particular string.
        paint.getTextBounds(text, 0, text.length(), rectBound);

        // All three checks are strict, so a text exactly as wide or tall as the rect fails.
        if (width >= rect.width()) {
            return false;

        } else if (height >= rect.height()) {
            return false;
        } else if (rectBound.height() >= rect.height()) {
            return false;
        } else {
            return true;
        }
    }
}
