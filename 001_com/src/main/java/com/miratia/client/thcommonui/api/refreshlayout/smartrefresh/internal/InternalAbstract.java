/*
 * Adapts a wrapped view into a header or footer: getView hands the layout the wrapped view, and
 * every other callback is forwarded to it when it implements RefreshInternal. When it does not,
 * the callbacks do nothing and fallbacks answer instead: Translate motion, zero delay after
 * finishing, no horizontal drag. Subclasses pass the view to the constructor and may override
 * single callbacks.
 */
package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.internal;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshInternal;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshKernel;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.constant.RefreshState;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.constant.SpinnerStyle;

/**
 * Lets any view stand as a header or footer. The wrapped view is what the layout shows; when it is
 * itself a RefreshInternal every callback goes on to it, otherwise the callbacks change nothing.
 */
@SuppressLint("ViewConstructor")
public abstract class InternalAbstract extends RelativeLayout implements RefreshInternal {

    /**
     * The view the layout shows, returned by getView.
     */
    protected View mWrappedView;
    /**
     * The wrapped view seen as a RefreshInternal, or null when it is not one; every forwarding
     * call checks it.
     */
    protected RefreshInternal mWrappedInternal;

    protected InternalAbstract(@NonNull View wrappedView) {
        // Takes the wrapped view's context, so wrappedView must not be null; no XML attributes or
        // default style are applied.
        super(wrappedView.getContext(), null, 0);
        this.mWrappedView = wrappedView;
        // The cast is decided once here; only a subclass assigning the protected field changes it
        // later.
        this.mWrappedInternal = wrappedView instanceof RefreshInternal ? (RefreshInternal) wrappedView : null;
    }

    @NonNull
    @Override
    public View getView() {
        // Falls back to this container when mWrappedView is null, keeping the NonNull promise.
        return mWrappedView == null ? this : mWrappedView;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The != this check stops a subclass that sets mWrappedInternal to itself from calling
        // itself forever; the same guard sits on every callback below.
        if (mWrappedInternal != null && mWrappedInternal != this) {
            return mWrappedInternal.getSpinnerStyle();
        }
        // Default motion when there is no wrapped callback to ask.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            mWrappedInternal.setPrimaryColors(colors);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            mWrappedInternal.onInitialized(kernel, height, maxDragHeight);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            mWrappedInternal.onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            mWrappedInternal.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            mWrappedInternal.onReleased(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            mWrappedInternal.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            return mWrappedInternal.onFinish(refreshLayout, success);
        }
        // No wrapped callback: zero means the layout springs back without holding the finished
        // state.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            mWrappedInternal.onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // False unless a distinct wrapped RefreshInternal reports support; the && order keeps the
        // call off a null reference.
        return mWrappedInternal != null && mWrappedInternal != this && mWrappedInternal.isSupportHorizontalDrag();
    }
}
