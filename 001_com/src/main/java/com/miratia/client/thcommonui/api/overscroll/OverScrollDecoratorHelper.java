package com.miratia.client.thcommonui.api.overscroll;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.miratia.client.thcommonui.api.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * Adds a bounce to a view's edges: dragging on past the start or end of its content moves the
 * whole view with resistance, and letting go springs it back.
 */
public class OverScrollDecoratorHelper {

    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    /** How much less than the finger the view moves while over-scrolled. */
    private static final float TOUCH_DRAG_RATIO = 3f;
    private static final int BOUNCE_BACK_DURATION = 300;

    private OverScrollDecoratorHelper() {
    }

    /**
     * Bounce at the ends of a RecyclerView's content, along the given orientation.
     */
    public static void setUpOverScroll(final RecyclerView recyclerView, final int orientation) {
        attach(new IOverScrollDecoratorAdapter() {
            @Override
            public View getView() {
                return recyclerView;
            }

            @Override
            public boolean isInAbsoluteStart() {
                return orientation == ORIENTATION_HORIZONTAL ? !recyclerView.canScrollHorizontally(-1)
                        : !recyclerView.canScrollVertically(-1);
            }

            @Override
            public boolean isInAbsoluteEnd() {
                return orientation == ORIENTATION_HORIZONTAL ? !recyclerView.canScrollHorizontally(1)
                        : !recyclerView.canScrollVertically(1);
            }
        }, orientation);
    }

    /**
     * Bounce for a view that scrolls by its own rules; the adapter tells when it is at an edge.
     */
    public static void setUpStaticOverScroll(IOverScrollDecoratorAdapter adapter, int orientation) {
        attach(adapter, orientation);
    }

    private static void attach(IOverScrollDecoratorAdapter adapter, int orientation) {
        View view = adapter.getView();
        if (view != null) {
            view.setOnTouchListener(new BounceTouchListener(adapter, orientation == ORIENTATION_HORIZONTAL));
        }
    }

    private static class BounceTouchListener implements View.OnTouchListener {

        private final IOverScrollDecoratorAdapter adapter;
        private final boolean horizontal;
        private float lastPos;
        private float offset;
        private boolean overScrolling;

        BounceTouchListener(IOverScrollDecoratorAdapter adapter, boolean horizontal) {
            this.adapter = adapter;
            this.horizontal = horizontal;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pos = horizontal ? event.getRawX() : event.getRawY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastPos = pos;
                    return false;
                case MotionEvent.ACTION_MOVE: {
                    float delta = pos - lastPos;
                    lastPos = pos;
                    if (!overScrolling) {
                        if ((delta > 0 && adapter.isInAbsoluteStart()) || (delta < 0 && adapter.isInAbsoluteEnd())) {
                            overScrolling = true;
                            offset = 0;
                        } else {
                            return false;
                        }
                    }
                    float newOffset = offset + delta / TOUCH_DRAG_RATIO;
                    // Dragging back past the rest position hands the drag back to the view.
                    if (offset != 0 && Math.signum(newOffset) != Math.signum(offset)) {
                        overScrolling = false;
                        offset = 0;
                        translate(v, 0);
                        return false;
                    }
                    offset = newOffset;
                    translate(v, offset);
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (overScrolling) {
                        overScrolling = false;
                        offset = 0;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(v, horizontal ? View.TRANSLATION_X : View.TRANSLATION_Y, 0f);
                        animator.setDuration(BOUNCE_BACK_DURATION);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.start();
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        private void translate(View v, float value) {
            if (horizontal) {
                v.setTranslationX(value);
            } else {
                v.setTranslationY(value);
            }
        }
    }
}
