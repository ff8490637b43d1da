/*
 * Draws a pill-shaped badge inside its own bounds, at the corner chosen by gravity and offsets.
 * The badge number alone decides what is drawn: 0 draws nothing and leaves the view GONE, the dot
 * marker draws a small circle, and any other value draws its text. bindTarget wraps the target in
 * a new FrameLayout so this view, sized to match, lies over it. setBadgeNumber and hide then show
 * or hide the badge.
 */
package com.miratia.client.thcommonui.api.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Red badge drawn over a target view: a number (shown as "99+" above 99) or, after setBadgeNew, a
 * plain dot. bindTarget puts the target and the badge into one frame in the target's place. A
 * number of 0 hides the badge.
 */
public class MiratiaBadgeView extends View {

    /** Badge number that stands for the plain dot. */
    private static final int NUMBER_DOT = -1;

    private int badgeNumber;
    /**
     * Resolved against the layout direction in onDraw, so END becomes left or right as needed.
     */
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private View targetView;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw rather than allocated each time.
     */
    private final RectF badgeRect = new RectF();

    public MiratiaBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.parseColor("#F54346"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        offsetX = dp(1);
        offsetY = dp(1);
        // Starts hidden until a nonzero number is set.
        setVisibility(GONE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Puts the badge over the target: the target's place in its parent is taken by a frame that
     * holds the target and this badge.
     */
    public void bindTarget(View target) {
        if (target == null) {
            return;
        }
        // Detaches this badge from any earlier parent first, since Android allows a view only one
        // parent.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        targetView = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        // With a detached target, the target is recorded but nothing is wrapped, and the badge
        // stays unattached.
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        // The frame takes the target's index and layout params, so it fills the target's old slot
        // exactly; the target then fills the frame.
        parent.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added last, so it draws over the target.
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBadgeNumber(int number) {
        // Cancelling a running hide also stops its end action, so the new number is not cleared
        // afterwards. Restoring alpha makes the badge opaque again.
        animate().cancel();
        setAlpha(1f);
        badgeNumber = number;
        setVisibility(number == 0 ? GONE : VISIBLE);
        invalidate();
    }

    /** The number shown, 0 when hidden or showing the dot. */
    public int getBadgeNumber() {
        // The dot marker is reported as 0.
        return badgeNumber == NUMBER_DOT ? 0 : badgeNumber;
    }

    /** Shows a plain dot for something new. */
    public void setBadgeNew() {
        setBadgeNumber(NUMBER_DOT);
    }

    public void hide(boolean animate) {
        if (animate) {
            // Fades out over 200 ms, then clears the number and restores alpha so the next show
            // starts opaque.
            animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    badgeNumber = 0;
                    setVisibility(GONE);
                    setAlpha(1f);
                }
            }).start();
        } else {
            badgeNumber = 0;
            setVisibility(GONE);
        }
    }

    public void setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        invalidate();
    }

    /**
     * Distance of the badge from the edges of its corner, in dp when isDpValue, else in pixels.
     */
    public void setGravityOffset(int offsetX, int offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber == 0) {
            return;
        }
        float height;
        float width;
        String text = null;
        if (badgeNumber == NUMBER_DOT) {
            height = dp(8);
            width = height;
        } else {
            text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
            height = dp(16);
            // Width is never below height, so one digit gives a circle and longer text gives a
            // pill. For example, at density 2, if "99+" measures 20 px, width is max(32, 20 + 16)
            // = 36.
            width = Math.max(height, textPaint.measureText(text) + dp(8));
        }
        // Any horizontal value other than left or centre places the badge at the right. Any
        // vertical value other than bottom or centre places it at the top.
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left;
        if (horizontal == Gravity.LEFT) {
            left = offsetX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2f + offsetX;
        } else {
            // Example: in a 100 px wide view, a 32 px badge with offset 2 gets left 100 - 32 - 2 =
            // 66.
            left = getWidth() - width - offsetX;
        }
        float top;
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - height - offsetY;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2f + offsetY;
        } else {
            top = offsetY;
        }
        badgeRect.set(left, top, left + width, top + height);
        // A corner radius of half the height makes the ends fully round.
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting the mean of ascent and descent places the text's
            // vertical middle on the rectangle's centre.
            float baseline = badgeRect.centerY() - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
        }
    }
}
