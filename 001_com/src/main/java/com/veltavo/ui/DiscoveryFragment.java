/*
 * Runs a tab page that hosts a refreshable web view and answers the page's JavaScript bridge
 * calls, either by opening native or H5 screens or by calling back into the page under the
 * thJs.appCallJs. prefix. Calls that need a logged-in user save their request data and a pending
 * click type, then open the login flow. When a user-state event arrives on EventBus, the
 * subscriber reloads the user and replays the saved call. Some callbacks first need the
 * phone-state permission and resume from the permission result. Many bridge methods are left empty
 * and do nothing.
 */
package com.veltavo.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alipay.android.phone.client.launcher.LauncherBaseFragment;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.ValueCallback;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.router.annotation.FragmentRoute;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.guide.ScreenUtils;
import com.miratia.client.thcommonui.api.refreshlayout.RefreshLayout;
import com.miratia.client.thh5container.ui.H5PageBaseActivity;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaRefreshWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJsListner;
import com.miratia.client.thlaunchercomui.api.OnScrollToTopListener;
import com.miratia.client.thshare.api.ShareUtil;
import com.miratia.client.thshare.api.share.interfaces.OnShareSelectListener;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thusereventanalysis.api.model.JsUserEvent;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.CookieUtils;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.netenv.MiratiaUrl;
import com.miratia.client.thutils.api.security.AESUtil;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.ut.device.UTDevice;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@FragmentRoute(
        formerBundleID = "100000001",
        formerClassName = "com.veltavo.ui.DiscoveryFragment",
        routeKey = "fragment_launcher_discovery",
        routeParent="activity_launcher_tab_launcher"
)
public class DiscoveryFragment extends LauncherBaseFragment implements MiratiaWebViewJsListner,OnScrollToTopListener {
    /**
     * Inflated in onCreateView; later view lookups in initViews search inside it.
     */
    private View rootView;
    private MiratiaRefreshWebView webView;
    /**
     * The hosting activity, cast once in onCreateView; used as the Context, the UI-thread runner
     * and the dialog's fragment manager.
     */
    private MiratiaBaseActivity mContext;
    /**
     * Request code shared by both permission requests and checked again in
     * onRequestPermissionsResult.
     */
    private final int requestCodePhonePermission = 7;
    /**
     * Set by jsIsLoginIn and externalLoginIn, read by callFinanceLotteryJS. It is cleared only
     * after a callback is sent, so it lasts through a permission request.
     */
    private boolean mNeedSecret;
    /**
     * Cached login state; it is replaced whenever the subscriber receives a user-state event.
     */
    private UserInfo mUserInfo;
    private static final String H5_JS_METHOD_HEADER = "thJs.appCallJs.";
    /**
     * Raw payload of the last jsIsLoginIn call, kept so the call can be replayed after login;
     * cleared once the callback is sent.
     */
    private String jsIsLoginInjsonString;
    //还原点击不同按钮的类型
    private int currentClickType = -1;
    //点击JS登录按钮
    private static final int CLICK_JSLOGIN = 4;
    //点击JS登录授权按钮
    private static final int CLICK_JSLOGIN_AUTH = 5;
    //点击JS登录
    private static final int CLICK_JSLOGIN_IN = 6;
    //点击外部页面登录
    private static final int CLICK_EXTERNALLOGININ = 8;

