/*
 * Static wrappers that send user, login, registration and account-security requests to the server
 * RPC interfaces Login and UserInfoManager, plus an automatic re-login flow. Two request styles
 * exist side by side: methods taking an RpcCallback hand an RpcCall to RpcManager.SINGLE.async and
 * return a Disposable, while methods taking an OnRpcListner run an RpcAsyncTask whose doRpc
 * fetches BaseRpcService's RpcService, attaches headers with addHeader and then calls the proxy.
 * Replies that change the cached user are written back through UserManager or PreferencesUtils, so
 * autoLogin, the risk-level query and the invest-plan query all update the same stored UserInfo.
 */
package com.miratia.client.thrpcservice.api.userRpcService;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.share.resp.ValidateResp;
import com.mpaas.mas.adapter.api.MPLogger;
import com.tencent.bugly.crashreport.CrashReport;
import com.miratia.app.ifinance.Login;
import com.miratia.app.ifinance.UserInfoManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.app.ifinance.share.login.MobileLogin;
import com.miratia.app.ifinance.share.login.MsgCodeParams;
import com.miratia.app.ifinance.share.resp.CaptchaResp;
import com.miratia.app.ifinance.share.resp.RiskAssessmentInfoResp;
import com.miratia.app.ifinance.share.resp.SecurityInfoResp;
import com.miratia.app.ifinance.share.resp.ServerTimeResp;
import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.RpcManager;
import com.miratia.client.thrpcservice.api.accountRpcService.AccountManagerRpcService;
import com.miratia.client.thrpcservice.api.alipayAuthor.AlipayAuthorUtils;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.security.Base64;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.user.UserManager;

import io.reactivex.disposables.Disposable;

/**
 * 用户服务Service
 *
 */
public class UserRpcService extends BaseRpcService {

    /**
     * 需要注册标志：0-注册 1-找回密码
     */
    public final static String NEED_REGISTER_FLAG_REGISTER = "0";
    /**
     * Second value of the need-register flag, for password retrieval; it differs from the register
     * value only in this string.
     */
    public final static String NEED_REGISTER_FLAG_RETRIEVE = "1";

    /**
     * 来源 : 0-注册
     */
    @Deprecated
    public final static String SOURCE_CODE_REGISTER = "0";
    /**
     * Deprecated along with SOURCE_CODE_REGISTER, and its value is null, so any comparison against
     * it has to be null-safe.
     */
    @Deprecated
    public final static String SOURCE_CODE_OTHER = null;

    /**
     * Holds the same "0" as the deprecated SOURCE_CODE_REGISTER, so moving from the old constant
     * to this one does not change the value sent.
     */
    public final static String SOURCE_REGISTER = "0";

    /**
     * 用户业务编号：4-账户集成模块
     */
    public final static String BUSINESS_ACCOUNT_INTEGRATE = "4";

    /**
     * 用户业务编号：5-登录模块
     */
    public final static String BUSINESS_ID_LOGIN = "5";

    /**
     * 弹出图片验证码弹框标识
     */
    public final static String SHOW_PHOTO_VERIFY_DIALOG = "1";

    /**
     * 支付宝快捷登录
     */
    public static Disposable requestAliQuickLogin(RpcCallback<UserInfoResp> callback,
                                                  final String aliOpenId, final String aliAuthCode,
                                                  final String userToken) {
        // The aliLogin reply goes to the callback unchanged; unlike userLogin, no Base64 decoding
        // of the user's fields happens here.
        return RpcManager.SINGLE.async(new RpcCall<UserInfoResp>() {

            @Override
            public UserInfoResp doRpc() {
                // The proxy is looked up from RpcManager.SINGLE inside doRpc, so it is fetched
                // each time the call runs rather than once.
                UserInfoResp userInfoResp = RpcManager.SINGLE.getRpcProxy(Login.class)
                        .aliLogin(aliOpenId, aliAuthCode, userToken);
                return userInfoResp;
            }

        }, callback);
    }

