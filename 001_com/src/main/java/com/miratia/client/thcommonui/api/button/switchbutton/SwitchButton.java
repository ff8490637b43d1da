/*
 * Draws an on/off switch whose look depends on one value, fraction, from 0 (off) to 1 (on). The
 * button's horizontal place and the opacity of the checked fill both follow it. The constructor
 * takes built-in defaults, then overrides them from XML attributes. A touch release or setChecked
 * goes through setCheckedInternal, which updates checked at once, moves fraction there through
 * animateTo and, for touch only, notifies the listeners. onDraw reads the current fraction on
 * every frame, so an animation is just a series of redraws.
 */
package com.miratia.client.thcommonui.api.button.switchbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.miratia.client.thcommonui.api.R;

/**
 * On/off switch: a rounded track with a round button that sits right when checked. A tap toggles
 * it. Both OnCheckedChangeListener and OnCheckedTouchChangeListener hear only the changes the
 * user makes by touch; setChecked from code calls neither.
 */
public class SwitchButton extends View {

    /**
     * Called second on a touch change, after OnCheckedTouchChangeListener, with the new state.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    /**
     * Called first on a touch change, before OnCheckedChangeListener.
     */
    public interface OnCheckedTouchChangeListener {
        void onCheckedChangedTouch(SwitchButton view, boolean isChecked);
    }

    /**
     * The logical state; it flips at once while fraction is still animating towards it.
     */
    private boolean checked;
    private boolean enableEffect = true;
    private boolean showIndicator = true;
    private int checkedColor;
    private int uncheckColor;
    private int buttonColor;
    private int shadowColor;
    /**
     * 0 draws the button without a shadow; sb_shadow_effect set to false forces this.
     */
    private int shadowRadius;
    private int shadowOffset;
    private int borderWidth;
    private int effectDuration;
    private int indicatorColor;
    private int backgroundColor;

