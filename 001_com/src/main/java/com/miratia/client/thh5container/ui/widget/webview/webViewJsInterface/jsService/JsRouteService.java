/*
 * Routes JavaScript bridge calls for the "route" service to native navigation, page refresh, fund
 * trading, customer service and user-profile completion flows, and answers each call by loading a
 * success or error callback for the call's callback id into the web view. Profile steps that must
 * first open a native screen park the request in needCallBackMethod instead of answering at once.
 * Later EventBus events reach onEventBus, and profectUserInfo compares each event id with the
 * parked request's actionType to report success, re-run the check, or report an error. Trade
 * status checks are handed to a TradeCheckHandler whose listener sends the reply.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.google.gson.reflect.TypeToken;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.check.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.thh5container.ui.H5PageBaseActivity;
import com.miratia.client.thh5container.ui.utils.TradeCheckHandler;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaBaseWebView;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.beans.JsInterfaceJsonObject;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsCallBack.JsCallBackManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class JsRouteService extends BaseJsService{
    private static final String ROUTESERVICE_NAME = "route";

    private static final String METHOD_NAVIGATE = "navigate";
    private static final String METHOD_REFRESHPARENT = "refreshParentAfterClosing";
    private static final String METHOD_REFRESHONREDISPLAY = "refreshOnRedisplay";
    private static final String METHOD_FUNDTRADING = "navigateToFundTrading";
    private static final String METHOD_CUSTOMERSERVICE = "naviateToCustomerService";
    private static final String METHOD_PERFECT_USERINFO = "navigateToNativePerfectUserInfo";
    private static final String METHOD_TRADE_STATUS_CHECK_AUTH_RISK = "tradeStatusCheckAuthAndRisk";

    /**
     * The single parked profile request waiting for an EventBus event. A newer parked request
     * overwrites an older one, and only a matching success event in profectUserInfo clears it.
     */
    private JsInterfaceJsonObject needCallBackMethod;

    /**
     * Values of the "actionType" param. Each one selects a case in callPerfectUserInfo and, for
     * most of them, a paired event id in checkActionSuccess.
     */
    private static final int ACTION_TYPE_LOGIN = 1;
    private static final int ACTION_TYPE_AUTH = 2;
    private static final int ACTION_TYPE_SET_DEAL_PSW = 3;
    private static final int ACTION_TYPE_CRS_PERSONALNFO = 4;
    private static final int ACTION_TYPE_CERT_DATE_VALID = 5;
    private static final int ACTION_TYPE_CRS_TAXINFO = 6;
    private static final int ACTION_TYPE_RISKTEST = 7;
    private static final int ACTION_TYPE_ADD_BANKCARD = 8;

    private TradeCheckHandler tradeCheckHandler;

    public JsInterfaceJsonObject getNeedCallBackMethod() {
        return needCallBackMethod;
    }

    public void setNeedCallBackMethod(JsInterfaceJsonObject needCallBackMethod) {
        this.needCallBackMethod = needCallBackMethod;
    }

    /**
     * Stores the web view and activity in inherited fields that the handlers below read, then
     * builds the trade-check handler with the same activity.
     */
    public JsRouteService(MiratiaBaseWebView mWebView, MiratiaBaseActivity mActivity) {
        super(ROUTESERVICE_NAME);
        this.mWebView = mWebView;
        this.mActivity = mActivity;
        tradeCheckHandler=new TradeCheckHandler(mActivity);
        // The handler passes back the request it checked, so the reply goes to that request's
        // callback id. A failed check is reported as 79999.
        tradeCheckHandler.setListener(new TradeCheckHandler.TradeStateListener() {
            @Override
            public void tradeStatusResult(boolean isSuccess, JsInterfaceJsonObject jsonObject) {
                if(isSuccess){
                    webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
                }else{
                    webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(),79999));
                }
            }
        });
    }

    @Override
    public void handleServiceMethod(JsInterfaceJsonObject jsonObject) {
        // Exact, case-sensitive match on the method name. Anything not listed falls through to
        // error 70001.
        String method = jsonObject.getMethod();
        if (METHOD_NAVIGATE.equals(method)) {
            callNavigationMethod(jsonObject);
        } else if (METHOD_REFRESHPARENT.equals(method)) {
            callRefreshParentAfterClosingMethod(jsonObject);
        } else if (METHOD_REFRESHONREDISPLAY.equals(method)) {
            callRefreshOnRedisplayMethod(jsonObject);
        } else if(METHOD_FUNDTRADING.equals(method)){
            callFundTrading(jsonObject);
        }else if(METHOD_CUSTOMERSERVICE.equals(method)){
            callCustomerService(jsonObject);
        }else if(METHOD_PERFECT_USERINFO.equals(method)){
            callPerfectUserInfo(jsonObject);
        }else if(METHOD_TRADE_STATUS_CHECK_AUTH_RISK.equals(method)){
            callTradeStatusCheckAuthAndRisk(jsonObject);
        }else {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70001));
        }
    }

    /**
     * 交易类型校验
     */
    private void callTradeStatusCheckAuthAndRisk(JsInterfaceJsonObject jsonObject) {
        // Empty params are rejected with 70002 before the activity is checked, and a null activity
        // gives 70004. Otherwise this method sends no reply itself, because the listener set in
        // the constructor does.
        if(StringUtils.isEmpty(jsonObject.getParams())){
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
            return;
        }
        if(mActivity!=null) {
            tradeCheckHandler.checkAuthAndRisk(jsonObject);
        }else {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70004));
        }
    }

    private void callNavigationMethod(JsInterfaceJsonObject jsonObject) {
        String params = jsonObject.getParams();
        if (StringUtils.isEmpty(params)) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
            return;
        }
        try {
            // Params must be a JSON object holding a "forwardInfo" object. A parse failure, a
            // non-object forwardInfo, or any exception from deserializing or navigating lands in
            // the catch and gives 70003.
            JSONObject jsonObj = new JSONObject(params);
            if (!jsonObj.has("forwardInfo")) {
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
                return;
            }
            JSONObject temObject = jsonObj.getJSONObject("forwardInfo");
            Type type = new TypeToken<ForwardInfo>() {}.getType();
            ForwardInfo forwardInfo = (ForwardInfo) GsonUtils.fromJson(temObject.toString(), type);
            //跳转
            H5AndNativeSkipManager.getInstance().skipByInfo(forwardInfo);
            // Success is sent only after skipByInfo returns without throwing.
            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
        } catch (Exception e) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70003));
            LoggerFactory.getTraceLogger().error("JsRouteService", "callNavigationMethod : " +e.toString());
        }
    }

    private void callRefreshParentAfterClosingMethod(JsInterfaceJsonObject jsonObject) {
        String params = jsonObject.getParams();
        if (StringUtils.isEmpty(params)) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(params);
            // getString throws when "businessCode" is absent, so no event is posted and the reply
            // is 70003.
            String businessCode = jsonObj.getString("businessCode");
            EventBusUtils.CommonEvent event = new EventBusUtils.CommonEvent();
            // The event with id 1045 carries businessCode under "data". The order matters: the
            // event is posted, then JS is answered, then onBackPressed closes the page. This way
            // the reply is delivered before the page goes away.
            event.id = 1045;
            Bundle args = new Bundle();
            args.putString("data", businessCode);
            event.setData(args);
            EventBusUtils.post(event);
            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
            if (mActivity != null) {
                mActivity.onBackPressed();
            }
        } catch (JSONException e) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70003));
            LoggerFactory.getTraceLogger().error("JsRouteService","callRefreshParentAfterClosingMethod : " +e.toString());
        }
    }

    private void callRefreshOnRedisplayMethod(JsInterfaceJsonObject jsonObject) {
        // A null activity fails instanceof, so it takes the error branch with 70004.
        if (mActivity instanceof H5PageBaseActivity) {
            ((H5PageBaseActivity) mActivity).setRefreshOnRedisplay(true);
            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
        } else {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70004));
            LoggerFactory.getTraceLogger().error("JsRouteService","callRefreshOnRedisplayMethod : mActivity not instanceof H5PageBaseActivity");
        }
    }

    private void callFundTrading(JsInterfaceJsonObject jsonObject){
        String params = jsonObject.getParams();
        if (StringUtils.isEmpty(params)) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
            return;
        }
        if (mActivity == null || !(mActivity instanceof H5PageBaseActivity)){
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70004));
            return;
        }
        // JS gets success as soon as the params are non-empty and the host qualifies. The trade
        // starts only if the params deserialize to a non-null TradeParams.
        webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
        TradeParams tradeParams= GsonUtils.fromJson(params,TradeParams.class);
        if(tradeParams!=null){
            ((H5PageBaseActivity) mActivity).fundTrade(tradeParams);
        }
    }

    //跳到客户服务
    private void callCustomerService(JsInterfaceJsonObject jsonObject) {
        String params = jsonObject.getParams();
        if (StringUtils.isEmpty(params)) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(params);
            // getString throws when "history" is missing, and the catch maps that to 70004. An
            // empty history or a host that is not an H5PageActivity also gives 70004, so every
            // failure path here reports 70004.
            String historyId = jsonObj.getString("history");
            if(!StringUtils.isEmpty(historyId)&&mActivity!=null&&mActivity instanceof H5PageActivity) {
                ((H5PageActivity) mActivity).getConnectCustomerServiceLayout()
                        .skipToCustomerService("18706017",historyId);
                webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
            }else {
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70004));
            }
        }catch (Exception e){
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70004));
            LoggerFactory.getTraceLogger().error("JsRouteService","callCustomerService : " +e.toString());
        }
    }

    /**
     * 通过action接口，刷新认证，风险测评等信息，随时获取用户相关属性
     */
    private void callPerfectUserInfo(JsInterfaceJsonObject jsonObject) {
        String params = jsonObject.getParams();
        if (StringUtils.isEmpty(params)) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(params);
            // actionType is read before the login check, so a request without it fails with 70003
            // even when the user is logged out.
            int actionType = jsonObj.getInt("actionType");
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            // A logged-out user is sent to login whatever the actionType, and the request is
            // parked. Example: actionType 2 while logged out leads to login and parking. When
            // event 1001 arrives, checkActionSuccess returns false because 1001 pairs only with
            // type 1. profectUserInfo then re-runs this method, which now reaches case 2 with the
            // user logged in.
            if (!userInfo.isHasLogin()) {//登录
                UserLoginSkipInterface.toUserLoginBundle("18706017", 0);
                setNeedCallBackMethod(jsonObject);
            } else {
                switch (actionType) {
                    case ACTION_TYPE_LOGIN:
                        webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
                        break;
                    case ACTION_TYPE_AUTH:
                        // Parks the request without opening a screen here if either check fails. A
                        // later 1021 event resolves the parked AUTH request as success.
                        if (!CheckAuthHelper.getInstance().isAuth(true) || !CheckAuthHelper.getInstance().hasTraderPWD(true)) {
                            setNeedCallBackMethod(jsonObject);
                        } else {
                            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
                        }
                        break;
                    case ACTION_TYPE_SET_DEAL_PSW:
                        // SET_DEAL_PSW has no pairing in checkActionSuccess. A parked request of
                        // this type is therefore only re-checked through the re-run on events 1001
                        // or 1021.
                        if (!CheckAuthHelper.getInstance().isAuth(mActivity)) {
                            setNeedCallBackMethod(jsonObject);
                        } else {
                            if (!CheckAuthHelper.getInstance().hasTraderPWD()) {
                                UserLoginSkipInterface.toUserLoginBundle("18706017", 8);
                                setNeedCallBackMethod(jsonObject);
                            } else {
                                webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
                            }
                        }
                        break;
                    case ACTION_TYPE_CRS_PERSONALNFO:
                        if (userInfo.hasPersonalInfo) {
                            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
                        } else {
                            // Once parked, this request is resolved by event 1055.
                            UserLoginSkipInterface.toCRSPersonalnfo("18706017", true);
                            setNeedCallBackMethod(jsonObject);
                        }
                        break;
                    case ACTION_TYPE_RISKTEST:
                        // Opens the risk test with no prior check, so the request is always
                        // parked. Event 1023 resolves it.
                        UserLoginSkipInterface.toRiskTest("18706017", 20);
                        setNeedCallBackMethod(jsonObject);
                        break;
                    case ACTION_TYPE_ADD_BANKCARD:
                        // The bank-card screen opens only for an authenticated user, but the
                        // request is parked either way. Event 1024 resolves it.
                        if (CheckAuthHelper.getInstance().isAuth(mActivity)) {
                            PropertySkipInterface.toBankCardAdd("18706017");
                        }
                        setNeedCallBackMethod(jsonObject);
                        break;
                    case ACTION_TYPE_CERT_DATE_VALID:
                        // An invalid certificate date opens the same personal-info screen as case
                        // 4, and event 1055 resolves both types.
                        if (userInfo.isCertDateValid()) {
                            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
                        } else {
                            UserLoginSkipInterface.toCRSPersonalnfo("18706017", true);
                            setNeedCallBackMethod(jsonObject);
                        }
                        break;
                    case ACTION_TYPE_CRS_TAXINFO:
                        // Reads the activity's fragment manager to run the combined check. Event
                        // 1056 resolves a parked request of this type.
                        if (CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(mActivity.getSupportFragmentManager())) {
                            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
                        } else {
                            UserLoginSkipInterface.toCRSPersonalnfoTax("18706017");
                            setNeedCallBackMethod(jsonObject);
                        }
                        break;
                    default:
                        // An unknown actionType is answered with 70002 and nothing is parked.
                        webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
                }
            }
        } catch (JSONException e) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70003));
            LoggerFactory.getTraceLogger().error("JsRouteService","navigateToNativePerfectUserInfo : " +e.toString());
        } catch (Exception e) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70004));
            LoggerFactory.getTraceLogger().error("JsRouteService","navigateToNativePerfectUserInfo : " +e.toString());
        }
    }

    //通过回调来处理
    public void profectUserInfo(int eventType) {
        JsInterfaceJsonObject needCallBackMethod = getNeedCallBackMethod();
        if (needCallBackMethod != null) {
            if (checkActionSuccess(eventType, needCallBackMethod)) {
                webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(needCallBackMethod.getCallback()));
                setNeedCallBackMethod(null);
            } else if (1001 == eventType || 1021 == eventType) {
                callPerfectUserInfo(needCallBackMethod);
            } else if (1002 == eventType) {
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(needCallBackMethod.getCallback(), 70002));
            }
        }
    }

    //这儿是比较方法，看EventBus的type和call时传递过来的type是否相等
    private boolean checkActionSuccess(int type, JsInterfaceJsonObject needCallBackMethod) {
        // A JSONException while reading actionType counts as no match, so the method returns
        // false.
        try {
            int actionType = getActionType(needCallBackMethod);
            // Pairs of event id and action type that mean success. Example: a parked actionType 7
            // with event 1023 returns true, while the same request with event 1021 returns false
            // and is then re-run.
            if ((1001 == type && actionType == ACTION_TYPE_LOGIN)
                    || (1021 == type && actionType == ACTION_TYPE_AUTH)
                    || (1023==type && actionType == ACTION_TYPE_RISKTEST)
                    || (1055==type&&(actionType==ACTION_TYPE_CRS_PERSONALNFO||actionType==ACTION_TYPE_CERT_DATE_VALID))
                    || (1056==type&&actionType==ACTION_TYPE_CRS_TAXINFO)
                    || (1024==type&&actionType==ACTION_TYPE_ADD_BANKCARD)) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoggerFactory.getTraceLogger().error("JsRouteService", "navigateToNativePerfectUserInfo : " +e.toString());
        }
        return false;
    }

    private int getActionType(JsInterfaceJsonObject needCallBackMethod) throws JSONException {
        // Parses the stored params again on each call. It throws JSONException when they are not a
        // JSON object or lack an integer "actionType".
        JSONObject jsonObj = new JSONObject(needCallBackMethod.getParams());
        return jsonObj.getInt("actionType");
    }

    @Override
    public void onEventBus(EventBusUtils.CommonEvent event) {
        // Every received event's id is passed on, and profectUserInfo decides whether it matters.
        int key = event.id;
        profectUserInfo(key);
    }
}
