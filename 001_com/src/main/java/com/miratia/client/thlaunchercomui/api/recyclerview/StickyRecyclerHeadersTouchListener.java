/*
 * Turns taps on sticky header views of a RecyclerView into OnHeaderClickListener callbacks,
 * finding headers with StickyHeaderDecoration.findHeaderViewUnder at the touch point.
 * onInterceptTouchEvent claims a gesture only when a listener is set and either the tap detector
 * handles the event or an ACTION_DOWN lands on a header. The later events of a claimed gesture
 * reach onTouchEvent, which feeds the same GestureDetector. On a single tap the detector looks the
 * header up again, reports it with its id and forwards the event to that view.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The touch listener that implements the click listener for the headers.
 */
public class StickyRecyclerHeadersTouchListener
        implements RecyclerView.OnItemTouchListener {

    private final GestureDetector mTapDetector;
    private final StickyHeaderDecoration mDecor;
    private OnHeaderClickListener mOnHeaderClickListener;

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, StickyHeaderDecoration decor) {
        // The RecyclerView is used only for its Context and is not kept.
        mTapDetector = new GestureDetector(recyclerView.getContext(), new SingleTapDetector());
        mDecor = decor;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (null != mOnHeaderClickListener) {
            if (mTapDetector.onTouchEvent(e)) {
                return true;
            } else {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    return mDecor.findHeaderViewUnder((int) e.getX(), (int) e.getY()) != null;
                }
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mTapDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface OnHeaderClickListener {
        public void onHeaderClick(View header, long headerId, int x, int y);
    }

    private long getTouchHeaderId(View headerView) {
        // Stays -1 when the view is null or its tag is not a Long.
        long headerId = -1L;
        if (headerView != null) {
            Object headerIdObject = headerView.getTag();
            if (headerIdObject != null && headerIdObject instanceof Long) {
                return (long) headerView.getTag();
            }
        }
        return headerId;
    }

    private class SingleTapDetector extends GestureDetector.SimpleOnGestureListener {

        public SingleTapDetector() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View headerView = mDecor.findHeaderViewUnder((int) e.getX(), (int) e.getY());
            // Reached only for intercepted gestures, which need a listener to be set.
            if (headerView == null) {
                return false;
            }
            mOnHeaderClickListener.onHeaderClick(headerView, getTouchHeaderId(headerView), (int) e.getX(), (int) e.getY());
            headerView.onTouchEvent(e);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Returning true marks double taps as handled.
            return true;
        }

    }
}