    /** 0 = button at the left (off), 1 = at the right (on). */
    private float fraction;
    /**
     * Kept so that a new change can cancel the one still running.
     */
    private ValueAnimator animator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private OnCheckedChangeListener onCheckedChangeListener;
    private OnCheckedTouchChangeListener onCheckedTouchChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checkedColor = Color.parseColor("#51D367");
        uncheckColor = Color.parseColor("#DDDDDD");
        buttonColor = Color.WHITE;
        shadowColor = 0x33000000;
        backgroundColor = Color.WHITE;
        indicatorColor = Color.WHITE;
        shadowRadius = dp(2.5f);
        shadowOffset = dp(1.5f);
        borderWidth = dp(1);
        effectDuration = 300;
        // Without attributes the defaults above stand and the switch starts unchecked.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
            shadowRadius = ta.getDimensionPixelSize(R.styleable.SwitchButton_sb_shadow_radius, shadowRadius);
            shadowOffset = ta.getDimensionPixelSize(R.styleable.SwitchButton_sb_shadow_offset, shadowOffset);
            shadowColor = ta.getColor(R.styleable.SwitchButton_sb_shadow_color, shadowColor);
            uncheckColor = ta.getColor(R.styleable.SwitchButton_sb_uncheck_color, uncheckColor);
            checkedColor = ta.getColor(R.styleable.SwitchButton_sb_checked_color, checkedColor);
            borderWidth = ta.getDimensionPixelSize(R.styleable.SwitchButton_sb_border_width, borderWidth);
            indicatorColor = ta.getColor(R.styleable.SwitchButton_sb_checkline_color, indicatorColor);
            checked = ta.getBoolean(R.styleable.SwitchButton_sb_checked, false);
            effectDuration = ta.getInt(R.styleable.SwitchButton_sb_effect_duration, effectDuration);
            buttonColor = ta.getColor(R.styleable.SwitchButton_sb_button_color, buttonColor);
            showIndicator = ta.getBoolean(R.styleable.SwitchButton_sb_show_indicator, showIndicator);
            backgroundColor = ta.getColor(R.styleable.SwitchButton_sb_background, backgroundColor);
            enableEffect = ta.getBoolean(R.styleable.SwitchButton_sb_enable_effect, enableEffect);
            // Only the radius is zeroed; shadowOffset keeps its value and still counts towards the
            // inset in onDraw.
            if (!ta.getBoolean(R.styleable.SwitchButton_sb_shadow_effect, true)) {
                shadowRadius = 0;
            }
            ta.recycle();
        }
        // The initial state is shown at rest, with no animation.
        fraction = checked ? 1f : 0f;
        setClickable(true);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 58 by 36 dp; resolveSize uses the given size for an exact spec and the smaller
        // of the two for an at-most spec.
        int w = resolveSize(dp(58), widthMeasureSpec);
        int h = resolveSize(dp(36), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Leaves room for the button's shadow or the border, whichever is larger; at density 2 the
        // defaults give max(5 + 3, 2) = 8 px on every side.
        float inset = Math.max(shadowRadius + shadowOffset, borderWidth);
        float left = getPaddingLeft() + inset;
        float top = getPaddingTop() + inset;
        float right = getWidth() - getPaddingRight() - inset;
        float bottom = getHeight() - getPaddingBottom() - inset;
        // When padding and inset leave no area, nothing is drawn.
        if (right <= left || bottom <= top) {
            return;
        }
        float height = bottom - top;
        float radius = height / 2f;

        // Track: background with border when off, filled with the checked colour when on.
        paint.setStyle(Paint.Style.FILL);
        // The paint is shared with the button, which set a shadow layer on the previous frame, so
        // it is cleared before the track is drawn.
        paint.setShadowLayer(0, 0, 0, 0);
        paint.setColor(backgroundColor);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(uncheckColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The checked fill fades in over the track as fraction grows; at 0.5 its alpha is 127.
        if (fraction > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(checkedColor);
            paint.setAlpha((int) (255 * fraction));
            canvas.drawRoundRect(rect, radius, radius, paint);
            // Alpha goes back to full, since the indicator and button reuse this paint.
            paint.setAlpha(255);
        }

        if (showIndicator && fraction > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1, dp(1)));
            paint.setColor(indicatorColor);
            // A short vertical line at the centre of the track's left end, over the middle 40% of
            // its height.
            float lineX = left + radius;
            canvas.drawLine(lineX, top + height * 0.3f, lineX, bottom - height * 0.3f, paint);
        }

        // Button.
        float cx = left + radius + (right - left - height) * fraction;
        // The button centre cx moves from left + radius to right - radius; on a track 100 wide and
        // 40 high, cx runs from 20 to 80, and is 50 at fraction 0.5.
        float cy = top + radius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(buttonColor);
        if (shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, 0, shadowOffset, shadowColor);
        }
        // The button is smaller than the track's end by the border width, at least 1 px, so the
        // track edge shows around it.
        canvas.drawCircle(cx, cy, radius - Math.max(1, borderWidth), paint);
        paint.setShadowLayer(0, 0, 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent, such as a scrolling container, from taking over the gesture,
                // so the release reaches this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Any release toggles, wherever the finger ends and however far it moved.
                setCheckedInternal(!checked, true);
                // Runs after the toggle, so click listeners already see the new state.
                performClick();
                return true;
            // A cancelled gesture gives the touch back to the parent without toggling.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            // Returning true keeps the rest of the gesture coming here until it is released.
            default:
                return true;
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setCheckedInternal(checked, false);
    }

    private void setCheckedInternal(boolean newChecked, boolean byTouch) {
        // For an unchanged state it only redraws: no animation and no listener calls.
        if (newChecked == checked) {
            postInvalidate();
            return;
        }
        checked = newChecked;
        // checked is set before the animation and the listeners, so isChecked inside a listener
        // returns the new state.
        animateTo(newChecked ? 1f : 0f);
        if (byTouch && onCheckedTouchChangeListener != null) {
            onCheckedTouchChangeListener.onCheckedChangedTouch(this, checked);
        }
        if (byTouch && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // With effects off or a duration of 0 or less, the button jumps straight to its end place.
        if (!enableEffect || effectDuration <= 0) {
            fraction = target;
            postInvalidate();
            return;
        }
        // Starts from the current fraction, so reversing halfway carries on from where the button
        // is and takes the full duration again.
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(effectDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each animated value triggers a redraw; onDraw does the rest.
                fraction = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.start();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public void setOnCheckedTouchChangeListener(OnCheckedTouchChangeListener listener) {
        this.onCheckedTouchChangeListener = listener;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        postInvalidate();
    }

    /** Whether state changes are animated. */
    public void setEnableEffect(boolean enableEffect) {
        // Checked only when a change starts, so an animation already running plays to its end.
        this.enableEffect = enableEffect;
    }

    public void setShadowOffset(int shadowOffset) {
        this.shadowOffset = shadowOffset;
        postInvalidate();
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        postInvalidate();
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        postInvalidate();
    }
}
