package com.miratia.client.userlogin.userAuth.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.userlogin.userAuth.UserAuthControlDelegate;
import com.miratia.client.userlogin.userAuth.utils.UserAuthScrollControlDelegate;

public class BaseUserAuthFragment extends ThBaseFragment {
    /**
     * Null until setUserAuthControlDelegate is called; subclasses read it without null checks.
     */
    protected UserAuthControlDelegate userAuthControlDelegate;

    public void setUserAuthControlDelegate(UserAuthControlDelegate delegate) {
        this.userAuthControlDelegate = delegate;
    }

    /**
     * Delegate of the scrolling auth flow (UserAuthActivity270 and the screens built like it);
     * null until setDelegate is called.
     */
    protected UserAuthScrollControlDelegate mDelegate;

    /**
     * Whether the page-open event has been logged; pages log it once, on first visibility.
     */
    protected boolean hasShow = false;

    /**
     * Time of the last accepted submit, to drop repeated clicks while it is handled; 0 before any.
     */
    protected long lastClickTime = 0;

    /**
     * Set by pages once their views are built, and cleared when they are destroyed.
     */
    protected boolean isViewCreated = false;

    /**
     * Last visibility reported to setUserVisibleHint by the pager.
     */
    protected boolean isVisible = false;

    /**
     * True between onDestroyView and the next onViewCreated, so views owned by the page can tell
     * that it no longer has a view.
     */
    public boolean isViewDestroyed = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewDestroyed = false;
    }

    @Override
    public void onDestroyView() {
        isViewDestroyed = true;
        super.onDestroyView();
    }

    public void setDelegate(UserAuthScrollControlDelegate delegate) {
        this.mDelegate = delegate;
    }

    /**
     * Called by the hosting screen when the soft keyboard closes while this page is shown.
     * Pages that react to the keyboard override it.
     */
    public void onSoftKeyBordHide() {
    }

    /**
     * Called by the hosting screen when the soft keyboard opens while this page is shown.
     */
    public void onSoftKeyBordShow(int softKeyboardHeight) {
    }
}
