/*
 * Runs the two login flows and reports their outcome through the LoginContract callbacks. Phone
 * login hashes the password with MD5 and sends the userLogin RPC. Alipay login first runs Alipay
 * authorisation with the held activity and, on success, sends the auth code and open id through
 * the aliLogin RPC. In both flows a response counts as success only with retCode "000000" and
 * non-null userInfo; the callback is told first, then the user id is set on the analytics and
 * crash reporting SDKs and channel, device and event reports are sent. bindPush registers the
 * device separately.
 */
package com.miratia.client.userlogin.login.interactor;

import android.support.annotation.NonNull;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mpaas.mas.adapter.api.MPLogger;
import com.tencent.bugly.crashreport.CrashReport;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.accountRpcService.AccountManagerRpcService;
import com.miratia.client.thrpcservice.api.alipayAuthor.AlipayAuthorUtils;
import com.miratia.client.thrpcservice.api.alipayAuthor.AuthResult;
import com.miratia.client.thrpcservice.api.alipayAuthor.OnAlipayAuthorListner;
import com.miratia.client.thrpcservice.api.dataAnalysisRpcService.DataAnalysisRpcService;
import com.miratia.client.thrpcservice.api.dataManager.ReportInfoManager;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.login.contract.LoginContract;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class LoginInteractor {
    /**
     * Used to start Alipay authorisation and to read the fallback error string; held for the
     * interactor's whole life.
     */
    private MiratiaBaseActivity mActivity;

    public LoginInteractor(@NonNull MiratiaBaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Returns the RPC's Disposable so the caller can cancel the request, for example when the
     * screen closes. The hash is computed once and used both for the request and for loginSuccess.
     */
    public Disposable requestPhoneLogin(@NonNull LoginContract.PhoneLoginInteractorCallBack callBack, String userName, String psw) {
        String finalPsw = StringUtils.getMD5String(psw);
        return UserRpcService.userLogin(new RpcCallbackAdapter<UserInfoResp>() {
            // Returning false turns off the adapter's default handling for this request, leaving
            // outcomes to the overrides below.
            @Override
            public boolean useDefaultHandle() {
                return false;
            }

            @Override
            public void onRpcStart() {
                // Each override calls super first, then forwards to the callback.
                super.onRpcStart();
                callBack.loginStart();
            }

            @Override
            public void onRpcFail(String retMsg) {
                super.onRpcFail(retMsg);
                callBack.onRpcFail(retMsg);
            }

            @Override
            public void onRpcSuccess(UserInfoResp resp, boolean isCache) {
                super.onRpcSuccess(resp, isCache);
                // Any other case, including a null response, goes to loginFail, which may
                // therefore receive null.
                if (resp != null && "000000".equals(resp.retCode) && resp.userInfo != null) {
                    callBack.loginSuccess(resp, finalPsw);
                    //更新蚂蚁金服行为数据采集的用户
                    String appUseridString = String.valueOf(resp.userInfo.appUserId);
                    MPLogger.reportUserLogin(appUseridString);
                    //更新崩溃统计的用户id
                    AliHaAdapter.getInstance().updateUserNick(appUseridString);
                    CrashReport.setUserId(appUseridString);
                    // The application context is used, wrapped in a WeakReference for the channel
                    // upload, so these uploads do not hold on to the activity.
                    DataAnalysisRpcService.uploadUserChannelInfoAfterLoginOrRegister(new WeakReference<>(LauncherApplicationAgent.getInstance().getApplicationContext()), resp.userInfo);
                    DataAnalysisRpcService.uploadUserDeviceInfoAfterLoginOrRegister(LauncherApplicationAgent.getInstance().getApplicationContext(),
                            resp.userInfo.getCustToken(), "login");
                    ReportInfoManager.getInstance().reportEvent(LauncherApplicationAgent.getInstance().getApplicationContext(), 1);
                } else {
                    callBack.loginFail(resp);
                }
            }
        }, userName, finalPsw, "");
    }

    /**
     * usInfo must not be null; it sends getCustToken() and the app user id as a string to register
     * the device.
     */
    public void bindPush(UserInfo usInfo) {
        UserInfoManagerRpcService.registerDevice(usInfo.getCustToken(), String.valueOf(usInfo.getAppUserId()));
    }

    public void requestAliLogin(@NonNull LoginContract.AliLoginInteractorCallBack aliLoginInteractorCallBack) {
        // An explicit authorisation failure and a null AuthResult both end in authFail; only a
        // non-null result goes on to the server login.
        AlipayAuthorUtils.getInstance().auth(mActivity, new OnAlipayAuthorListner() {
            @Override
            public void onAuthorFail() {
                aliLoginInteractorCallBack.authFail();
            }

            @Override
            public void onAuthorSuccess(AuthResult authResult) {
                if (authResult == null) {
                    aliLoginInteractorCallBack.authFail();
                    return;
                }
                //授权成功，直接请求蚂蚁登陆协议
                sendAliAuthorData(authResult, aliLoginInteractorCallBack);
            }
        });
    }

    /**
     * Builds the aliLogin request from the auth code and the Alipay open id, and maps the RPC
     * outcomes onto the callback.
     */
    private void sendAliAuthorData(AuthResult authResult, @NonNull LoginContract.AliLoginInteractorCallBack aliLoginInteractorCallBack) {
        AccountVo accountVo = new AccountVo();
        accountVo.aliAuthCode = authResult.getAuthCode();
        accountVo.aliOpenId = authResult.getAlipayOpenId();
        AccountManagerRpcService.aliLogin(accountVo, new RpcCallbackAdapter<UserInfoResp>() {
            // Default toast and handling are turned off, so errors are reported through
            // aliLoginFail below.
            @Override
            public boolean useDefaultToast() {
                return false;
            }

            @Override
            public boolean useDefaultHandle() {
                return false;
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                aliLoginInteractorCallBack.aliLoginStart();
            }

            @Override
            public void onRpcFail(String retMsg) {
                super.onRpcFail(retMsg);
                // An RPC failure carries no response, so code is passed as null.
                aliLoginInteractorCallBack.aliLoginFail(null, retMsg);
            }

            @Override
            public void onRpcSuccess(UserInfoResp resp, boolean isCache) {
                super.onRpcSuccess(resp, isCache);
                if (resp != null && resp.userInfo != null && "000000".equals(resp.retCode)) {
                    aliLoginInteractorCallBack.aliLoginSuccess(resp);
                    //更新蚂蚁金服行为数据采集的用户
                    String appUseridString = String.valueOf(resp.userInfo.appUserId);
                    MPLogger.reportUserLogin(appUseridString);
                    //更新崩溃统计的用户id
                    AliHaAdapter.getInstance().updateUserNick(appUseridString);
                    CrashReport.setUserId(appUseridString);
                    DataAnalysisRpcService.uploadUserChannelInfoAfterLoginOrRegister(new WeakReference<>(LauncherApplicationAgent.getInstance().getApplicationContext()), resp.userInfo);
                    DataAnalysisRpcService.uploadUserDeviceInfoAfterLoginOrRegister(LauncherApplicationAgent.getInstance().getApplicationContext(),
                            resp.userInfo.getCustToken(), "login");
                    ReportInfoManager.getInstance().reportEvent(LauncherApplicationAgent.getInstance().getApplicationContext(), 1);
                } else {
                    // A non-success response passes its retCode together with retMsg, or the
                    // server_error string when retMsg is empty; for example, retCode "E1" with an
                    // empty retMsg gives aliLoginFail("E1", server_error text). A null response
                    // gives a null code and the server_error text.
                    if (resp != null) {
                        aliLoginInteractorCallBack.aliLoginFail(resp.retCode, !StringUtils.isEmpty(resp.retMsg) ? resp.retMsg : mActivity.getString(R.string.server_error));
                    } else {
                        aliLoginInteractorCallBack.aliLoginFail(null, mActivity.getString(R.string.server_error));
                    }
                }

            }
        });
    }
}
