/*
 * Splits the view's height, inside the padding, into one equal slot per entry of LETTERS. onDraw
 * centres each letter in its slot and bolds the chosen one. dispatchTouchEvent turns the touch y
 * into a slot index, reports each new index to the listener, and shows the letter in the
 * exhibition view. Lifting or cancelling clears the choice and hides that view.
 */
package com.miratia.client.userlogin.locationSelect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter index beside a grouped list (A to Z, then #). Touching or sliding over a letter
 * reports it to the listener, which scrolls the list to that group, and shows the letter in the
 * exhibition text view until the finger is lifted.
 */
public class SideBarView extends View {

    /**
     * Order here fixes each letter's slot and the index given to the listener.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        /**
         * @param s   index of the letter in LETTERS
         * @param key the letter
         */
        void onTouchingLetterChanged(int s, String key);
    }

    private OnTouchingLetterChangedListener listener;
    private TextView exhibitionTextView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.GRAY;
    /**
     * Index of the touched letter, or -1 when nothing is touched.
     */
    private int choose = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The view that shows the touched letter large over the list.
     */
    public void setExhibitionTextView(TextView textView) {
        this.exhibitionTextView = textView;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        // Equal height per letter: 270px of usable height gives 10px slots for the 27 entries.
        float singleHeight = (float) height / LETTERS.length;
        paint.setColor(textColor);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setFakeBoldText(i == choose);
            // Moves the baseline by half of ascent plus descent so each letter's glyphs are
            // centred vertically in its slot.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            // Touches are consumed and ignored while the view has no usable height, which also
            // avoids dividing by zero.
            return true;
        }
        // For usable height 270, a touch 25px below the top padding gives (int)(25 / 270 × 27) =
        // 2, which is "C". The cast truncates toward zero, so a touch up to one slot above the
        // first slot also gives 0, while touches below the last slot give 27 or more and are
        // ignored.
        int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the choice lets the same letter be reported again on the next touch.
                choose = -1;
                if (exhibitionTextView != null) {
                    exhibitionTextView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Down and move both land here, and only a change of letter reports, so sliding
                // within one slot makes no repeated calls.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(index, LETTERS[index]);
                    }
                    if (exhibitionTextView != null) {
                        exhibitionTextView.setText(LETTERS[index]);
                        exhibitionTextView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Overriding dispatch and returning true consumes every event here, so the view's own
        // onTouchEvent and touch listeners never run.
        return true;
    }
}
