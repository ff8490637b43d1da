/*
 * Replaces TextView's drawing whenever justifying applies. The view still lays out its text as
 * usual, and onDraw then walks that Layout line by line. Lines that close a paragraph are drawn as
 * they are. Every other line has its characters spread across the content width.
 */
package com.miratia.client.thcommonui.api.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.R;

/**
 * Text whose lines, except the last line of each paragraph, are spread to the full width
 * (justified). The layout attribute align turns this off; it is on by default.
 */
public class AlignTextView extends MiratiaTextView {

    /**
     * Read once in init; the one-argument constructor never calls init, so there it stays true.
     */
    private boolean align = true;

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        align = ta.getBoolean(R.styleable.AlignTextView_align, true);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // With no layout yet, or only one line, there is nothing to spread, so the normal TextView
        // drawing is used.
        if (!align || layout == null || layout.getLineCount() <= 1) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // This path skips super.onDraw, which would set the colour and drawable state, so they are
        // copied onto the paint here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // getMaxLines is not positive when no line limit is set, and then every laid-out line is
        // drawn.
        int lineCount = Math.min(layout.getLineCount(), getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE);
        canvas.save();
        // Moves the origin to the top-left of the text area, so layout baselines and x counted
        // from 0 are in content coordinates.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        for (int i = 0; i < lineCount; i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            float y = layout.getLineBaseline(i);
            // A line that ends in a newline, or the layout's final line, closes a paragraph and is
            // drawn unspread at the layout's left edge.
            boolean paragraphEnd = line.endsWith("\n") || i == layout.getLineCount() - 1;
            line = line.replace("\n", "");
            // Lines of zero or one character are drawn plain, which also keeps the gap division
            // below from dividing by zero.
            if (paragraphEnd || line.length() <= 1) {
                canvas.drawText(line, layout.getLineLeft(i), y, paint);
                continue;
            }
            float lineWidth = paint.measureText(line);
            // The spare width is shared among the gaps between characters: width 300, text 270 and
            // 11 characters give 30 / 10 = 3 px after each character.
            float gap = (width - lineWidth) / (line.length() - 1);
            float x = 0;
            for (int c = 0; c < line.length(); c++) {
                String ch = String.valueOf(line.charAt(c));
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + gap;
            }
        }
        canvas.restore();
    }
}
