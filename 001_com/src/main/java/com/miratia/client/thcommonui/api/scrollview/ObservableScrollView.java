/*
 * ScrollView that passes every scroll offset change to a list of callbacks after the base class
 * has handled it.
 */
package com.miratia.client.thcommonui.api.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * description：拓展列表滚动view
 */

public class ObservableScrollView extends ScrollView {

    private ArrayList<OnScrollChangedCallback> mOnScrollChangedCallbacks = new ArrayList<>();

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObservableScrollView(Context context) {
        this(context, null, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Callbacks run in registration order. The list is iterated directly, so a callback must
        // not add another callback during this call.
        for (OnScrollChangedCallback callback : mOnScrollChangedCallbacks) {
            callback.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void addOnScrollChangedCallback(OnScrollChangedCallback callback) {
        // A callback already in the list is not added a second time.
        if (!mOnScrollChangedCallbacks.contains(callback)) {
            mOnScrollChangedCallbacks.add(callback);
        }
    }

    public interface OnScrollChangedCallback {

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
