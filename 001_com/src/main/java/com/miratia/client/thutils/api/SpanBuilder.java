package com.miratia.client.thutils.api;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * Builds a SpannableString from one text. Each style is given either as a range [start, end) of
 * the text or as a part of it, which styles the first place that part occurs; a part that does
 * not occur, or a range outside the text, is skipped.
 */
public class SpanBuilder {

    private final SpannableString mSpannable;

    public SpanBuilder(String text) {
        mSpannable = new SpannableString(text == null ? "" : text);
    }

    public SpanBuilder setColor(int color, String part) {
        int start = indexOf(part);
        return start < 0 ? this : setColor(color, start, start + part.length());
    }

    public SpanBuilder setColor(int color, int start, int end) {
        return setSpan(new ForegroundColorSpan(color), start, end);
    }

    public SpanBuilder setBold(String part) {
        int start = indexOf(part);
        return start < 0 ? this : setBold(start, start + part.length());
    }

    public SpanBuilder setBold(int start, int end) {
        return setSpan(new StyleSpan(Typeface.BOLD), start, end);
    }

    public SpanBuilder setUnderline(String part) {
        int start = indexOf(part);
        return start < 0 ? this : setUnderline(start, start + part.length());
    }

    public SpanBuilder setUnderline(int start, int end) {
        return setSpan(new UnderlineSpan(), start, end);
    }

    public SpanBuilder setStrikeThrough(String part) {
        int start = indexOf(part);
        return start < 0 ? this : setStrikeThrough(start, start + part.length());
    }

    public SpanBuilder setStrikeThrough(int start, int end) {
        return setSpan(new StrikethroughSpan(), start, end);
    }

    /**
     * proportion is relative to the text size, e.g. 0.5f draws the part at half size.
     */
    public SpanBuilder setRelativeSize(float proportion, String part) {
        int start = indexOf(part);
        return start < 0 ? this : setRelativeSize(proportion, start, start + part.length());
    }

    public SpanBuilder setRelativeSize(float proportion, int start, int end) {
        return setSpan(new RelativeSizeSpan(proportion), start, end);
    }

    public SpanBuilder setClickable(THClickableSpan span, String part) {
        int start = indexOf(part);
        return start < 0 ? this : setClickable(span, start, start + part.length());
    }

    public SpanBuilder setClickable(THClickableSpan span, int start, int end) {
        return setSpan(span, start, end);
    }

    public SpannableString build() {
        return mSpannable;
    }

    private int indexOf(String part) {
        if (part == null || part.length() == 0) {
            return -1;
        }
        return mSpannable.toString().indexOf(part);
    }

    private SpanBuilder setSpan(Object span, int start, int end) {
        if (span != null && start >= 0 && start < end && end <= mSpannable.length()) {
            mSpannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * A clickable part drawn in the given color, underlined only when asked. Creating it makes
     * the text view pass taps to its links and drops the tap highlight.
     */
    public abstract static class THClickableSpan extends ClickableSpan {
        private final int mColor;
        private final boolean mUnderline;

        public THClickableSpan(TextView textView, int color) {
            this(textView, color, false);
        }

        public THClickableSpan(TextView textView, int color, boolean underline) {
            mColor = color;
            mUnderline = underline;
            if (textView != null) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(mColor);
            ds.setUnderlineText(mUnderline);
        }
    }
}
