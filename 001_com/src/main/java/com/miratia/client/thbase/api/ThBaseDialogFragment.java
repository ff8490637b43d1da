/*
 * DialogFragment base that guards show and dismiss against fragment-state errors, sizes the dialog
 * window from screen-fraction hooks, and is its own lifecycle owner. A LifecycleRegistry is marked
 * CREATED, STARTED, RESUMED and DESTROYED from the fragment callbacks, and observers added through
 * addLifecycleObserver are kept in a list so onDestroy can remove them all. Creation, resume,
 * pause, hide changes and destruction are also forwarded to ThStaytimeAnalysis. Subclasses
 * override the two scale methods to size the dialog each time it starts.
 */
package com.miratia.client.thbase.api;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentationMagician;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.fragmentation.Fragmentation;
import com.miratia.client.thbase.api.stayanalysis.ThStaytimeAnalysis;

import java.util.ArrayList;
import java.util.List;

public class ThBaseDialogFragment extends DialogFragment implements ThLifecycleOwner {
    /**
     * Uses the runtime class name, so subclasses log under their own names.
     */
    protected String TAG = getClass().getName();
    private FragmentManager mManager;
    private String mDialogTag;
    /**
     * getLifecycle returns this registry, so observers follow the states marked by hand in the
     * callbacks below.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Mirrors the observers added through addLifecycleObserver so onDestroy can unregister each
     * one.
     */
    private List<LifecycleObserver> lifecycleObservers = new ArrayList<>();

    /**
     * Width and height last applied by resetDialogSize; they stay 0 until a scale above 0 is
     * returned.
     */
    protected int mWidth = 0;

    protected int mHeight = 0;

    @Override
    public void show(FragmentManager fm, String tag) {
        // Skips the call when the fragment is already added, so the same dialog is not added
        // twice.
        if (!isAdded()) {
            supportShowOrHide(fm, tag, true);
        }
    }

    /**
     * Uses the manager and tag stored by setFragmentManagerAndTag, which must be called first.
     */
    public void show() {
        if (!isAdded()) {
            supportShowOrHide(mManager, mDialogTag, true);
        }
    }

    public void setFragmentManagerAndTag(FragmentManager fm, String tag) {
        mManager = fm;
        mDialogTag = tag;
    }

    @Override
    public void dismiss() {
        // The listener is notified whether or not the dialog was added, so callers see a dismiss
        // even when nothing was showing.
        if (!isAdded()) {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        } else {
            supportShowOrHide(getFragmentManager(), null, false);
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        }
    }

    /**
     * 兼容哪些使用fragmentatiion兼容性的问题(使用dismissAllowingStateLoss）
     */
    private void supportShowOrHide(FragmentManager fm, String tag, boolean isShow) {
        // In Fragmentation debug mode, dismiss uses super.dismiss, which throws if state is
        // already saved; an IllegalStateException from show is only logged.
        if (Fragmentation.getDefault().isDebug()) {
            if (isShow) {
                try {
                    super.show(fm, tag);
                } catch (IllegalStateException e) {
                    LoggerFactory.getTraceLogger().error(ThBaseDialogFragment.class.getSimpleName(), e.toString());
                }
            } else {
                super.dismiss();
            }
        } else {
            // Otherwise a saved state is logged and passed to the Fragmentation exception handler,
            // but the action still goes ahead, with dismissAllowingStateLoss for hiding.
            if (FragmentationMagician.isStateSaved(fm)) {
                LoggerFactory.getTraceLogger().error(TAG, "Can not perform this action after onSaveInstanceState!");
                IllegalStateException e = new IllegalStateException("Can not perform this action after onSaveInstanceState!");
                LoggerFactory.getTraceLogger().error(TAG, "Can not perform this action after onSaveInstanceState! :" + e.toString());
                if (Fragmentation.getDefault().getHandler() != null) {
                    Fragmentation.getDefault().getHandler().onException(e);
                }
            }
            if (isShow) {
                try {
                    super.show(fm, tag);
                } catch (IllegalStateException e) {
                    LoggerFactory.getTraceLogger().error(ThBaseDialogFragment.class.getSimpleName(), e.toString());
                }
            } else {
                super.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * True only once the dialog has been created and is visible.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
        ThStaytimeAnalysis.onFragmentCreate(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resizes the window on each start, when both the dialog and its window exist.
        resetDialogSize(setDialogWidthScale(), setDialogHeightScale());
        mLifecycleRegistry.markState(Lifecycle.State.STARTED);

    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleRegistry.markState(Lifecycle.State.RESUMED);
        ThStaytimeAnalysis.onFragmentResume(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ThStaytimeAnalysis.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        ThStaytimeAnalysis.onFragmentPause(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dropping back to CREATED after state is saved tells observers the fragment is no longer
        // started or resumed.
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifecycleRegistry.markState(Lifecycle.State.DESTROYED);
        // Unregisters each tracked observer, then empties the list so none is removed twice.
        for (LifecycleObserver observer : lifecycleObservers) {
            mLifecycleRegistry.removeObserver(observer);
        }
        lifecycleObservers.clear();

        ThStaytimeAnalysis.onFragmentDestroy(this);
    }

    /**
     * Override to return a fraction of the screen width; 0 or less leaves the width to wrap its
     * content.
     */
    protected float setDialogWidthScale() {
        return 0;
    }

    protected float setDialogHeightScale() {
        return 0;
    }

    private void resetDialogSize(float dialogWidthScale, float dialogHeightScale) {
        Dialog mDialog = getDialog();
        if (mDialog == null || mDialog.getWindow() == null) {
            return;
        }
        // When neither scale is above 0, the window layout is left untouched.
        if (dialogWidthScale <= 0 && dialogHeightScale <= 0) {
            return;
        }
        mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dialogWidthScale > 0) {
            // For example widthPixels 1080 and scale 0.8 give 864; with height scale 0 the height
            // stays WRAP_CONTENT.
            mWidth = (int) (dm.widthPixels * dialogWidthScale);
        }
        if (dialogHeightScale > 0) {
            mHeight = (int) (dm.heightPixels * dialogHeightScale);
        }
        mDialog.getWindow().setLayout(mWidth, mHeight);
    }

    /**
     * The view type is inferred from the assignment target, so a wrong type fails with
     * ClassCastException where the result is assigned.
     */
    protected <T extends View> T $(View root, int id) {
        return root.findViewById(id);
    }

    @Override
    public void addLifecycleObserver(LifecycleObserver observer) {
        // Null is ignored; the observer is also recorded so onDestroy can remove it.
        if (observer != null) {
            mLifecycleRegistry.addObserver(observer);
            lifecycleObservers.add(observer);
        }
    }

    @Override
    public void removeLifecycleObserver(LifecycleObserver observer) {
        if (observer != null) {
            mLifecycleRegistry.removeObserver(observer);
            lifecycleObservers.remove(observer);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }
}
