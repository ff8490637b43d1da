/*
 * Runs once to call the update RPC with the app's version code, then hands the response to a
 * listener before completing. On success the response goes to the listener unchecked. On a network
 * error the listener receives null, which makes CheckUpdateInterceptor pass. Both paths call
 * postCompleted after the listener, so the update step has its data before the chain continues.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import android.content.Context;

import com.miratia.app.ifinance.share.resp.ForceUpdateResp;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.interceptor.DisposableInterceptor;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.log.THLog;

public class CheckUpdatePreInterceptor extends DisposableInterceptor {
    private Context mContext;
    private OnCheckUpdatePreListener mListener;

    public CheckUpdatePreInterceptor(Context context, OnCheckUpdatePreListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void doDisposableAction() {
        THLog.info("LauncherBusinessManager", getClass().getSimpleName() + " :: doDisposableAction");
        HomeRpcService.checkUpdate(new OnRpcListner<ForceUpdateResp>() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(ForceUpdateResp forceUpdateResp) {
                if (mListener != null) {
                    mListener.onCheckUpdatePreCompleted(forceUpdateResp);
                }
                postCompleted();
            }

            @Override
            public void onNetErrorListner() {
                if (mListener != null) {
                    // Passing null replaces any earlier info, so a network failure never leaves an
                    // old response driving the update dialog.
                    mListener.onCheckUpdatePreCompleted(null);
                }
                postCompleted();
            }
        }, String.valueOf(ConfigUtils.getInstance().getVersionCode(mContext)));
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1086);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return null;
    }

    /**
     * Implemented by LauncherBusinessManager, which forwards the response to
     * CheckUpdateInterceptor.setUpdateInfo.
     */
    public interface OnCheckUpdatePreListener {
        void onCheckUpdatePreCompleted(ForceUpdateResp updateInfo);
    }
}
