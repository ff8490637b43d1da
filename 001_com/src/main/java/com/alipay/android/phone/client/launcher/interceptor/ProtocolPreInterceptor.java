/*
 * Loads the legal configuration once and passes it to a listener. doDisposableAction returns
 * early, without calling the listener, for logged-out users or when this user's agreed flag is
 * already stored. Otherwise it requests getLegalConfig; success and failure both call the listener
 * and then postCompleted, so every path completes exactly once.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import com.miratia.app.ifinance.share.resp.cms.LegalResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.interceptor.DisposableInterceptor;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.cmsManagerRpcService.CmsManagerRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 说明：协议签署前置拦截
 */

public class ProtocolPreInterceptor extends DisposableInterceptor {
    private OnProtocolPreListener mListener;
    private MiratiaBaseActivity mActivity;

    public interface OnProtocolPreListener {
        /**
         * Receives null when the request fails, so the receiver must treat null as having no
         * config. ProtocolInterceptor.isChecked passes on a null response.
         */
        void onProtocolCompleted(LegalResp resp);
    }

    public ProtocolPreInterceptor(MiratiaBaseActivity activity, OnProtocolPreListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void doDisposableAction() {
        THLog.info("LauncherBusinessManager", getClass().getSimpleName() + " :: doDisposableAction");
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (!userInfo.isHasLogin()) {
            postCompleted();
            return;
        }

        // This is the same prefix-plus-user-id key that ProtocolDialog writes after a successful
        // sign.
        String protocolAgreedKey = "key_protocol_dialog_agreed_current_user" + userInfo.getAppUserId();
        // An already-agreed user skips the request, and the listener gets nothing on this path.
        if(PreferencesUtils.getBoolean(mActivity, protocolAgreedKey)) {
            postCompleted();
            return;
        }

        CmsManagerRpcService.getLegalConfig(new RpcCallbackAdapter<LegalResp>() {
            @Override
            public void onRpcSuccess(LegalResp data, boolean isCacheResp) {
                super.onRpcSuccess(data, isCacheResp);
                // The listener runs before postCompleted, so the response is handed over before
                // completion is posted.
                if (mListener != null) {
                    mListener.onProtocolCompleted(data);
                }
                postCompleted();
            }

            @Override
            public void onRpcFail(String error) {
                super.onRpcFail(error);
                // The failure path still notifies the listener, passing null rather than the
                // cached value.
                if (mListener != null) {
                    mListener.onProtocolCompleted(null);
                }
                postCompleted();
            }
        });
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1096);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return null;
    }

}