    /**
     * 用户登录
     *
     * @param loginNo
     *            手机号
     */
    public static Disposable userLogin(RpcCallback<UserInfoResp> callback, final String loginNo,
                                       final String pwd, final String custToken) {
        return RpcManager.SINGLE.async(new RpcCall<UserInfoResp>() {

            @Override
            public UserInfoResp doRpc() {
                // Login number and password are encrypted with H5DESUtils before sending, while
                // custToken goes as is; the reply's name, certificate number and mobile number
                // arrive Base64-encoded and are decoded in place below.
                UserInfoResp userInfoResp = RpcManager.SINGLE.getRpcProxy(Login.class)
                        .userLogin(H5DESUtils.encrytorStirng(loginNo),
                                H5DESUtils.encrytorStirng(pwd), custToken);
                // Skipped when the call returns null or carries no userInfo, so a failed reply
                // still reaches the callback untouched.
                if (userInfoResp != null && userInfoResp.userInfo != null) {
                    userInfoResp.userInfo.setCustName(Base64
                            .decodeToString(userInfoResp.userInfo.getCustName()));
                    userInfoResp.userInfo.setCertificateNo(Base64
                            .decodeToString(userInfoResp.userInfo.getCertificateNo()));
                    userInfoResp.userInfo.setMobileNo(Base64
                            .decodeToString(userInfoResp.userInfo.getMobileNo()));
                }
                return userInfoResp;
            }

        }, callback);
    }

    /**
     * 用户注册
     */
    public static Disposable appUserRegister(RpcCallback<UserInfoResp> callback,
                                             final UserInfo userInfo) {
        // The whole UserInfo is sent to appUserRegister; unlike userLogin, the reply's fields are
        // not decoded here.
        return RpcManager.SINGLE.async(new RpcCall<UserInfoResp>() {

            @Override
            public UserInfoResp doRpc() {
                UserInfoResp userInfoResp = RpcManager.SINGLE.getRpcProxy(Login.class)
                        .appUserRegister(userInfo);
                return userInfoResp;
            }

        }, callback);
    }

