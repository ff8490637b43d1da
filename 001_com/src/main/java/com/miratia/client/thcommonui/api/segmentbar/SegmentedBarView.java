/*
 * Draws a horizontal bar of segments with an arrow above and optional texts below, from attributes
 * read once in the constructor and state changed through the setters. Setters that change the
 * height (segments, text size) request a new layout as well as a redraw, since onMeasure stacks
 * arrow, bar and text heights. onDraw lays the segments out left to right, asks valueSegmentIndex
 * which segment holds the value, shapes each segment through drawSegment and records the value's x
 * position so the arrow can be drawn after the loop. The paints, rect and path are shared between
 * onDraw and drawSegment and reset for each use.
 */
package com.miratia.client.thcommonui.api.segmentbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.miratia.client.thcommonui.api.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar cut into segments with a text under each. The segment that holds the value is filled with
 * the progress colours and its text takes the highlight colour; the others keep the background
 * colours. An arrow above the bar points at the value. Segments are as wide as their share of the
 * whole range (rule SCALE) or all equally wide (rule AVERAGE); the outer ends of the bar are
 * square, rounded or pointed (side style). Colours and sizes come from the SegmentedBarView
 * attributes.
 */
public class SegmentedBarView extends View {

    /**
     * Kept in the given order: onDraw takes the whole range from the first segment's min to the
     * last segment's max.
     */
    private final List<Segment> segments = new ArrayList<>();
    /**
     * Null leaves every segment in its normal colours and draws no arrow.
     */
    private Float value;

    private int segmentBgStartColor;
    private int segmentBgEndColor;
    private int progressStartColor;
    private int progressEndColor;
    private int gapColor;
    /**
     * Subtracted once per gap, count - 1 times, from the width shared out among the segments.
     */
    private float gapWidth;
    private float barHeight;
    private float arrowHeight;
    private float arrowWidth;
    private float descriptionBoxHeight;
    private int descriptionTextColor;
    private int descriptionHighlightTextColor;
    private float descriptionTextSize;
    private boolean showDescriptionText;
    /**
     * Compared with the SegmentedBarViewSideRule and SegmentedBarViewSideStyle constants
     * respectively.
     */
    private int segmentRule;
    private int sideStyle;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Shared by drawSegment and the arrow; each use starts with reset.
     */
    private final Path path = new Path();

    public SegmentedBarView(Context context) {
        this(context, null);
    }

