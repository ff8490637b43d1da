/*
 * Keeps one line of text inside the view's width by shrinking its size. Every text change, width
 * change, new minimum or newly requested size runs refitText. That method measures the text with a
 * copy of the paint, starting from the largest size and stepping down by precision. It applies the
 * first size that fits, or the minimum if none does.
 */
package com.miratia.client.thcommonui.api.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.miratia.client.thcommonui.api.R;

/**
 * Single-line text whose size shrinks so the whole text fits the width. Layout attributes:
 * sizeToFit (on by default), minTextSize (default 8sp) and precision (the step in pixels by which
 * the size shrinks, default 0.5).
 */
public class AutofitTextView extends MiratiaTextView {

    private boolean sizeToFit = true;
    private float minTextSize;
    private float precision = 0.5f;
    private float maxTextSize;
    /**
     * True only while refitText applies a fitted size, so the setTextSize override can tell that
     * change from a requested one.
     */
    private boolean fitting;

    public AutofitTextView(Context context) {
        super(context);
        init(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 8sp converted to pixels with the current display metrics; a minTextSize from the layout
        // replaces it.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, context.getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView);
            sizeToFit = ta.getBoolean(R.styleable.AutofitTextView_sizeToFit, true);
            minTextSize = ta.getDimension(R.styleable.AutofitTextView_minTextSize, minTextSize);
            precision = ta.getFloat(R.styleable.AutofitTextView_precision, precision);
            ta.recycle();
        }
        // A zero or negative step would never shrink the size, so it falls back to 0.5.
        if (precision <= 0) {
            precision = 0.5f;
        }
        setSingleLine(true);
        // Read after the superclass has applied the layout's text size, so that size becomes the
        // upper bound.
        maxTextSize = getTextSize();
    }

    /**
     * @param minTextSize smallest text size, in pixels
     */
    public void setMinTextSize(int minTextSize) {
        this.minTextSize = minTextSize;
        refitText(getWidth());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!fitting) {
            maxTextSize = getTextSize();
            refitText(getWidth());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width matters to the fit, so changes of height alone are skipped.
        if (w != oldw) {
            refitText(w);
        }
    }

    private void refitText(int viewWidth) {
        // Before init has run, maxTextSize is still 0, so a call at that point does nothing.
        if (!sizeToFit || viewWidth <= 0 || maxTextSize <= 0) {
            return;
        }
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        String text = getText() == null ? "" : getText().toString();
        // Trial sizes are set on a copy so the view's own paint is not touched while measuring.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // Example: max 20 px, min 16, step 0.5, text 120 px wide at 20 px with 100 px available.
        // Width scales with size, so 17 px gives 102 and 16.5 gives 99, and the loop stops at
        // 16.5.
        while (size > minTextSize && paint.measureText(text) > available) {
            size -= precision;
            paint.setTextSize(size);
        }
        // The last step can go below the minimum, e.g. 16.2 to 15.7 with a minimum of 16, so the
        // size is raised back to it.
        size = Math.max(size, minTextSize);
        if (size != getTextSize()) {
            // fitting is raised around the call so that, if the setTextSize override is reached,
            // it does not take the fitted size as the new maximum.
            fitting = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            fitting = false;
        }
    }
}
