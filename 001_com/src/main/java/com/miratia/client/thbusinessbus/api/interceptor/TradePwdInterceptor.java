/*
 * Interceptor that passes once CheckAuthHelper reports that a trade password is set. When that
 * check fails, doAction shows the helper's trade password tip dialog over the given activity, or,
 * without an activity, opens the user login bundle with the top application's app id and code 8. A
 * post of 1029 then releases the chain, and 1104 cancels it.
 */
package com.miratia.client.thbusinessbus.api.interceptor;

import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;

/**
 * 交易密码
 */

public class TradePwdInterceptor implements Interceptor {

    /**
     * Null with the no-argument constructor, so doAction takes the login bundle route.
     */
    private FragmentActivity showTraderPWDTipDialog;

    public TradePwdInterceptor(){

    }

    public TradePwdInterceptor(FragmentActivity activity){
        this.showTraderPWDTipDialog = activity;
    }

    @Override
    public boolean isChecked() {
        return CheckAuthHelper.getInstance().hasTraderPWD();
    }

    @Override
    public void doAction() {
        if (showTraderPWDTipDialog != null){
            CheckAuthHelper.getInstance().showTraderPWDTipDialog(showTraderPWDTipDialog);
        } else {
            UserLoginSkipInterface.toUserLoginBundle(LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getTopApplication().getAppId(),
                    8);
        }

    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1029);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return new InterceptorEvent(1104);
    }
}
