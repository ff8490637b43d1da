/*
 * Runs two user-center actions and reports their outcome to the IUserManagerUIListener given at
 * construction. signYeb starts the AddYEBPayHelper flow. It maps success to onSignYebSuccess and
 * both the not-opened and failure cases to onSignYebFail. increaseActivityScoreForSharing calls
 * the lottery RPC and forwards either a message or an error. Neither method reports start or
 * finish through onRequestStart or onRequestFinish.
 */
package com.miratia.client.thh5container.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.resp.ToastContentResp;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.StringUtils;

/**
 * Description: 个人中心presenter
 */
public class UserManagerPersenter {

    private IUserManagerUIListener mIPropertyFragment;

    public UserManagerPersenter(@NonNull IUserManagerUIListener mIPropertyFragment) {
        this.mIPropertyFragment = mIPropertyFragment;
    }

    /**
     * 签约余额理财
     */
    public void signYeb(Activity context) {
        // Only a BaseFragmentActivity can start the flow; any other Activity, or null, returns
        // without calling the listener.
        if (context instanceof BaseFragmentActivity) {
            AddYEBPayHelper.getSingleton().startAddYEBPay((BaseFragmentActivity) context, new AddYEBPayHelper.CallbackAdapter() {
                @Override
                public void onSuccess(AuthResponse authResponse) {
                    if (mIPropertyFragment != null) {
                        mIPropertyFragment.onSignYebSuccess();
                    }
                }

                @Override
                public void onNoOpenYeb() {

                    // Yeb not being opened is reported the same way as an error, so the listener
                    // cannot tell the two apart.
                    if (mIPropertyFragment != null) {
                        mIPropertyFragment.onSignYebFail();
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    if (mIPropertyFragment != null) {
                        mIPropertyFragment.onSignYebFail();
                    }

                }
            });
        }

    }

    /**
     * 分享后增加活动积分
     */
    public void increaseActivityScoreForSharing(Activity context, String shareId, String shareType) {
        // An empty shareId sends no request and produces no callback.
        if (!StringUtils.isEmpty(shareId)) {
            LotteryRpcService.increaseActivityScoreForSharing(new RpcCallbackAdapter<ToastContentResp>() {
                @Override
                public void onRpcSuccess(ToastContentResp toastContentResp, boolean isCacheData) {
                    super.onRpcSuccess(toastContentResp, isCacheData);

                    String content = toastContentResp.toastMessage;//获得提示语

                    // Prefers toastMessage and falls back to retMsg: toastMessage "" with retMsg
                    // "ok" yields "ok". The fallback may itself be empty.
                    if (StringUtils.isEmpty(content)) {//如果取不到提示语，那么取返回信息
                        content = toastContentResp.retMsg;
                    }

                    //分享积分成功
                    mIPropertyFragment.onUpdateActivityScore(content);
                }

                @Override
                public void onRpcFail(String errorMsg) {
                    super.onRpcFail(errorMsg);
                    mIPropertyFragment.onUpdateActivityScoreFail(errorMsg);
                }
            }, shareId, shareType);
        }

    }
}
