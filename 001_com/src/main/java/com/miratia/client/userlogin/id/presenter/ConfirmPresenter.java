/*
 * Logs a user in with an account and password, then stores the user and starts the follow-up work
 * that a login triggers. The clear password is MD5-hashed once through StringUtils, and that hash
 * is both sent to the login service and saved on the returned user info. A good response leads to
 * device registration, profile data requests, event 1001 on two buses, user-id updates for logging
 * and crash reporting, channel and device uploads, and finally onFinished. Any other response
 * shows a toast instead.
 */
package com.miratia.client.userlogin.id.presenter;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mpaas.mas.adapter.api.MPLogger;
import com.tencent.bugly.crashreport.CrashReport;
import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataAnalysisRpcService.DataAnalysisRpcService;
import com.miratia.client.thrpcservice.api.dataManager.ReportInfoManager;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.id.contract.ConfirmView;

import java.lang.ref.WeakReference;

public class ConfirmPresenter extends ThBasePresenter {

    private ConfirmView.View mView;

    public ConfirmPresenter(ConfirmView.View view) {
        mView = view;
    }

    public void login(String account, String clearPassword) {
        // The hash is computed before the request so that the same value can be set on
        // resp.userInfo after success; the clear password is not used again.
        final String finalPsw = StringUtils.getMD5String(clearPassword);
        addDisposable(UserRpcService.userLogin(new RpcCallbackAdapter<UserInfoResp>() {

            // Returns false; the success callback below checks retCode itself and picks the
            // message to show.
            @Override
            public boolean useDefaultHandle() {
                return false;
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // A failure only hides the loading indicator; this override shows no message and
                // does not call onFinished.
                super.onRpcFail(errorMsg);
                mView.hideLoading();
            }

            @Override
            public void onRpcSuccess(UserInfoResp resp, boolean fromCache) {
                super.onRpcSuccess(resp, fromCache);
                mView.hideLoading();
                // Success needs all three conditions: a response, retCode "000000", and a non-null
                // userInfo. A matching code with null userInfo falls through to the toast
                // branches.
                if (null != resp && "000000".equals(resp.retCode) && resp.userInfo != null) {
                    //设置pwd字段
                    resp.userInfo.setPwd(finalPsw);
                    //清除过滤列表
                    PreferencesUtils.clearHomeDialogShowedList();
                    // Saved after setPwd, so the stored user carries the hashed password; the
                    // calls below read the token and id from resp.userInfo directly.
                    UserManager.getInstance().saveUserInfo(resp.userInfo);
                    //登陆成功后，绑定设备
                    UserInfoManagerRpcService.registerDevice(resp.userInfo.getCustToken(), String.valueOf(resp.userInfo.getAppUserId()));
                    //投顾相关
                    UserRpcService.requestIsInvestPlanData();
                    UserRpcService.requestUserRiskLevel();
                    //证件失效通知
                    UserInfoManagerRpcService.isCertDateValid();
                    //通知登录成功事件
                    EventBusUtils.post(1001);
                    // The same code is posted on both the EventBusUtils bus and THBusinessBus, so
                    // listeners on either bus see the login.
                    THBusinessBus.getInstance().post(1001);
                    //立刻上传缓存日志
                    UserEventAnalysis.forceUpload();
                    //上报
                    String appUserId = String.valueOf(resp.userInfo.getAppUserId());
                    // The same string form of appUserId goes to MPLogger, CrashReport and
                    // AliHaAdapter.
                    MPLogger.reportUserLogin(appUserId);
                    CrashReport.setUserId(appUserId);
                    AliHaAdapter.getInstance().updateUserNick(appUserId);
                    //上传投资者渠道信息
                    DataAnalysisRpcService.uploadUserChannelInfoAfterLoginOrRegister(
                            new WeakReference<>(LauncherApplicationAgent.getInstance().getApplicationContext()), resp.userInfo);
                    //上传投资者最新设备信息
                    DataAnalysisRpcService.uploadUserDeviceInfoAfterLoginOrRegister(
                            LauncherApplicationAgent.getInstance().getApplicationContext(), resp.userInfo.getCustToken(), "login");
                    ReportInfoManager.getInstance().reportEvent(LauncherApplicationAgent.getInstance().getApplicationContext(), 1);
                    // Called last, after every follow-up call above has been issued.
                    mView.onFinished();
                } else if (null != resp && !StringUtils.isEmpty(resp.retMsg)) {
                    ToastUtil.showMsg(resp.retMsg);
                } else {
                    ToastUtil.showMsg(ResUtils.getServerErrorString(ResUtils.getApplication()));
                }
            }

        }, account, finalPsw, ""));
    }

}
