/*
 * Interceptor that lets a chain pass once CheckAuthHelper reports the user as authenticated. When
 * that check fails, doAction shows the helper's auth tip dialog over the given activity, or,
 * without an activity, jumps to the auth flow for the current top application's app id. The chain
 * then waits for id 1021, and a post of 1103 cancels it.
 */
package com.miratia.client.thbusinessbus.api.interceptor;

import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;

/**
 * 实名
 */

public class AuthInterceptor implements Interceptor {

    /**
     * Null with the no-argument constructor, which selects the jump branch in doAction.
     */
    private FragmentActivity showAuthTipDialog;

    public AuthInterceptor(){

    }

    public AuthInterceptor(FragmentActivity activity){
        this.showAuthTipDialog = activity;
    }

    @Override
    public boolean isChecked() {
        return CheckAuthHelper.getInstance().isAuth();
    }

    @Override
    public void doAction() {
        if (showAuthTipDialog != null){
            CheckAuthHelper.getInstance().showAuthTipDialog(showAuthTipDialog);
        } else {
            UserLoginSkipInterface.toAuth(LauncherApplicationAgent.getInstance().
                    getMicroApplicationContext().getTopApplication().getAppId());
        }
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1021);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return new InterceptorEvent(1103);
    }
}
