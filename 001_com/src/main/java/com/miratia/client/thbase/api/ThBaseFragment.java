package com.miratia.client.thbase.api;

import android.app.Activity;
import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.miratia.client.thbase.api.fragmentation.anim.FragmentAnimator;
import com.miratia.client.thbase.api.stayanalysis.ThStaytimeAnalysis;

import java.util.List;

/**
 * Base fragment. It tells subclasses when it becomes visible to the user and when it stops being
 * so (onSupportVisible / onSupportInvisible: resumed, not hidden, user-visible and inside a visible
 * parent), runs onLazyInitView once before it is first visible, reports to the stay-time analysis
 * and lets presenters observe its lifecycle.
 */
public class ThBaseFragment extends Fragment implements ThLifecycleOwner {

    protected FragmentActivity _mActivity;

    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;
    private final SupportDelegate supportDelegate = new SupportDelegate();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            _mActivity = (FragmentActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        ThStaytimeAnalysis.onFragmentCreate(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ThStaytimeAnalysis.onFragmentResume(this);
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        ThStaytimeAnalysis.onFragmentPause(this);
        if (supportVisible) {
            dispatchVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ThStaytimeAnalysis.onFragmentHiddenChanged(this, hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            updateVisibility();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThStaytimeAnalysis.onFragmentDestroy(this);
    }

    /** Called once, right before the fragment is first visible (or by invokeOnLazyInitView). */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        ThStaytimeAnalysis.onFragmentLazyInitView(this);
    }

    /** The fragment became visible to the user. */
    public void onSupportVisible() {
    }

    /** The fragment stopped being visible to the user. */
    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    /** Animations used when this fragment is loaded with animation; null for none. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    public SupportDelegate getSupportDelegate() {
        return supportDelegate;
    }

    /** Removes the last fragment of the back stack this fragment belongs to. */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStack();
        }
    }

    /** Hides the soft keyboard. */
    protected void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : getView();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 初始化各种参数的方法，子类复写 */
    protected void initExtraData() {
    }

    /** 初始化视图，子类复写 */
    protected void initViews() {
    }

    /** 初始化视图的数据，子类复写 */
    protected void initViewData() {
    }

    @Override
    public void addLifecycleObserver(LifecycleObserver observer) {
        if (observer != null) {
            getLifecycle().addObserver(observer);
        }
    }

    @Override
    public void removeLifecycleObserver(LifecycleObserver observer) {
        if (observer != null) {
            getLifecycle().removeObserver(observer);
        }
    }

    private boolean computeVisible() {
        if (!isResumed() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof ThBaseFragment) {
            return ((ThBaseFragment) parent).isSupportVisible();
        }
        return parent == null || (!parent.isHidden() && parent.getUserVisibleHint());
    }

    private void updateVisibility() {
        boolean visible = computeVisible();
        if (visible != supportVisible) {
            dispatchVisible(visible);
        }
    }

    private void dispatchVisible(boolean visible) {
        supportVisible = visible;
        if (visible) {
            runLazyInit();
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            List<Fragment> children = getChildFragmentManager().getFragments();
            for (Fragment child : children) {
                if (child instanceof ThBaseFragment) {
                    ((ThBaseFragment) child).updateVisibility();
                }
            }
        }
    }

    private void runLazyInit() {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
    }

    /** Gives callers control over the fragment's deferred start. */
    public class SupportDelegate {
        /** Runs onLazyInitView now if it has not run yet. */
        public void invokeOnLazyInitView() {
            runLazyInit();
        }
    }
}