    /**
     * Builds the fragment with no arguments; all state is filled in later by the lifecycle
     * callbacks.
     */
    public static DiscoveryFragment newInstance() {

        DiscoveryFragment fragment = new DiscoveryFragment();

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the container gives the root no layout params.
        rootView = inflater.inflate(R.layout.fragment_discovery251, null);
        // Requires the host activity to be a MiratiaBaseActivity; any other host fails the cast
        // here.
        mContext = (MiratiaBaseActivity) getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so user-state events reach the
        // fragment only while its view exists.
        EventBusUtils.register(this);
        setOpenpageEventId("page_vpoint_home");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Order matters: initViews assigns webView and initViewData loads mUserInfo, and both must
        // happen before the page loads and can call into the bridge.
        super.onLazyInitView(savedInstanceState);
        initViews();
        initViewData();
        webView.loadUrl(MiratiaUrl.FM_ROOTURL());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Drops any pending replay once the tab is hidden, so a login that finishes later does
            // not resume an old request.
            currentClickType = -1;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        StatusBarCompat.setLightStatusBar(_mActivity.getWindow(), true);
        // From API 23 the title bar grows by the status-bar height and is padded by the same
        // amount, so its content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RelativeLayout relativeLayout = (RelativeLayout) $(rootView, R.id.title);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.height += ScreenUtils.getStatusBarHeight(_mActivity);
            relativeLayout.setPadding(0, ScreenUtils.getStatusBarHeight(_mActivity), 0, 0);
        }
        webView = (MiratiaRefreshWebView) $(rootView, R.id.miratiaWebView);
        //添加下拉刷新
        webView.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.setNeedProgressBar(false);
            }
        });
        initWebView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarCompat.setLightStatusBar(_mActivity.getWindow(), true);
    }

    private void initWebView() {
        // Routes every JavaScript bridge call from the page to this fragment's listener methods.
        webView.setMiratiaWebViewJsListner(this);
    }

    @Override
    protected void initViewData() {
        // Reads the stored user; bridge calls that test mUserInfo.isHasLogin() depend on this
        // running first.
        mUserInfo = PreferencesUtils.getUserInfo();
    }

    @Override
    public void onOpenFundDetailListner(String fundCode) {
        // Opens the fund detail H5 page for the given code with the footer hidden and the share
        // button shown, passing true as the login requirement.
        List<ZhuantiBean.TopicParam> paramList = new ArrayList<>();
        paramList.add(new ZhuantiBean().new TopicParam("fundCode", fundCode));
        paramList.add(new ZhuantiBean().new TopicParam("isShowFooterBtn", "false"));
        paramList.add(new ZhuantiBean().new TopicParam("isShowSharedButton", "true"));
        H5AndNativeSkipManager.getInstance().skipToH5(SLBUrl.FUND_DETAIL_URL, "产品详情", "", true, paramList, -1, false);
    }

    @Override
    public void addFundAttention() {

    }

    /**
     * Maps the page's string flags onto H5 topic parameters and opens viewUrl; any exception is
     * logged and swallowed.
     */
    @Override
    public void onOpenFundNextPageListner(String viewTitle, String viewUrl, String showBuyAndOpenAcount, String needLogin,
                                          String fundCode, String shareFlag, String extraParams) {
        try {
            List<ZhuantiBean.TopicParam> paramList = new ArrayList<>();
            paramList.add(new ZhuantiBean().new TopicParam("fundCode", fundCode));
            // Only the exact string "1" shows the buy footer; null or any other value hides it.
            if ("1".equals(showBuyAndOpenAcount)) {
                paramList.add(new ZhuantiBean().new TopicParam("isShowFooterBtn", "true"));
            } else {
                paramList.add(new ZhuantiBean().new TopicParam("isShowFooterBtn", "false"));
            }
            // The share button shows only for a non-empty numeric flag other than "0": "2" shows
            // it, while "", "0" and "abc" hide it.
            if (StringUtils.isEmpty(shareFlag) || "0".equals(shareFlag) || !StringUtils.isNumeric(shareFlag)) {
                paramList.add(new ZhuantiBean().new TopicParam("isShowSharedButton", "false"));
            } else {
                paramList.add(new ZhuantiBean().new TopicParam("isShowSharedButton", "true"));
            }
            // The raw shareFlag is always passed on, even when it hides the button.
            paramList.add(new ZhuantiBean().new TopicParam("dictionType", shareFlag));
            boolean isNeedLogin = false;
            // Login is required only when needLogin is exactly "1".
            if ("1".equals(needLogin)) {
                isNeedLogin = true;
            }
            H5AndNativeSkipManager.getInstance().skipToH5(viewUrl, viewTitle, "", isNeedLogin, paramList, -1, false);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("H5PageActivity onOpenFundNextPageListner", e.toString());
        }
    }

    @Override
    public void jsCallShare(String shareTitle, String url, String content, String imgUrl) {
        // A share with no URL is refused with an error toast.
        if (StringUtils.isEmpty(url)) {
            ToastUtil.showMsg(getString(R.string.data_erro));
            return;
        }
        Map<String, String> shareH5Map = new HashMap<>();
        // Builds a small JSON of user id, current time and the type "share", encrypts it and
        // appends it straight onto the URL with no separator added, so the page URL must already
        // end where the token belongs.
        shareH5Map.put("userId", H5DESUtils.getUserAppId(mUserInfo));
        shareH5Map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        shareH5Map.put("type", "share");
        String shareJson = StringUtils.hashMap2JsonString(shareH5Map);
        shareJson = H5DESUtils.encrytorStirng(shareJson);
        shareJson = url + shareJson;
        showShare(shareTitle, content, shareJson, imgUrl);
    }

    @Override
    public void showBuyButton(String data) {

    }

    /**
     * Rewrites the page's JSON keys into the names the topic entity expects before Gson parses it,
     * then lets the skip manager route the topic.
     */
    @Override
    public void openNativeView(String data) {
        if (StringUtils.isEmpty(data)) {
            ToastUtil.showMsg(getString(R.string.data_erro));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("parameter")) {
                // JSONObject.remove returns the removed value, so each rename moves the value in
                // one step: {"title":"A","parameter":[]} becomes {"paramers":[],"topicName":"A"}.
                jsonObject.put("paramers", jsonObject.remove("parameter"));
            }
            if (jsonObject.has("title")) {
                jsonObject.put("topicName", jsonObject.remove("title"));
            }
            data = jsonObject.toString();
        } catch (Exception e) {
            // Invalid JSON stops here with a toast, so Gson never sees it.
            ToastUtil.showMsg(getString(R.string.data_erro));
            LoggerFactory.getTraceLogger().error("openNativeView", e.toString());
            return;
        }
        ZhuantiBean.PayloadEntity.TopicListEntity topicListBean = GsonUtils.fromJson(data,
                new TypeToken<ZhuantiBean.PayloadEntity.TopicListEntity>() {
                }.getType());
        H5AndNativeSkipManager.getInstance().topicListSkip(topicListBean);
    }

    @Override
    public void jsCallShare2(String data) {

    }

    private String aliLoginData;

    /**
     * Opens the given url only for a logged-in user and only when the page asks for authentication
     * and both auth checks pass; otherwise it does nothing or starts login.
     */
    @Override
    public void requestLoginAL(String data) {
        if (StringUtils.isEmpty(data)) {
            ToastUtil.showMsg(getString(R.string.data_erro));
            return;
        }
        // Saved before parsing so the refresh subscriber can replay this exact request after
        // login.
        aliLoginData = data;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String title = "";
            if (jsonObject.has("title")) {
                title = jsonObject.getString("title");
            }
            String url = "";
            if (jsonObject.has("url")) {
                url = jsonObject.getString("url");
            }
            // Missing keys fall back to an empty title, an empty url and false flags.
            boolean isNeedSecret = false;
            if (jsonObject.has("isNeedSecret")) {
                isNeedSecret = DataConvertUtils.objectToBoolean(jsonObject.get("isNeedSecret"));
            }
            boolean authentication = false;
            if (jsonObject.has("authentication")) {
                authentication = DataConvertUtils.objectToBoolean(jsonObject.get("authentication"));
            }
            //用户还没有登录的时候，先登录
            if (!mUserInfo.isHasLogin()) {
                currentClickType = CLICK_JSLOGIN;
                UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
                return;
            }
            //只有要求实名验证并且验证通过时才跳转
            if (!authentication
                    || !CheckAuthHelper.getInstance().isAuth(true)
                    || !CheckAuthHelper.getInstance().hasTraderPWD(true)) {
                return;
            }
            // Hands over the fixed topic flags: empty fund code, footer and share hidden, and the
            // aliopenid marker set to "true".
            List<ZhuantiBean.TopicParam> paramList = new ArrayList<>();
            paramList.add(new ZhuantiBean().new TopicParam("fundCode", ""));
            paramList.add(new ZhuantiBean().new TopicParam("isShowFooterBtn", "false"));
            paramList.add(new ZhuantiBean().new TopicParam("isShowSharedButton", "false"));
            paramList.add(new ZhuantiBean().new TopicParam("aliopenid", "true"));
            H5AndNativeSkipManager.getInstance().skipToH5(url, title, "", isNeedSecret, paramList, -1, false);
        } catch (Exception e) {
            ToastUtil.showMsg(getString(R.string.data_erro));
            LoggerFactory.getTraceLogger().error("H5Page requestLoginAL", e.toString());
        }
    }

    @Override
    public void jsGiveNativeShareContent(String data) {

    }

    @Override
    public void jsCallUploadImg(String data) {

    }

    @Override
    public void jsCallAddBankCard(String data) {

    }

    /**
     * Reports the login state to the page: a quoted app user id when logged in, or a call with no
     * argument when not.
     */
    @Override
    public void jsIsLogin(String data) {
        if (mUserInfo.isHasLogin()) {
            callJsMethed("javascript:" + H5_JS_METHOD_HEADER + "_isLoginInCb(\"" + mUserInfo.getAppUserId() + "\")");
        } else {
            callJsMethed("javascript:" + H5_JS_METHOD_HEADER + "_isLoginInCb()");
        }
    }

    /**
     * A logged-out user is sent to login and the call is replayed with null data; a logged-in user
     * who fails either auth check gets no callback.
     */
    @Override
    public void jsIsLoginNeedAuth(String data) {
        //用户还没有登录的时候，先登录
        if (!mUserInfo.isHasLogin()) {
            currentClickType = CLICK_JSLOGIN_AUTH;
            UserLoginSkipInterface.toUserLoginBundle(mContext.getActivityApplication().getAppId(), 0);
            return;
        }
        //是否实名验证
        if (!CheckAuthHelper.getInstance().isAuth(true)
                || !CheckAuthHelper.getInstance().hasTraderPWD(true)) {
            return;
        }
        callJsMethed("javascript:" + H5_JS_METHOD_HEADER + "_isLoginInCb(\"" + mUserInfo.getAppUserId() + "\")");
    }

    @Override
    public void jsIsLoginIn(String data) {
        // Stored first so that both the login replay and the permission flow can resume with the
        // same payload.
        this.jsIsLoginInjsonString = data;
        boolean authentication = false;
        // Empty data or unparsable JSON resets mNeedSecret to false. Parsed JSON without an
        // isNeedSecret key leaves the previous value in place.
        if (StringUtils.isEmpty(data)) {
            mNeedSecret = false;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("isNeedSecret")) {
                    mNeedSecret = DataConvertUtils.objectToBoolean(jsonObject.get("isNeedSecret"));
                }
                if (jsonObject.has("authentication")) {
                    authentication = DataConvertUtils.objectToBoolean(jsonObject.get("authentication"));
                }
            } catch (Exception e) {
                mNeedSecret = false;
                LoggerFactory.getTraceLogger().error("H5Page requestLoginAL", e.toString());
            }
        }
        //用户还没有登录的时候，先登录
        if (mUserInfo == null || !mUserInfo.isHasLogin()) {
            currentClickType = CLICK_JSLOGIN_IN;
            UserLoginSkipInterface.toUserLoginBundle(mContext.getActivityApplication().getAppId(), 0);
            return;
        }
        // The auth checks run only when the page asks for authentication; otherwise any logged-in
        // user goes straight on.
        if (authentication) {
            //是否实名验证
            if (!CheckAuthHelper.getInstance().isAuth(true)
                    || !CheckAuthHelper.getInstance().hasTraderPWD(true)) {
                return;
            }
        }
        // If phone-state permission is missing, callFinanceLotteryJS only starts the permission
        // flow and no callback is sent yet.
        callFinanceLotteryJS();
        jsIsLoginInjsonString = null;
    }

    @Override
    public void jsIsAilicaiApp() {
        // true + "" is a String, so the String overload applies and the page receives a quoted
        // value: thJs.appCallJs._isAilicaiAppCb("true").
        callJsMethed(createJSMethdoStr("_isAilicaiAppCb", true + ""));
    }


    /**
     * Raw payload of the last externalLoginIn call. It is replayed by the refresh subscriber and
     * emptied by callExternalLoginJS once the callback runs.
     */
    private String externalLoginIn;

    @Override
    public void externalLoginIn(String data) {
        boolean authentication = false;
        boolean isNeedSecret = false;
        boolean isNeedAppUserId = false;
        boolean isNeedNickName = false;
        boolean isNeedHead = false;
        // Each flag defaults to false when the key is missing, the data is empty or the JSON
        // cannot be parsed; a parse error is only logged.
        if (!StringUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("isNeedSecret")) {
                    isNeedSecret = DataConvertUtils.objectToBoolean(jsonObject.get("isNeedSecret"));
                    // Also copied into the shared field so the secret requirement is kept
                    // alongside the stored request.
                    mNeedSecret = isNeedSecret;
                }
                if (jsonObject.has("isNeedAppUserId")) {
                    isNeedAppUserId = DataConvertUtils.objectToBoolean(jsonObject.get("isNeedAppUserId"));
                }
                if (jsonObject.has("authentication")) {
                    authentication = DataConvertUtils.objectToBoolean(jsonObject.get("authentication"));
                }
                if (jsonObject.has("isNeedNickName")) {
                    isNeedNickName = DataConvertUtils.objectToBoolean(jsonObject.get("isNeedNickName"));
                }
                if (jsonObject.has("isNeedHead")) {
                    isNeedHead = DataConvertUtils.objectToBoolean(jsonObject.get("isNeedHead"));
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("H5Page requestLoginAL", e.toString());
            }
        }
        // Stored whether or not parsing worked, so a later replay re-parses the same text.
        externalLoginIn = data;
        //用户还没有登录的时候，先登录
        if (mUserInfo == null || !mUserInfo.isHasLogin()) {
            currentClickType = CLICK_EXTERNALLOGININ;
            UserLoginSkipInterface.toUserLoginBundle(mContext.getActivityApplication().getAppId(), 0);
            return;
        }

        if (authentication) {
            //是否实名验证
            if (!CheckAuthHelper.getInstance().isAuth(true)
                    || !CheckAuthHelper.getInstance().hasTraderPWD(true)) {
                // A failed auth check keeps the request pending, so the next user-state event
                // replays it.
                currentClickType = CLICK_EXTERNALLOGININ;
                return;
            }
        }
        try {
            callExternalLoginJS(isNeedSecret, isNeedAppUserId,
                    isNeedNickName, isNeedHead);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            LoggerFactory.getTraceLogger().error("H5PageActivity", "AES Exception ", e);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LoggerFactory.getTraceLogger().error("H5PageActivity", "AES Exception ", e);
        }
    }

    @Override
    public void riskSubmitSuccess(String data) {

    }

    @Override
    public void jsCallVersionCodeNum(String data) {
        // Sends the inner version name as one quoted string argument.
        callJsMethed(createJSMethdoStr("_appBundleIdentifierNameCb", ConfigUtils.getInstance().getInnerVersionName(mContext)));
    }

    @Override
    public void isOpen(String data) {
        // Loads the user lazily in case the page calls before initViewData has run.
        if (mUserInfo == null) {
            mUserInfo = PreferencesUtils.getUserInfo();
        }
        // Sends two unquoted booleans, for example thJs.appCallJs._userOpenCardCb(true,false) when
        // the Yeb flag is "1" and linkFlag is anything else.
        callJsMethed(createJSMethdoStr("_userOpenCardCb", new boolean[]{"1".equals(mUserInfo.getYebFlag()), "1".equals(mUserInfo.linkFlag)}));
    }

    @Override
    public void signYebCb(String data) {

    }

    @Override
    public void jsGiveRefreshName(String data) {

    }

    @Override
    public void jsSkipScan(String data) {

    }

    @Override
    public void jsIsNetworkAvailable(String data) {
    }

    @Override
    public void jsOpenTreasureBox(String data) {

    }

    @Override
    public void refreshNativeView(String data) {

    }

    @Override
    public void setPageTitle(String data) {

    }

    @Override
    public void jsCallQuit(String data) {

    }

    @Override
    public void jsEstimatePopup() {

    }

    @Override
    public void jsOpenCustomerService(String data) {

    }

    @Override
    public void jsFundTrade(String data) {

    }

    @Override
    public void jsCallUserEvent(String data) {
        try {
            // Parse failures, including a null result that fails on field access, end in the catch
            // block and are only logged.
            JsUserEvent jsUserEvent = GsonUtils.fromJson(data, JsUserEvent.class);
            UserEventAnalysis.onCommenEvent(mContext, jsUserEvent.action, jsUserEvent.category, getExtraDataEntities(jsUserEvent));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("jsCallUserEvent", e);
        }

    }

    @Override
    public void jsPostEvent(String data) {
        try {
            //业务参数
            Map<String, String> param = GsonUtils.fromJson(data, new TypeToken<Map<String, String>>() {
            }.getType());

            EventBusUtils.CommonEvent event = new EventBusUtils.CommonEvent();
            Bundle sendBundle = new Bundle();
            for (Map.Entry<String, String> entry : param.entrySet()) {
                if ("businessCode".equals(entry.getKey())) {
                    // {"businessCode":"1001","a":"b"} posts an event with id 1001 and a bundle
                    // holding a=b. A non-numeric code throws, the exception is caught, and nothing
                    // is posted.
                    event.id = Integer.parseInt(entry.getValue());
                } else {
                    sendBundle.putString(entry.getKey(), entry.getValue());
                }
            }
            event.setData(sendBundle);
            // Any EventBus subscriber to CommonEvent receives this, including this fragment's own
            // refresh handler when the id is 1001, 1002 or 1021.
            EventBusUtils.post(event);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("jsPostEvent", e);
        }
    }

    @Override
    public void jsSetStatusBar(String data) {
        // Always reports false. The escaped literal becomes the string argument
        // {\"result\":\"false\"}, so the page receives the JavaScript string {"result":"false"}.
        callJsMethed(createJSMethdoStr("_setStatusBarCb", "{\\\"result\\\":" + "\\\"" + false + "\\\"}"));
    }

    @Override
    public void jsSupportStatusBarImmersion(String data) {
        callJsMethed(createJSMethdoStr("_supportStatusBarImmersionCb", "{\\\"result\\\":" + "\\\"" + false + "\\\"}"));
    }

    //生成需要埋点的参数列表
    private List<ProviderExtraDataEntity> getExtraDataEntities(JsUserEvent jsUserEvent) {
        // Returns null, not an empty list, when the event has no params; otherwise it holds one
        // key/value entity per map entry.
        List<ProviderExtraDataEntity> list = null;
        if (jsUserEvent.params != null && !jsUserEvent.params.isEmpty()) {
            list = new ArrayList<>();
            for (Map.Entry<String, String> entry : jsUserEvent.params.entrySet()) {
                ProviderExtraDataEntity extraDataEntity = new ProviderExtraDataEntity();
                extraDataEntity.key = entry.getKey();
                extraDataEntity.value = entry.getValue();
                list.add(extraDataEntity);
            }
        }
        return list;
    }

    /**
     * Builds a javascript: URL with unquoted boolean arguments: ("_x", true, false) gives
     * javascript:thJs.appCallJs._x(true,false). An empty method name yields "".
     */
    private String createJSMethdoStr(String methodName, boolean... parames) {
        if (StringUtils.isEmpty(methodName)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder("javascript:");
        stringBuilder.append(H5_JS_METHOD_HEADER).append(methodName).append("(");
        if (parames != null) {
            for (int index = 0; index < parames.length; index++) {
                if (index == 0) {
                    stringBuilder.append(parames[index]);
                } else {
                    stringBuilder.append(",").append(parames[index]);
                }
            }
        }

        stringBuilder.append(")");
        // substring(0) returns the builder's content as a String.
        return stringBuilder.substring(0);
    }

    /**
     * WebView must be touched on the UI thread, so bridge callbacks, which may arrive on other
     * threads, are posted there.
     */
    protected void callJsMethed(final String method) {

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Below API 19 the script runs through loadUrl with the javascript: scheme. From
                // 19 it runs through evaluateJavascript, and the returned value is ignored.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    webView.loadUrl(method);
                } else {
                    webView.getWebView().evaluateJavascript(method, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String result) {
                            //此处为 js 返回的结果
                        }
                    });
                }
            }
        });
    }

    private void showShare(String shareTitle, String content, String shareJson, String imgUrl) {
        // Opens the share picker and forwards the chosen platform type with the title, text,
        // tokenized URL and image.
        ShareUtil.showShareDialog(mContext, 2047, new OnShareSelectListener() {
            @Override
            public void onSelect(int platformType) {
                ShareUtil.shareMedia(platformType, shareTitle, content, shareJson, imgUrl);
            }
        });
    }

    /**
     * Sends the device utdid and a mapped user type to the page, first making sure phone-state
     * permission is granted.
     */
    private void callFinanceLotteryJS() {
        String userTypeStr;
        // User type "1" maps to "1", "90" maps to "2", and any other value, including null, maps
        // to "3".
        if ("1".equals(mUserInfo.getUserType())) {
            userTypeStr = "1";
        } else if ("90".equals(mUserInfo.getUserType())) {
            userTypeStr = "2";
        } else {
            userTypeStr = "3";
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // If the user denied the permission before, an explanation dialog is shown first;
            // otherwise the permission is requested directly with request code 7.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.READ_PHONE_STATE)) {
                showAlertDialog();
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, requestCodePhonePermission);
            }
        } else {
            String utdid = UTDevice.getUtdid(mContext);
            // With mNeedSecret set, a third quoted argument carries the secret string; both
            // branches then clear the flag so it applies to one callback only.
            if (mNeedSecret) {
                callJsMethed("javascript:" + H5_JS_METHOD_HEADER + "_loginInCb(\"" + utdid + "\", \"" + userTypeStr + "\", \"" + H5DESUtils.getSecretStr(null, false, false) + "\")");
            } else {
                callJsMethed("javascript:" + H5_JS_METHOD_HEADER + "_loginInCb(\"" + utdid + "\", \"" + userTypeStr + "\")");
            }
            mNeedSecret = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 7 with a non-empty result array retries the callback; a
        // denial leaves the page without a response.
        if (requestCode == requestCodePhonePermission && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callFinanceLotteryJS();
        }
    }

    private MiratiaAlertDialog alertDialog;

    /**
     * Confirm dismisses the dialog and requests the permission; cancel only dismisses, so the
     * pending callback is never sent.
     */
    private void showAlertDialog() {
        alertDialog = MiratiaAlertDialog.newInstance();
        alertDialog.setMsg(getString(com.miratia.client.thcommonui.api.R.string.open_phonepermission_request));
        alertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                alertDialog.dismiss();
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, requestCodePhonePermission);
            }

            @Override
            public void onClickCancle() {
                alertDialog.dismiss();
            }
        });
        alertDialog.show(mContext.getSupportFragmentManager(), "MiratiaAlertDialog");
    }


    /**
     * Wraps each argument in double quotes without escaping it, for example ("_cb","a","b") gives
     * javascript:thJs.appCallJs._cb("a","b"). Callers must escape text that could contain quotes.
     */
    private String createJSMethdoStr(String methodName, String... parames) {
        if (StringUtils.isEmpty(methodName)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder("javascript:");
        stringBuilder.append(H5_JS_METHOD_HEADER).append(methodName).append("(");
        if (parames != null) {
            for (int index = 0; index < parames.length; index++) {
                if (index == 0) {
                    stringBuilder.append("\"").append(parames[index]).append("\"");
                } else {
                    stringBuilder.append(",\"").append(parames[index]).append("\"");
                }
            }
        }

        stringBuilder.append(")");
        return stringBuilder.substring(0);
    }

    private void callExternalLoginJS(boolean needTelSecret, boolean isNeedAppUserId,
                                     boolean isNeedNickName, boolean isNeedHead)
            throws GeneralSecurityException, UnsupportedEncodingException {
        // Clears the pending click type and the stored payload before the permission check, so
        // this request is not replayed by later events.
        if (currentClickType == CLICK_EXTERNALLOGININ) {
            currentClickType = -1;
        }
        externalLoginIn = "";
        String userTypeStr;
        if ("1".equals(mUserInfo.getUserType())) {
            userTypeStr = "1";
        } else if ("90".equals(mUserInfo.getUserType())) {
            userTypeStr = "2";
        } else {
            userTypeStr = "3";
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.READ_PHONE_STATE)) {
                showAlertDialog();
            } else {
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.READ_PHONE_STATE},
                        requestCodePhonePermission);
            }
        } else {
            // Sends six quoted arguments in a fixed order; any value the page did not ask for is
            // sent as "" so the positions stay the same.
            String utdid = UTDevice.getUtdid(mContext);
            String secretStr = "";
            if (needTelSecret) {
                secretStr = H5DESUtils.getSecretStr(null, false, false);
            }
            String userId = "";
            if (isNeedAppUserId) {
                String appUserIdTmp = H5DESUtils.getUserAppId(mUserInfo);
                // The app user id is sent AES-encrypted, and an encryption failure throws out to
                // externalLoginIn, which logs it.
                userId = AESUtil.encrypt(appUserIdTmp);
            }
            String userNickName = "";
            if (isNeedNickName) {
                userNickName = mUserInfo.getNickName();
                if (userNickName == null) {
                    userNickName = "";
                }
            }
            String headImgUrl = "";
            if (isNeedHead) {
                headImgUrl = mUserInfo.getHeaderUrl();
                if (headImgUrl == null) {
                    headImgUrl = "";
                }
            }
            // Nickname and header URL can contain arbitrary text, so they are escaped before being
            // quoted into the script.
            callJsMethed(createJSMethdoStr("_externalLoginInCb", utdid, userTypeStr, secretStr, userId,
                    H5PageBaseActivity.escapeJsString(userNickName), H5PageBaseActivity.escapeJsString(headImgUrl)));
        }
    }

    /**
     * 监听用户状态变更
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWhenLoginStateChanged(EventBusUtils.CommonEvent event) {
        // For ids 1001 and 1002, cookies and the cached user are refreshed first, so the replayed
        // call sees the new login state.
        if (event.id == 1001 || event.id == 1002) {
            CookieUtils.setUserCookies();
            mUserInfo = PreferencesUtils.getUserInfo();
            // Before lazy init webView is null, so only the cookies and user info are updated and
            // nothing is replayed.
            if (webView != null) {
                if (mUserInfo.isHasLogin()) {
                    // The click type is reset before each replay, so a replayed call that needs to
                    // wait again, such as externalLoginIn failing auth, can set it again.
                    if (currentClickType == CLICK_JSLOGIN) {
                        currentClickType = -1;
                        requestLoginAL(aliLoginData);
                    } else if (currentClickType == CLICK_JSLOGIN_AUTH) {
                        currentClickType = -1;
                        jsIsLoginNeedAuth(null);
                    } else if (currentClickType == CLICK_JSLOGIN_IN) {
                        currentClickType = -1;
                        jsIsLoginIn(jsIsLoginInjsonString);
                    } else if (currentClickType == CLICK_EXTERNALLOGININ) {
                        currentClickType = -1;
                        externalLoginIn(externalLoginIn);
                    }
                } else {
                    // When the event leaves the user logged out, the page is reloaded so it
                    // reflects the new state.
                    webView.reload();
                }
            }
        } else if (event.id == 1021) {
            // Id 1021 refreshes the user and re-runs a stored externalLoginIn request, if there is
            // one, without checking the click type.
            mUserInfo = PreferencesUtils.getUserInfo();
            if (webView != null) {
                if (!StringUtils.isEmpty(externalLoginIn))
                    externalLoginIn(externalLoginIn);
            }
        }
    }

    @Override
    public void scrollToTop() {
        // Assumes the view has been lazily initialized; before that webView is null.
        webView.scrollTo(0, 0);
    }
}
