/*
 * A RecyclerView that counts window attaches and detaches, and skips the parent's detach logic
 * once detaches outnumber attaches. Any exception from that logic is reported rather than
 * rethrown. During touch dispatch it compares each move's horizontal and vertical steps. It keeps
 * the parent from intercepting mostly horizontal drags and lets the parent take mostly vertical
 * ones.
 */
package com.belrofen.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thutils.api.CrashReportUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * RecyclerView that tolerates unbalanced detach calls and keeps the parent
 * from intercepting mostly horizontal drags.
 */
public class SafeRecyclerView extends RecyclerView {
    /**
     * Raw screen coordinates of the previous touch event, used to measure each move.
     */
    private int lastX = 0;
    private int lastY = 0;
    // Attach count; detach handling only runs while it stays non-negative.
    private AtomicInteger attachCount = new AtomicInteger();

    public SafeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SafeRecyclerView(Context context) {
        this(context, null);
    }

    public SafeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachCount.getAndIncrement();
        LoggerFactory.getTraceLogger().info("onAttach","RecyclerViewTarget: "+ this + ", int = " + attachCount.get());
    }

    @Override
    protected void onDetachedFromWindow() {
        // The count is decremented first and then checked. For example, one attach brings it to 1
        // and its detach to 0, so the parent's detach runs; an extra detach gives -1 and is
        // skipped.
        attachCount.getAndDecrement();
        if(attachCount.get() >= 0) {
            LoggerFactory.getTraceLogger().info("onDetach","RecyclerViewTarget: "+ this + ", int = " + attachCount.get());
            // Failures in the parent's detach logic are posted as caught exceptions, so detaching
            // does not crash the app.
            try {
                super.onDetachedFromWindow();
            } catch (Exception e) {
                CrashReportUtils.postCatchedException(new Throwable("SafeRecyclerView#onDetachedFromWindow"+e));
            }

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // On touch down the parent is blocked from intercepting until the first move shows
                // the drag's direction.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int deltaX = Math.abs(x - lastX);
                int deltaY = Math.abs(y - lastY);
                // Ties go to this view. A move of 10 px horizontally and 4 vertically keeps the
                // parent out, while 3 horizontally and 8 vertically lets it intercept.
                if (deltaX >= deltaY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // The previous position is updated on every move, so each decision uses only the
                // latest step, not the whole distance since touch down.
                lastX = x;
                lastY = y;
                break;
            }
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

}
