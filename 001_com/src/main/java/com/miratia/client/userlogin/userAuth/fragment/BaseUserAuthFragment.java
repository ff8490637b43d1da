package com.miratia.client.userlogin.userAuth.fragment;

import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.userlogin.userAuth.UserAuthControlDelegate;

public class BaseUserAuthFragment extends ThBaseFragment {
    /**
     * Null until setUserAuthControlDelegate is called; subclasses read it without null checks.
     */
    protected UserAuthControlDelegate userAuthControlDelegate;

    public void setUserAuthControlDelegate(UserAuthControlDelegate delegate) {
        this.userAuthControlDelegate = delegate;
    }

}