    public SegmentedBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentedBarView, defStyleAttr, 0);
        int emptyBackground = ContextCompat.getColor(context, R.color.sbv_empty_segment_background);
        int segmentBg = a.getColor(R.styleable.SegmentedBarView_sbv_segment_bg, emptyBackground);
        // Each end colour falls back first to the plain sbv_segment_bg colour if that was set,
        // then to its own resource default.
        segmentBgStartColor = a.getColor(R.styleable.SegmentedBarView_sbv_segment_bg_startcolor,
                a.hasValue(R.styleable.SegmentedBarView_sbv_segment_bg) ? segmentBg
                        : ContextCompat.getColor(context, R.color.sbv_segment_bg_startcolor));
        segmentBgEndColor = a.getColor(R.styleable.SegmentedBarView_sbv_segment_bg_endcolor,
                a.hasValue(R.styleable.SegmentedBarView_sbv_segment_bg) ? segmentBg
                        : ContextCompat.getColor(context, R.color.sbv_segment_bg_endcolor));
        // Plain progress colour, used only as the fallback for the two progress end colours below.
        int progress = a.getColor(R.styleable.SegmentedBarView_sbv_segment_progress,
                ContextCompat.getColor(context, R.color.sbv_segment_progress_startcolor));
        progressStartColor = a.getColor(R.styleable.SegmentedBarView_sbv_segment_progress_startcolor,
                a.hasValue(R.styleable.SegmentedBarView_sbv_segment_progress) ? progress
                        : ContextCompat.getColor(context, R.color.sbv_segment_progress_startcolor));
        progressEndColor = a.getColor(R.styleable.SegmentedBarView_sbv_segment_progress_endcolor,
                a.hasValue(R.styleable.SegmentedBarView_sbv_segment_progress) ? progress
                        : ContextCompat.getColor(context, R.color.sbv_segment_progress_endcolor));
        gapColor = a.getColor(R.styleable.SegmentedBarView_sbv_segment_gap_color, 0xFFFFFFFF);
        gapWidth = a.getDimension(R.styleable.SegmentedBarView_sbv_segment_gap_width,
                getResources().getDimension(R.dimen.sbv_segment_gap_width));
        barHeight = a.getDimension(R.styleable.SegmentedBarView_sbv_bar_height, dp(6));
        arrowHeight = a.getDimension(R.styleable.SegmentedBarView_sbv_arrow_height, dp(5));
        arrowWidth = a.getDimension(R.styleable.SegmentedBarView_sbv_arrow_width, dp(8));
        descriptionBoxHeight = a.getDimension(R.styleable.SegmentedBarView_sbv_description_box_height, dp(24));
        descriptionTextColor = a.getColor(R.styleable.SegmentedBarView_sbv_description_text_color,
                ContextCompat.getColor(context, R.color.segment_bar_des_txt));
        descriptionHighlightTextColor = a.getColor(R.styleable.SegmentedBarView_sbv_description_highlight_text_color,
                descriptionTextColor);
        descriptionTextSize = a.getDimension(R.styleable.SegmentedBarView_sbv_description_text_size,
                getResources().getDimension(R.dimen.sbv_segment_text_size));
        showDescriptionText = a.getBoolean(R.styleable.SegmentedBarView_sbv_show_description_text, true);
        // Without the attribute all segments get equal widths.
        segmentRule = a.getInt(R.styleable.SegmentedBarView_sbv_segment_rule, SegmentedBarViewSideRule.AVERAGE);
        sideStyle = a.getInt(R.styleable.SegmentedBarView_sbv_side_style, SegmentedBarViewSideStyle.NORMAL);
        a.recycle();
        // Centre alignment lets onDraw pass the middle of a segment as the text x.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setSegments(List<Segment> segments) {
        // The list is replaced, not shared; null leaves it empty, and onDraw then draws nothing.
        this.segments.clear();
        if (segments != null) {
            this.segments.addAll(segments);
        }
        requestLayout();
        invalidate();
    }

    /**
     * The value to mark; null marks none.
     */
    public void setValue(Float value) {
        this.value = value;
        invalidate();
    }

    public void setGradientProgressSegmentColor(int startColor, int endColor) {
        this.progressStartColor = startColor;
        this.progressEndColor = endColor;
        invalidate();
    }

    public void setDescriptionHighlightTextColor(int color) {
        this.descriptionHighlightTextColor = color;
        invalidate();
    }

    /**
     * Size in px of the texts under the segments.
     */
    public void setDescriptionTextSize(int textSize) {
        // Text size feeds the measured height, so a new layout is needed, not just a redraw.
        this.descriptionTextSize = textSize;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 3 with no padding: arrow 15 + gap 6 + bar 18 = 39px, plus 72px for
        // the text box when the text line plus 4dp is under 24dp.
        float height = getPaddingTop() + arrowHeight + dp(2) + barHeight + getPaddingBottom();
        if (showDescriptionText) {
            textPaint.setTextSize(descriptionTextSize);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            height += Math.max(descriptionBoxHeight, fm.descent - fm.ascent + dp(4));
        }
        // Width follows the parent's spec; resolveSize keeps the computed height unless the spec
        // is exact or smaller.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    /** Index of the segment that holds the value, or -1. */
    private int valueSegmentIndex() {
        if (value == null) {
            return -1;
        }
        // Ranges are half-open except the last: with segments 0–10 and 10–20, value 10 gives index
        // 1, value 20 gives 1 and value 25 gives -1.
        for (int i = 0; i < segments.size(); i++) {
            Segment s = segments.get(i);
            boolean last = i == segments.size() - 1;
            if (value >= s.getMinValue() && (value < s.getMaxValue() || (last && value <= s.getMaxValue()))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = segments.size();
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // Example: 300px wide with three segments and 4px gaps gives totalWidth 292.
        float totalWidth = right - left - gapWidth * (count - 1);
        float range = segments.get(count - 1).getMaxValue() - segments.get(0).getMinValue();
        float barTop = getPaddingTop() + arrowHeight + dp(2);
        float barBottom = barTop + barHeight;
        int valueIndex = valueSegmentIndex();
        float valueX = -1;

        float x = left;
        textPaint.setTextSize(descriptionTextSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            Segment segment = segments.get(i);
            float width;
            // SCALE with segments 0–10, 10–20, 20–50 over 292px gives 58.4, 58.4 and 175.2;
            // AVERAGE, or a range of zero or less, gives 97.3 each.
            if (segmentRule == SegmentedBarViewSideRule.SCALE && range > 0) {
                width = totalWidth * (segment.getMaxValue() - segment.getMinValue()) / range;
            } else {
                width = totalWidth / count;
            }
            rect.set(x, barTop, x + width, barBottom);
            boolean highlighted = i == valueIndex;
            int startColor;
            int endColor;
            if (highlighted) {
                startColor = progressStartColor;
                endColor = progressEndColor;
            } else if (segment.getColor() != 0) {
                startColor = segment.getColor();
                endColor = segment.getColor();
            } else {
                startColor = segmentBgStartColor;
                endColor = segmentBgEndColor;
            }
            // The gap colour set below also sets the paint's alpha, which would otherwise tint the
            // next segment's gradient.
            fillPaint.setAlpha(255);
            // Horizontal gradient across this segment only; equal start and end colours give a
            // solid fill.
            fillPaint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
            drawSegment(canvas, rect, i == 0, i == count - 1);
            // Cleared so the gap rectangle and the arrow are drawn in plain colours.
            fillPaint.setShader(null);

            if (highlighted) {
                float span = segment.getMaxValue() - segment.getMinValue();
                // Example: segment 10–20 starting at x 62.4 with width 58.4 and value 15 gives
                // fraction 0.5 and arrow x 91.6; a zero-width range points at the middle, and the
                // clamp keeps the arrow inside the segment.
                float fraction = span > 0 ? (value - segment.getMinValue()) / span : 0.5f;
                valueX = x + width * Math.max(0, Math.min(1, fraction));
            }

            if (showDescriptionText && segment.getDescriptionText() != null) {
                textPaint.setColor(highlighted ? descriptionHighlightTextColor : descriptionTextColor);
                // Ascent is negative, so subtracting it puts the text's top 4dp below the bar.
                canvas.drawText(segment.getDescriptionText(), x + width / 2, barBottom + dp(4) - fm.ascent, textPaint);
            }

            x += width;
            // Gaps go only between segments, drawn as plain rectangles in gapColor.
            if (i < count - 1 && gapWidth > 0) {
                fillPaint.setColor(gapColor);
                canvas.drawRect(x, barTop, x + gapWidth, barBottom, fillPaint);
                x += gapWidth;
            }
        }

        // valueX stays -1 when no segment holds the value, so no arrow is drawn.
        if (valueX >= 0 && arrowHeight > 0) {
            // Arrow above the bar, pointing down at the value.
            fillPaint.setColor(progressEndColor);
            path.reset();
            // Triangle with its base arrowHeight above a 2dp space over the bar and its tip
            // touching that space.
            path.moveTo(valueX - arrowWidth / 2, barTop - dp(2) - arrowHeight);
            path.lineTo(valueX + arrowWidth / 2, barTop - dp(2) - arrowHeight);
            path.lineTo(valueX, barTop - dp(2));
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }

    private void drawSegment(Canvas canvas, RectF r, boolean first, boolean last) {
        // Only the outer ends take a side style; a single segment is both first and last and gets
        // both ends shaped.
        if (sideStyle == SegmentedBarViewSideStyle.NORMAL || (!first && !last)) {
            canvas.drawRect(r, fillPaint);
            return;
        }
        // Half the height makes rounded ends semicircles and pointed ends right-angled tips.
        float radius = r.height() / 2;
        path.reset();
        if (sideStyle == SegmentedBarViewSideStyle.ROUNDED) {
            // Corner radii in Path order: top-left, top-right, bottom-right, bottom-left, each as
            // an x,y pair; the first segment rounds its left corners, the last its right.
            float[] radii = new float[]{
                    first ? radius : 0, first ? radius : 0,
                    last ? radius : 0, last ? radius : 0,
                    last ? radius : 0, last ? radius : 0,
                    first ? radius : 0, first ? radius : 0};
            path.addRoundRect(r, radii, Path.Direction.CW);
        } else {
            // Pointed outer ends.
            path.moveTo(first ? r.left + radius : r.left, r.top);
            path.lineTo(last ? r.right - radius : r.right, r.top);
            if (last) {
                path.lineTo(r.right, r.centerY());
            }
            path.lineTo(last ? r.right - radius : r.right, r.bottom);
            path.lineTo(first ? r.left + radius : r.left, r.bottom);
            if (first) {
                path.lineTo(r.left, r.centerY());
            }
            path.close();
        }
        canvas.drawPath(path, fillPaint);
    }
}
