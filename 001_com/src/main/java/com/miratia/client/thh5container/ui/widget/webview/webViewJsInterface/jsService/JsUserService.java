/*
 * Routes calls from H5 pages on the "user" service to native handlers that read or change the
 * stored user profile, start login or balance-fund signing, and reply through callbacks loaded
 * into the web view. handleServiceMethod picks a handler by method name, and each handler ends by
 * loading a success or error callback built by JsCallBackManager. Login is stateful: callLogin may
 * hold the request in callLoginJsonObject until onEventBus sees event 1001 or 1021, and
 * callFinanceLotteryJS may hold it again in permissionJsonObject until receivePermissionResult
 * gets the phone-state grant. mNeedSecret is set in callLogin and read and reset in
 * callFinanceLotteryJS, so its value carries across those steps.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.google.gson.reflect.TypeToken;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.resp.RiskAssessmentInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaBaseWebView;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.beans.JsInterfaceJsonObject;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsCallBack.JsCallBackManager;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.ReflectionUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.ut.device.UTDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsUserService extends BaseJsService {

    // 当前的服务名字
    private static final String USERSERVICE_NAME = "user";

    // 是否登录
    private static final String METHOD_ISLOGIN = "isLoggedIn";

    // 登录
    private static final String METHOD_LOGIN = "login";

    // 更新用户风险评测状态
    private static final String METHOD_UPDATE_USER_RISK_LEVEL = "updateUserRiskLevel";

    // 签署余额宝
    private static final String METHOD_SIGHYEB = "signYEB";

    //更新用户信息
    private static final String METHOD_UPDATE_USERINFO = "updateUserInfo";

    // 获取用户登录、认证、余额宝及风评状态
    private static final String METHOD_GET_USER_INFO = "getUserInfo";

    //同步银行卡的绑卡信息
    private static final String METHOD_NOTIFY_MC_SIGNED = "notifyMcSigned";

    private static final String KEY_USER_RISK_LEVEL = "userRiskLevel";

    private static final String KEY_RISK_TEST = "riskTest";

    /**
     * Kept in a field so the click listener built in showAlertDialog can dismiss this same dialog
     * instance.
     */
    private MiratiaAlertDialog alertDialog;

    /**
     * Login request waiting for login or authentication to finish; answered and cleared in
     * onEventBus. It holds one request only, so a later login call replaces an earlier one that is
     * still waiting.
     */
    private JsInterfaceJsonObject callLoginJsonObject;

    // 等待电话权限结果的登录调用，在 receivePermissionResult 中回调
    private JsInterfaceJsonObject permissionJsonObject;

    /**
     * Field names that updateUserInfo from a page may not set through reflection; filled once in
     * the constructor.
     */
    private List<String> preventMofifyFields;

    /**
     * Whether the login reply carries a DES secret string; set from the login params and put back
     * to false once a reply is sent.
     */
    private boolean mNeedSecret;

    // 不与 H5PageBaseActivity 的相机权限请求码 7 相同
    protected final int requestCodePhonePermission = 10;

    /**
     * Registers this service under the name "user" and blocks the login and identity fields from
     * page-driven updates.
     */
    public JsUserService(MiratiaBaseWebView webView, MiratiaBaseActivity activity) {
        super(USERSERVICE_NAME);
        mWebView = webView;
        mActivity = activity;
        preventMofifyFields = new ArrayList<>();
        preventMofifyFields.add("userCert");
        preventMofifyFields.add("accountNo");
        preventMofifyFields.add("custToken");
        preventMofifyFields.add("appUserId");
        preventMofifyFields.add("hasLogin");
    }

    @Override
    public void handleServiceMethod(JsInterfaceJsonObject data) {
        String method = data.getMethod();

        // Matching is exact and case-sensitive; any other method name, including null, gets error
        // 70001.
        if (METHOD_ISLOGIN.equals(method)) {
            callIsLoggedIn(data);
        } else if (METHOD_LOGIN.equals(method)) {
            callLogin(data);
        } else if (METHOD_SIGHYEB.equals(method)) {
            callSignYeb(data);
        } else if (METHOD_UPDATE_USERINFO.equals(method)) {
            callUpdateUserInfo(data);
        } else if (METHOD_UPDATE_USER_RISK_LEVEL.equals(method)) {
            callUpdateUserRiskLevel(data);
        } else if (METHOD_GET_USER_INFO.equals(method)) {
            callCheckUserStatus(data);
        } else if (METHOD_NOTIFY_MC_SIGNED.equals(method)) {
            callNotifyMcSigned(data);
        } else {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(data.getCallback(), 70001));
        }
    }

    /**
     * A logged-out user gets only hasLogin=false. hasSignYeb is true when either the YebZx flag or
     * the link flag equals "1", e.g. yebZxFlag "0" and linkFlag "1" gives true.
     */
    private void callCheckUserStatus(JsInterfaceJsonObject data) {
        HashMap<String, Object> hashMap = new HashMap<>();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo.isHasLogin()) {
            hashMap.put("hasLogin", true);
            hashMap.put("hasAuth", CheckAuthHelper.getInstance().isAuth());
            hashMap.put("hasOpenYeb", "1".equals(userInfo.getYebFlag()));
            boolean isSignYeb = "1".equals(userInfo.getYebZxFlag()) || "1".equals(userInfo.getLinkFlag());
            hashMap.put("hasSignYeb", isSignYeb);
            hashMap.put("hasDealPSW", CheckAuthHelper.getInstance().hasTraderPWD());
            hashMap.put("riskTestStatus", userInfo.getRiskTest());
        } else {
            hashMap.put("hasLogin", false);
        }
        webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(data.getCallback(), hashMap));
    }

    /**
     * Asynchronous RPC; success needs a non-null response with retCode "000000". Every failure
     * path, including an exception thrown while starting the request, answers error 70004.
     */
    private void callUpdateUserRiskLevel(final JsInterfaceJsonObject jsonObject) {
            try {
                UserRpcService.requestUserRiskLevel(new OnRpcListner() {
                    @Override
                    public void onExecuteStart() {

                    }

                    @Override
                    public void onExecuteFinish(Object o) {
                        RiskAssessmentInfoResp object = (RiskAssessmentInfoResp) o;
                        if (object != null && "000000".equals(object.retCode)) {
                            UserInfo userInfo = UserManager.getInstance().getUserInfo();
                            userInfo.setRiskTest(DataConvertUtils.integerToInt(object.getRiskTest()));
                            userInfo.setClientRiskLevel(object.getClientRiskLevel());
                            // The profile is saved before event 1023 is posted, so listeners read
                            // the new risk values.
                            UserManager.getInstance().saveUserInfo(userInfo);
                            EventBusUtils.post(1023);
                            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
                        } else {
                            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70004));
                        }
                    }

                    @Override
                    public void onNetErrorListner() {
                        webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70004));
                    }
                });
            } catch (Exception e) {
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70004));
                LoggerFactory.getTraceLogger().error("JsUserService", "callSet : " + e.toString());
            }
    }

    /**
     * Requires a logged-in user (else 70004) and params shaped as {"userInfo":{...}}. Bad JSON or
     * a missing "userInfo" object raises JSONException and gives 70003. Each value is read as a
     * string and applied by reflection; the reply is success only when at least one field changed,
     * otherwise 70002.
     */
    private void callUpdateUserInfo(JsInterfaceJsonObject jsonObject) {
        String params = jsonObject.getParams();
        try {
            JSONObject jsonObj = null;
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo.isHasLogin()) {
                jsonObj = new JSONObject(params).getJSONObject("userInfo");
                if (jsonObj == null) {
                    webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70003));
                } else {
                    boolean isChanged = false;
                    Iterator keyIterator = jsonObj.keys();
                    if (keyIterator != null) {
                        while (keyIterator.hasNext()) {
                            // For {"userInfo":{"custToken":"x","k":"v"}}, custToken is skipped as
                            // blocked and only k is tried, so the outcome rests on that one field.
                            String key = (String) keyIterator.next();
                            String value = jsonObj.getString(key);
                            boolean changed = updateUserInfoFiled(userInfo, key, value);
                            if (changed) {
                                isChanged = true;
                            }
                        }
                    }
                    if (isChanged) {
                        // Saved before event 1079 is posted so listeners see the updated profile.
                        UserManager.getInstance().saveUserInfo(userInfo);
                        EventBusUtils.post(1079);
                        webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
                    } else {
                        webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
                    }
                }
            } else {
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70004));
            }
        } catch (JSONException e) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70003));
            LoggerFactory.getTraceLogger().error("JsUserService", "updateUserInfo : " + e.toString());
        }


    }

    /**
     * False for an empty name or a blocked name; otherwise whatever ReflectionUtils returns
     * decides whether the profile counts as changed.
     */
    private boolean updateUserInfoFiled(UserInfo object, String fieldName, String valueStr) {
        if (!StringUtils.isEmpty(fieldName) && !preventMofifyFields.contains(fieldName))
            return ReflectionUtils.setFieldValueWithString(object, fieldName, valueStr);
        return false;
    }

    /**
     * Always a success reply; login state reaches the page only through the appUserId value built
     * from the current profile.
     */
    private void callIsLoggedIn(JsInterfaceJsonObject data) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appUserId", getUserAppId());
        webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(data.getCallback(), hashMap));
    }

    private void callLogin(final JsInterfaceJsonObject object) {
        // Without an activity there is nothing to open login or request permissions on, so the
        // call fails with 79999.
        if (mActivity == null) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(object.getCallback(), 79999));
            return;
        }
        String params = object.getParams();
        boolean needAuth = false;
        // Non-empty params without "isNeedSecret" leave mNeedSecret at its previous value; only
        // empty params or a parse failure reset it here.
        if (StringUtils.isEmpty(params)) {
            mNeedSecret = false;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("isNeedSecret")) {
                    mNeedSecret = DataConvertUtils.objectToBoolean(jsonObject.get("isNeedSecret"));
                }
                if (jsonObject.has("authentication")) {
                    needAuth = DataConvertUtils.objectToBoolean(jsonObject.get("authentication"));
                }
            } catch (Exception e) {
                mNeedSecret = false;
                LoggerFactory.getTraceLogger().error("JsUserService", "callLogin : " + e.toString());
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(object.getCallback(), 70002));
                return;
            }
        }
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // A logged-out user is sent to the login bundle with this app's id; the request is
        // answered later from onEventBus.
        if (!userInfo.isHasLogin()) {
            callLoginJsonObject = object;
            UserLoginSkipInterface.toUserLoginBundle(mActivity.getActivityApplication().getAppId(), 0);
        } else {
            // With authentication asked for, a logged-in user who lacks authentication or a trade
            // password has the request held; nothing is answered until event 1001 or 1021 arrives.
            if (needAuth && (!CheckAuthHelper.getInstance().isAuth(true) || !CheckAuthHelper.getInstance().hasTraderPWD(true))) {
                // 认证及交易密码设置完成后在 onEventBus 中回调
                callLoginJsonObject = object;
            } else {
                callFinanceLotteryJS(userInfo, object);
            }
        }
    }


    /**
     * Answers the held login request once, with fresh user info, on event 1001 or 1021. It then
     * unregisters this service from the event bus and clears the request, so later events are
     * ignored.
     */
    @Override
    public void onEventBus(EventBusUtils.CommonEvent message) {
        super.onEventBus(message);
        if ((message.id == 1001 || message.id == 1021) && callLoginJsonObject != null) {
            callFinanceLotteryJS(UserManager.getInstance().getUserInfo(), callLoginJsonObject);
            EventBusUtils.unregister(this);
            callLoginJsonObject = null;
        }
    }

    /**
     * Builds the login reply. User type "1" maps to loginType "1", "90" to "2", and anything else,
     * null included, to "3". Without READ_PHONE_STATE the request is held in permissionJsonObject
     * and the permission is asked for with code 10, after a rationale dialog if the platform says
     * to show one. The reply then comes from receivePermissionResult, which recomputes loginType
     * from fresh user info.
     */
    private void callFinanceLotteryJS(UserInfo userInfo, JsInterfaceJsonObject jsonObject) {
        String loginType;
        if ("1".equals(userInfo.getUserType())) {
            loginType = "1";
        } else if ("90".equals(userInfo.getUserType())) {
            loginType = "2";
        } else {
            loginType = "3";
        }
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionJsonObject = jsonObject;
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_PHONE_STATE)) {
                showAlertDialog();
            } else {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, requestCodePhonePermission);
            }
        } else {
            String deviceId = UTDevice.getUtdid(mActivity);
            // Secret is empty unless the login params asked for it.
            String secret = mNeedSecret ? H5DESUtils.getSecretStr(null, false, false) : "";
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("deviceId", deviceId);
            hashMap.put("loginType", loginType);
            hashMap.put("secret", secret);
            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback(), hashMap));
            // Reset after replying so a later login call without "isNeedSecret" does not reuse
            // this value.
            mNeedSecret = false;
        }
    }

    /**
     * Only code 10 with a held request is handled. The request is cleared before the result is
     * checked, so a denial or an empty result drops it with no callback, while a grant reruns the
     * reply with current user info. Only the first result is checked, since one permission is
     * requested.
     */
    @Override
    public void receivePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == requestCodePhonePermission && permissionJsonObject != null) {
            JsInterfaceJsonObject jsonObject = permissionJsonObject;
            permissionJsonObject = null;
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callFinanceLotteryJS(UserManager.getInstance().getUserInfo(), jsonObject);
            }
        }
    }

    /**
     * Explains why the phone-state permission is needed. Confirm asks for the permission with the
     * same code 10; cancel only dismisses, leaving the request held with no callback.
     */
    private void showAlertDialog() {
        alertDialog = MiratiaAlertDialog.newInstance();
        alertDialog.setMsg(mActivity.getString(R.string.open_phonepermission_request));
        alertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                alertDialog.dismiss();
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, requestCodePhonePermission);
            }

            @Override
            public void onClickCancle() {
                alertDialog.dismiss();
            }
        });
        alertDialog.show(mActivity.getSupportFragmentManager(), "MiratiaAlertDialog");
    }

    /**
     * Reads the current profile on every call rather than caching it.
     */
    protected String getUserAppId() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        return H5DESUtils.getUserAppId(userInfo);
    }

    /**
     * Runs only when the activity is a BaseFragmentActivity; otherwise no callback is sent. Every
     * outcome is sent as a success callback, so the page tells them apart by result: 1 for
     * success, and 0 when the fund is not opened or signing failed. The failure message is not
     * passed on.
     */
    private void callSignYeb(final JsInterfaceJsonObject jsonObject) {
        if (mActivity != null && mActivity instanceof BaseFragmentActivity) {
            AddYEBPayHelper.getSingleton().startAddYEBPay(mActivity, new AddYEBPayHelper.CallbackAdapter() {
                @Override
                public void onSuccess(AuthResponse entity) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("result", 1);
                    webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback(), hashMap));
                }

                @Override
                public void onNoOpenYeb() {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("result", 0);
                    webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback(), hashMap));
                }

                @Override
                public void onFail(String msg) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("result", 0);
                    webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback(), hashMap));
                }
            });
        }
    }

    /**
     * Does nothing and sends no callback without a web view and an activity. finish must run on
     * the UI thread, hence runOnUiThread.
     */
    private void callNotifyMcSigned(final JsInterfaceJsonObject jsonObject) {
        if (mWebView == null || mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Params are read as a string-to-string map and stored under "key_bank_pay"
                    // for other code to pick up. A null result still finishes the activity, while
                    // a parse exception is only logged and the activity stays open. No page
                    // callback is sent in any case.
                    HashMap<String, String> result = (HashMap<String, String>) GsonUtils.fromJson(jsonObject.getParams(), new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    if (result != null) {
                        ExtraDataContainer.getInstance().putExtra("key_bank_pay", result);
                    }
                    mActivity.finish();
                } catch (Exception e) {
                    THLog.error("JsUserService", e.getMessage());
                }
            }
        });
    }
}