    /**
     * 自动登录
     */
    public static void autoLogin() {
        // When the cached user is not marked as logged in, nothing is sent and no callback fires.
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo.isHasLogin()) {
            // User type "90" takes the password re-login branch with the stored mobile number,
            // password and token; any other type takes the Alipay branch. Because equals is called
            // on getUserType(), this expects the stored user type to be non-null.
            if (userInfo.getUserType().equals("90")) {
                // App用户自动登录流程（复用登录请求）
                userLogin(new RpcCallbackAdapter<UserInfoResp>() {
                    @Override
                    public void onRpcSuccess(UserInfoResp result, boolean b) {
                        super.onRpcSuccess(result, b);
                        // Only a reply carrying userInfo changes local state; after saving, the
                        // device is registered for push, certificate validity is checked, event
                        // 1083 is posted and the tracking tools receive the user id.
                        if (result.userInfo != null) {
                            // 保留本地已保存的定投标识
                            boolean investPlan = UserManager.getInstance().getUserInfo()
                                    .getInvestPlan();
                            // The invest-plan flag is copied from the cached user into the reply
                            // before saving, so saveUserInfo keeps the local value rather than
                            // whatever the reply holds; requestIsInvestPlanData is where it gets
                            // set to true.
                            result.userInfo.setInvestPlan(investPlan);
                            UserManager.getInstance().saveUserInfo(result.userInfo);
                            UserRpcService.bindPush(result.userInfo);
                            UserInfoManagerRpcService.isCertDateValid();
                            EventBusUtils.post(1083);

                            // 阿里HA更新用户
                            String userId = String.valueOf(result.userInfo.appUserId);
                            // appUserId is turned into a string once and the same value is given
                            // to AliHA, Bugly and the mPaaS login report, so all three tag the
                            // same user.
                            AliHaAdapter.getInstance().updateUserNick(userId);
                            // bugly更新用户
                            CrashReport.setUserId(userId);
                            // 上报用户登录
                            MPLogger.reportUserLogin(userId);
                        }
                    }

                    @Override
                    public boolean useDefaultToast() {
                        // 登录请求，失败后不提示
                        return false;
                    }
                }, userInfo.getMobileNo(), userInfo.getPwd(), userInfo.getCustToken());
            } else {
                // 支付宝用户自动登录流程
                AccountVo vo = new AccountVo();
                // aliOpenId is copied as stored, even if empty, while aliUserId is checked below
                // before the request is built.
                vo.aliOpenId = userInfo.getAliOpenId();
                String aliUserId = userInfo.getAliUserId();
                // With no aliUserId the user is sent to the login page and the method returns, so
                // aliLogin is never called.
                if (StringUtils.isEmpty(aliUserId)) {
                    // 支付宝aliUserId为空，退出至登录页
                    LogoutUtils.logoutToLoginNoToast();
                    return;
                } else {
                    // 支付宝登录弹出绑定手机号界面
                    BindAlipayWhenLoginHelper.bindPhoneWhenLogin(userInfo);
                }
                // The id is set only after the empty check above, so the request always carries a
                // non-empty aliUserId.
                vo.aliUserId = aliUserId;
                AccountManagerRpcService.aliLogin(vo, new RpcCallbackAdapter<UserInfoResp>() {
                    @Override
                    public boolean useDefaultToast() {
                        // 登录请求，失败后不提示
                        return false;
                    }

                    @Override
                    public void onRpcSuccess(UserInfoResp result, boolean b) {
                        super.onRpcSuccess(result, b);
                        // Unlike the password branch, success here also requires retCode "000000";
                        // any other code leaves local state unchanged.
                        if (result != null && result.retCode.equals("000000")
                                && result.userInfo != null) {
                            // The user type is forced to "1" before saving, so on the next
                            // autoLogin the check against "90" fails and this Alipay branch is
                            // taken again.
                            result.userInfo.setUserType("1");
                            // 保留本地已保存的定投标识
                            boolean investPlan = PreferencesUtils.getUserInfo()
                                    .getInvestPlan();
                            result.userInfo.setInvestPlan(investPlan);
                            // This branch reads the flag from and saves through PreferencesUtils,
                            // while the password branch uses UserManager; each reads the
                            // invest-plan flag from the same store it then writes to.
                            PreferencesUtils.saveUserInfo(result.userInfo);
                            UserRpcService.bindPush(result.userInfo);
                            UserInfoManagerRpcService.isCertDateValid();
                            EventBusUtils.post(1083);

                            // 阿里HA更新用户
                            String userId = String.valueOf(result.userInfo.appUserId);
                            AliHaAdapter.getInstance().updateUserNick(userId);
                            // bugly更新用户
                            CrashReport.setUserId(userId);
                            // 上报用户登录
                            MPLogger.reportUserLogin(userId);
                        }
                    }
                });
            }
        }
    }

    /**
     * 绑定推送
     */
    public static void bindPush(UserInfo userInfo) {
        // The numeric app user id is sent as a string, e.g. appUserId 1024 becomes "1024",
        // together with the customer token.
        UserInfoManagerRpcService.registerDevice(userInfo.getCustToken(),
                String.valueOf(userInfo.getAppUserId()));
    }

    /**
     * 同步系统时间
     */
    public static void syncSystemTime() {

        // Only onExecuteFinish does any work; the start and network-error callbacks are empty, so
        // a failed sync leaves AlipayAuthorUtils.signTime at its previous value.
        OnRpcListner onRpcListner = new OnRpcListner() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object result) {
                // The task is typed to return Response, so the result is cast to ServerTimeResp,
                // the reply type expected from syncTime.
                ServerTimeResp timeResp = (ServerTimeResp) result;
                if (timeResp != null && timeResp.retCode.equals("000000")) {
                    // 成功返回值设置
                    AlipayAuthorUtils.signTime = timeResp.serverTime;
                }
            }

            @Override
            public void onNetErrorListner() {

            }
        };

        // doRpc builds the UserInfoManager proxy, adds headers and calls syncTime; execute hands
        // the listener to the task, which reports start, finish and network errors to it.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = BaseRpcService.getRpcService();
                UserInfoManager rpcProxy = rpcService.getRpcProxy(UserInfoManager.class);
                BaseRpcService.addHeader(rpcService, rpcProxy);
                return rpcProxy.syncTime();
            }
        }.execute(onRpcListner);
    }

    /**
     * 查询用户风险等级并缓存
     */
    public static void requestUserRiskLevel() {
        // Delegates to the listener overload, so its login and token check applies here too; this
        // listener only logs, and stores the result on success.
        requestUserRiskLevel(new OnRpcListner() {

            @Override
            public void onNetErrorListner() {
                LoggerFactory.getTraceLogger().error("UserRpcService",
                        "requestUserRiskLevel onNetErrorListner");
            }

            @Override
            public void onExecuteStart() {
                LoggerFactory.getTraceLogger().info("UserRpcService",
                        "requestUserRiskLevel onExecuteStart");
            }

            @Override
            public void onExecuteFinish(Object result) {
                RiskAssessmentInfoResp riskAssessmentInfoResp = (RiskAssessmentInfoResp) result;
                // Three outcomes: a reply with retCode "000000" copies riskTest and
                // clientRiskLevel into the cached user and saves it; a failed reply with a message
                // logs that message; anything else, including null, logs a fixed error text.
                if (riskAssessmentInfoResp != null
                        && riskAssessmentInfoResp.retCode.equals("000000")) {
                    // The cached user is read again at finish time, so only the two risk fields
                    // are changed on top of whatever was saved while the request ran.
                    UserInfo currentUser = UserManager.getInstance().getUserInfo();
                    currentUser.setRiskTest(riskAssessmentInfoResp.getRiskTest());
                    currentUser.setClientRiskLevel(riskAssessmentInfoResp.getClientRiskLevel());
                    UserManager.getInstance().saveUserInfo(currentUser);
                } else if (riskAssessmentInfoResp != null
                        && !StringUtils.isEmpty(riskAssessmentInfoResp.retMsg)) {
                    LoggerFactory.getTraceLogger().error("UserRpcService",
                            "requestUserRiskLevel error --> " + riskAssessmentInfoResp.retMsg);
                } else {
                    LoggerFactory.getTraceLogger().error("UserRpcService",
                            "requestUserRiskLevel error --> null");
                }
            }
        });
    }

    /**
     * 查询用户风险等级并缓存
     */
    public static void requestUserRiskLevel(OnRpcListner onRpcListner) {
        // Read once before the task starts; the token sent is the one cached at call time even if
        // the stored user changes while the request runs.
        final UserInfo currentUser = UserManager.getInstance().getUserInfo();
        // No request is made, and the listener gets no callback at all, when the user is logged
        // out or the token is null or empty.
        if (!currentUser.isHasLogin() || StringUtils.isEmpty(currentUser.getCustToken())) {
            return;
        }
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = BaseRpcService.getRpcService();
                UserInfoManager rpcProxy = rpcService.getRpcProxy(UserInfoManager.class);
                BaseRpcService.addHeader(rpcService, rpcProxy);
                return rpcProxy.queryUserRiskAssessmentResult(currentUser.getCustToken());
            }
        }.execute(onRpcListner);
    }

    /**
     * 查询风险等级
     */
    public static void requestUserRiskLevel(final String custToken,
                                            OnRpcListner onRpcListner) {
        // This overload checks neither login state nor the token and caches nothing; the caller's
        // listener decides what to do with the reply.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = BaseRpcService.getRpcService();
                UserInfoManager rpcProxy = rpcService.getRpcProxy(UserInfoManager.class);
                BaseRpcService.addHeader(rpcService, rpcProxy);
                return rpcProxy.queryUserRiskAssessmentResult(custToken);
            }
        }.execute(onRpcListner);
    }

    public static void requestIsInvestPlanData() {
        // Only a null token stops the request; an empty token is still sent.
        if (UserManager.getInstance().getUserInfo().getCustToken() == null) {
            return;
        }
        DirectedInvestRpcService.isInvestPlan(UserManager.getInstance().getUserInfo().getCustToken(), new OnRpcListner() {
            @Override
            public void onExecuteStart() {
            }

            @Override
            public void onExecuteFinish(Object result) {
                InvestPlanResp investPlanResp = (InvestPlanResp) result;
                if (investPlanResp != null) {
                    // The flag is only ever set to true here; a false result, another retCode or a
                    // null reply leaves the cached value as it was.
                    if ("000000".equals(investPlanResp.retCode) && investPlanResp.isInvestPlan) {
                        //有定投计划，把定投状态为true保存至UserInfo
                        UserInfo currentUser = UserManager.getInstance().getUserInfo();
                        currentUser.setInvestPlan(true);
                        UserManager.getInstance().saveUserInfo(currentUser);
                    }
                }
            }

            @Override
            public void onNetErrorListner() {
            }
        });
    }

    /**
     * 验证密码
     */
    public static void certCheckPwd(MobileLogin mobileLogin, OnRpcListner<Response> onRpcListner) {
        // Uses the header-adding task style like the other OnRpcListner methods; the listener
        // receives the raw Response.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = BaseRpcService.getRpcService();
                Login rpcProxy = rpcService.getRpcProxy(Login.class);
                BaseRpcService.addHeader(rpcService, rpcProxy);
                return rpcProxy.certCheckPwd(mobileLogin);
            }
        }.execute(onRpcListner);
    }

    /**
     * 绑定手机号
     */
    public static Disposable bindMobile(RpcCallback<Response> callback,
                                        final UserInfo userInfo) {
        // The UserInfo goes to bindMobile unchanged and the callback receives the raw Response.
        return RpcManager.SINGLE.async(new RpcCall<Response>() {

            @Override
            public Response doRpc() {
                Response response = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class)
                        .bindMobile(userInfo);
                return response;
            }

        }, callback);
    }

    /**
     * 重置密码
     */
    public static Disposable resetPassword(RpcCallback<Response> callback,
                                           final UserInfo userInfo) {
        // Resets the password by mobile number using the given UserInfo as sent; the callback
        // receives the raw Response.
        return RpcManager.SINGLE.async(new RpcCall<Response>() {

            @Override
            public Response doRpc() {
                Response response = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class)
                        .resetPasswordByMobile(userInfo);
                return response;
            }

        }, callback);
    }

    /**
     * 修改手机号
     */
    public static Disposable updateMobile(RpcCallback<Response> callback, final UserInfo userInfo) {
        // The UserInfo goes to updateMobile unchanged and the callback receives the raw Response.
        return RpcManager.SINGLE.async(new RpcCall<Response>() {

            @Override
            public Response doRpc() {
                Response response = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class)
                        .updateMobile(userInfo);
                return response;
            }

        }, callback);
    }

    /**
     * 查询用户安全信息
     */
    public static void querySecurityInfo(OnRpcListner<SecurityInfoResp> callback, final String cusToken) {
        // This overload and the next share a name; Java picks one by callback type, OnRpcListner
        // here versus RpcCallback below, and only the RpcCallback one returns a Disposable.
        new RpcAsyncTask<OnRpcListner, Void, SecurityInfoResp>() {
            @Override
            public SecurityInfoResp doRpc() {
                RpcService rpcService = BaseRpcService.getRpcService();
                UserInfoManager rpcProxy = rpcService.getRpcProxy(UserInfoManager.class);
                BaseRpcService.addHeader(rpcService, rpcProxy);
                return rpcProxy.queryUserSecurityInfo(cusToken);
            }
        }.execute(callback);
    }

    /**
     * 查询用户安全信息
     */
    public static Disposable querySecurityInfo(RpcCallback<SecurityInfoResp> callback, final String cusToken) {
        return RpcManager.SINGLE.async(new RpcCall<SecurityInfoResp>() {

            @Override
            public SecurityInfoResp doRpc() {
                SecurityInfoResp response = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class)
                        .queryUserSecurityInfo(cusToken);
                return response;
            }

        }, callback);
    }

    /**
     * 验证登录密码
     */
    public static Disposable verifyLoginPwd(RpcCallback<Response> callback, final String cusToken, final String psw) {
        // The password is passed as given, without the H5DESUtils encryption that userLogin
        // applies.
        return RpcManager.SINGLE.async(new RpcCall<Response>() {

            @Override
            public Response doRpc() {
                Response response = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class)
                        .verifyLoginPwd(cusToken, psw);
                return response;
            }

        }, callback);
    }

    /**
     * 查询手机号是否已经注册
     */
    public static Disposable isMobileRegister(RpcCallback<UserInfoResp> callback, final String mobileNo) {
        // The UserInfoResp is returned as is; none of its user fields are Base64-decoded here.
        return RpcManager.SINGLE.async(new RpcCall<UserInfoResp>() {

            @Override
            public UserInfoResp doRpc() {
                UserInfoResp response = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class)
                        .isMobileRegister(mobileNo);
                return response;
            }

        }, callback);
    }

    /**
     * 验证手机号并发送验证码短信
     */
    public static Disposable verifyMobileAndSendMsg(RpcCallback<Response> callback, final String cusToken
            , final String mobileNo, final String businessCode, final String capture) {
        return RpcManager.SINGLE.async(new RpcCall<Response>() {

            @Override
            public Response doRpc() {
                // The proxy receives capture before businessCode, the reverse of this method's
                // parameter order, followed by a fixed empty string as the fifth argument.
                Response response = RpcManager.SINGLE.getRpcProxy(Login.class)
                        .sendMobileMsg(cusToken, mobileNo, capture, businessCode, "");
                return response;
            }

        }, callback);
    }

    /**
     * 获取图片验证码
     */
    public static Disposable getVerficationCodeCaptcha(RpcCallback<CaptchaResp> callback, final String mobileNo) {
        return RpcManager.SINGLE.async(new RpcCall<CaptchaResp>() {

            @Override
            public CaptchaResp doRpc() {
                // Fetches the image captcha for the given mobile number; the CaptchaResp goes
                // straight to the callback.
                CaptchaResp resp = RpcManager.SINGLE.getRpcProxy(Login.class).getCaptcha(mobileNo);
                return resp;
            }

        }, callback);
    }

    /**
     * 校验短信验证码
     */
    public static Disposable verifyMsgCode(RpcCallback<StringResponse> callback, final MsgCodeParams params) {
        return RpcManager.SINGLE.async(new RpcCall<StringResponse>() {

            @Override
            public StringResponse doRpc() {
                // The whole MsgCodeParams object is forwarded; the callback gets a StringResponse.
                StringResponse response = RpcManager.SINGLE.getRpcProxy(Login.class)
                        .verifyMsgCode(params);
                return response;
            }

        }, callback);
    }

    /**
     * 查询图片验证码状态
     */
    public static Disposable queryPhotoMsgSts(RpcCallback<StringResponse> callback, final String mobileNo) {
        return RpcManager.SINGLE.async(new RpcCall<StringResponse>() {

            @Override
            public StringResponse doRpc() {
                // Queries the image captcha status for the mobile number; the StringResponse goes
                // straight to the callback.
                StringResponse response = RpcManager.SINGLE.getRpcProxy(Login.class)
                        .queryPhotoMsgSts(mobileNo);
                return response;
            }

        }, callback);
    }

    /**
     * 修改密码
     */
    public static Disposable updatePwd(RpcCallback<Response> callback, final String custToken,
                                       final String oldPsw, final String newPsw) {
        return RpcManager.SINGLE.async(new RpcCall<Response>() {

            @Override
            public Response doRpc() {
                // Token, old password and new password are passed as given, with no encryption
                // step in this method.
                Response response = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class)
                        .updatePwd(custToken, oldPsw, newPsw);
                return response;
            }

        }, callback);
    }

    /**
     * 用户登录(校验登录密码)
     */
    public static void requestLogin(OnRpcListner listner, final String loginNo, final String pwd,
                                    final String loginType) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {

            @Override
            public Response doRpc() {
                // getRpcService and addHeader are the inherited BaseRpcService helpers, called
                // unqualified here; the third login argument is loginType, placed where userLogin
                // passes custToken.
                RpcService rpcService = getRpcService();
                Login login = rpcService.getRpcProxy(Login.class);
                addHeader(rpcService, login);
                // Same encryption and decoding as userLogin.
                UserInfoResp userInfoResp = login.userLogin(H5DESUtils.encrytorStirng(loginNo),
                        H5DESUtils.encrytorStirng(pwd), loginType);
                // Decoding is skipped when the reply or its userInfo is null, and the listener
                // then gets the raw reply.
                if (userInfoResp != null && userInfoResp.userInfo != null) {
                    userInfoResp.userInfo.setCustName(Base64
                            .decodeToString(userInfoResp.userInfo.getCustName()));
                    userInfoResp.userInfo.setCertificateNo(Base64
                            .decodeToString(userInfoResp.userInfo.getCertificateNo()));
                    userInfoResp.userInfo.setMobileNo(Base64
                            .decodeToString(userInfoResp.userInfo.getMobileNo()));
                }
                return userInfoResp;
            }
        }.execute(listner);
    }

    /**
     * 用户注册
     */
    public static void requestUserRegister(OnRpcListner listner, final UserInfo userInfo) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {

            @Override
            public Response doRpc() {
                // Calls userRegister, not the appUserRegister endpoint that the RpcCallback method
                // appUserRegister uses.
                RpcService rpcService = getRpcService();
                Login login = rpcService.getRpcProxy(Login.class);
                addHeader(rpcService, login);
                return login.userRegister(userInfo);
            }
        }.execute(listner);
    }

    /**
     * 大树用户身份验证
     */
    public static Disposable validateIdentity(RpcCallback<ValidateResp> callback, final String certNo,
                                              final String transPwd) {
        return RpcManager.SINGLE.async(new RpcCall<ValidateResp>() {

            @Override
            public ValidateResp doRpc() {
                // Certificate number and transaction password go to validateIdentity as given, and
                // the ValidateResp is returned straight to the callback.
                return RpcManager.SINGLE.getRpcProxy(Login.class).validateIdentity(certNo, transPwd);
            }

        }, callback);
    }

    /**
     * 大树用户验证后注册
     */
    public static Disposable validateUserRegister(RpcCallback<UserInfoResp> callback, final UserInfo userInfo,
                                                  final String type) {
        return RpcManager.SINGLE.async(new RpcCall<UserInfoResp>() {

            @Override
            public UserInfoResp doRpc() {
                // type is forwarded to validateUserRegister together with the UserInfo; its value
                // is not checked here.
                return RpcManager.SINGLE.getRpcProxy(Login.class).validateUserRegister(userInfo, type);
            }

        }, callback);
    }
}
