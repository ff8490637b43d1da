/*
 * Base screen that shows a web page in a custom web view and connects the page's JavaScript
 * requests to native features: login and auth checks, sharing, photo picking and upload, runtime
 * permissions, status bar styling, analytics events and navigation to other pages. Setup happens
 * in three steps. initExtraData reads the inputs from the launching intent bundle, the shared
 * ExtraDataContainer or saved instance state. initViewData turns the topic params into feature
 * flags. initWebView then attaches the listeners. Native replies go back to the page as
 * "javascript:thJs.appCallJs.*" strings, built by the createJSMethdo helpers and run by
 * callJsMethed. A request that needs a logged-in user stores its raw JSON and a currentClickType
 * tag, and onReceiveEventBus replays it when a login event arrives. This class never assigns
 * webView, so it must be set before initViewData and any JS callback runs.
 */
package com.miratia.client.thh5container.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.webkit.WebView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.google.gson.reflect.TypeToken;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.NativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.qrcodescan.QRCodeManager;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbase.api.stayanalysis.ThStaytimeAnalysis;
import com.miratia.client.thbeans.api.ResponseDao;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.BoxFragmentDialog;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THOperationBottomDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ValuationDialogManager;
import com.miratia.client.thcommonui.api.password.interfaces.OnDealLoadingListner;
import com.miratia.client.thcommonui.api.password.interfaces.OnYebRechargeBtnClickListner;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.ui.presenter.IUserManagerUIListener;
import com.miratia.client.thh5container.ui.presenter.UserManagerPersenter;
import com.miratia.client.thh5container.ui.utils.H5JSHandler;
import com.miratia.client.thh5container.ui.utils.URLUtils;
import com.miratia.client.thh5container.ui.widget.handler.ShareCallbackContext;
import com.miratia.client.thh5container.ui.widget.handler.ShareJsonHandler;
import com.miratia.client.thh5container.ui.widget.handler.bean.ShareConfig;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebChromeClient;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewClickListener;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJsListner;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewLoadStateListner;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thlaunchercomui.api.userinfomationdialog.UserAvatarSwitchDialogHelper;
import com.miratia.client.thrpcservice.api.net.UploadFileTask;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thusereventanalysis.api.model.JsUserEvent;
import com.miratia.client.thutils.api.BitmapUtils;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.CookieUtils;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.FileUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.NetWorkUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.security.AESUtil;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.ut.device.UTDevice;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the loading, presenter, share, JS-bridge and permission callback interfaces, so the
 * activity itself is the listener passed to those helpers as "this".
 */
public abstract class H5PageBaseActivity extends MiratiaBaseActivity implements OnDealLoadingListner, OnYebRechargeBtnClickListner,
        IUserManagerUIListener, ShareCallbackContext, MiratiaWebViewJsListner, PermissionUtils.PermissionCallbacks {

    /**
     * Filled from the "targetUrl" entry of the intent's nested "datas" bundle.
     */
    protected String rootUrl = ""; //当前根Url
    /**
     * Compared against incoming page titles in the title listener; this class only initializes it
     * to empty.
     */
    protected String targetUrl = ""; //当前最终url
    /**
     * Set by jsIsLoginIn and externalLoginIn. It decides whether callFinanceLotteryJS adds the
     * secret string as a third argument, and is cleared once that callback has been sent.
     */
    private boolean mNeedSecret;
    /**
     * Read from the "aliopenid" topic param; it becomes the third argument of
     * H5DESUtils.getSecretStr in addUrlParams.
     */
    private boolean isNeedAlOpenId = false; //是否要传阿里的openid

    /**
     * Set before handing off to the add-bank-card flow; resumeLoadData reloads the page once and
     * clears it.
     */
    protected boolean needReload; //是否需要重新加载
    protected boolean showDealHisBtn;
    /**
     * Read from the "type" topic param; only its emptiness is used, as the second flag of
     * H5DESUtils.getSecretStr.
     */
    private String shareType;
    /**
     * Set when a logged-in user fails the auth check in jsIsLoginNeedAuth, so resumeLoadData can
     * send the login callback later if auth has passed by then.
     */
    protected boolean afterAuthJsCallBack;
    protected boolean isCaptureShare; // 截屏分享

    protected UserInfo userInfo;
    protected MiratiaLoadingDialog loadingDialog;
    protected UserManagerPersenter mUserManagerPersenter;


    /**
     * Read from the intent bundle; in addUrlParams it controls whether URLs outside the
     * fund-detail, /client and /promotions branches get a thSecret param. It is separate from
     * mNeedSecret, which only affects login callbacks.
     */
    protected boolean needSecret;
    /**
     * Topic key/value pairs that configure this page; initViewData scans them and
     * onSaveInstanceState persists them.
     */
    protected ArrayList<ZhuantiBean.TopicParam> paramers;
    /**
     * Taken once from ExtraDataContainer and removed there, with saved instance state as a
     * fallback.
     */
    protected HashMap<String, String> postParams; //用于Post请求
    protected String title;
    protected String summary;
    protected boolean isPostLoad; //是否Post加载

    protected int titleBgColorValue;
    protected String dictionType; //字典类型

    protected String cardConfigId = "";
    protected String cardId = "";
    protected String fundCode = ""; //基金代码
    private String couponValue = "";
    private String interestDays = "";

    protected boolean isShowShareBtn = false;
    protected boolean isShowFundSearchBtn = false;
    protected boolean isShowHelpInfoBtn = false;

    protected boolean isHideNativeActionBar = false;

    protected boolean isStatusBarImmersion = false;
    protected String statusBarTextStyle = "0";

    protected String helpInfoUrl = "";

    protected int actionbarTitleColor = -1;
    protected boolean actionbarImgBackWhite = false;

    protected boolean isPrivateFund = false; // 是否私募基金,默认为false
    protected String contentType = ""; // url内容类型

    protected ShareJsonHandler shareJsonHandler;
    protected ShareConfig jsSetShareData;
    protected int investType;

    /**
     * Tags which login-gated request is waiting. onReceiveEventBus matches it after a login event,
     * resets it to CLICK_DEFAULT and replays the stored request.
     */
    protected int currentClickType = CLICK_DEFAULT; //上一次点击事件
    protected static final int CLICK_DEFAULT = -1;
    protected static final int CLICK_BUY = 2;
    protected static final int CLICK_RECHARGE = 3;
    protected static final int CLICK_JSLOGIN = 4;
    protected static final int CLICK_JSLOGIN_AUTH = 5;
    protected static final int CLICK_JSLOGIN_IN = 6;
    protected static final int CLICK_CONCERN = 7;
    protected static final int CLICK_EXTERNALLOGININ = 8;
    protected static final int CLICK_CONTACT_CUSTOMER_SERVICE = 9;
    protected static final int CLICK_DIRECTINVEST = 11;
    protected static final int CLICK_REDEEM = 10;
    protected static final int CLICK_SHARE = 12;
    protected static final int CLICK_PORTFOLIO_BUY = 13;
    protected static final int CLICK_PORTFOLIO_SELL = 14;

    /**
     * imagePickFrom tells onActivityResult where a photo result belongs: 1 sends it to the JS
     * upload path, 2 to the web file chooser, and 0 means nothing is pending.
     */
    protected static final int IMAGE_PICK_FROM_JS = 1;
    /**
     * Prefix of every callback built by the createJSMethdo helpers; the page must define functions
     * under this object.
     */
    private static final String H5_JS_METHOD_HEADER = "thJs.appCallJs.";
    protected static final int IMAGE_PICK_FROM_CONTACTS = 2;
    protected int imagePickFrom = 0;
    /**
     * Set by jsGiveRefreshName or setRefreshOnRedisplay; jsNeedRefresh sends _refreshDataCb once
     * and clears it.
     */
    private boolean needRefresh = false;

    /**
     * Request codes matched by contactsUpdateImg and jsUpdateImg to tell a camera result from a
     * gallery result.
     */
    public static final int PHOTO_REQUEST_TAKEPHOTO = 5; // 拍照
    public static final int PHOTO_REQUEST_GALLERY = 6; // 相册

    public static final int REQUEST_CODE_CAMARA_PERMISSION = 7; // 相机
    public static final int REQUEST_CODE_PHONE_PERMISSION = 8; // 电话
    public static final int REQUEST_CODE_CALL_PERMISSION = 9; // 电话

    /**
     * Raw JSON of the last requestLoginAL call, kept so it can be replayed after login.
     */
    private String aliLoginData;
    private MiratiaAlertDialog alertDialog;
    /**
     * Raw JSON of the last jsIsLoginIn call; cleared after a successful callback and replayed
     * after login.
     */
    private String jsIsLoginInjsonString;
    /**
     * Raw JSON of a pending externalLoginIn; non-empty means a replay is still due, and
     * callExternalLoginJS clears it.
     */
    private String externalLoginIn;

    /**
     * The runnable is bound to this activity once and posted with a delay by jsRefreshHandler on
     * every onResume.
     */
    private H5JSHandler.ResumeRunnable resumeRunnable;
    private H5JSHandler jsRefreshHandler;

    private ValuationDialogManager valuationDialogManager;//估值权限开通对话框管理

    /**
     * Page titles whose similarity to targetUrl is below this value replace the native title. With
     * a score of 0.05 the title is shown; with 0.5 it is ignored.
     */
    private static final double URL_TITLE_SIMILAR_NUM = 0.1;

    private UserAvatarSwitchDialogHelper mChangeUserImageDialog;

    protected MiratiaWebView webView;
    /**
     * URL of the image chosen for saving. It is kept in saved state so a save that waits on the
     * storage permission still has it after the activity is recreated.
     */
    private String longClickImageUrl = "";

    private THOperationBottomDialog imageSaveDialog;

    public static final String TAG_IMAGE_SAVE = "tag_image_save";

    /**
     * Item id of the single "save image" entry in the bottom dialog, matched in its item listener.
     */
    private static final int IMAGE_SAVE_DIALOG_OPTION = 1;

    /**
     * Bundle keys used by onSaveInstanceState and onCreate to carry the image-gesture flag and
     * image URL across recreation.
     */
    private static final String KEY_IMAGE_GESTURE = "key_image_gesture";

    private boolean isImageGesture;

    private static final String KEY_IMAGE_GESTYURE_URL = "key_image_url";

    /**
     * Set from an "exitpage" JS event's category, so whatever records the exit can read it through
     * the getter.
     */
    private String openPageEventId = "";

    public String getOpenPageEventId() {
        return openPageEventId;
    }

    public void setOpenPageEventId(String openPageEventId) {
        this.openPageEventId = openPageEventId;
    }

    /**
     * Params of the last "exitpage" JS event, stored for later reading instead of being logged at
     * once.
     */
    private Map<String, String> exitPageExtras;

    public Map<String, String> getExitPageExtras() {
        return exitPageExtras;
    }

    public void setExitPageExtras(Map<String, String> exitPageExtras) {
        this.exitPageExtras = exitPageExtras;
    }

    /**
     * Tells the page the share succeeded first. When the share config carries an activity id, it
     * then asks the presenter, on the UI thread, to add a score for sharing, using the stored
     * user's cust token.
     */
    @Override
    public void onShareSuccess(final ShareConfig shareConfig) {
        callJsMethed("thJs.appCallJs._jsCallShareCb()");
        final String activityId = shareConfig.getActivityId();
        if (!StringUtils.isEmpty(activityId)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!StringUtils.isEmpty(activityId)) {
                        mUserManagerPersenter.increaseActivityScoreForSharing(H5PageBaseActivity.this, H5PageBaseActivity.this.userInfo.getCustToken(), activityId);
                    }
                }
            });

        }
    }

    /**
     * initExtraData runs right after the super call, so fields are filled from the intent or saved
     * state before the image-gesture values are restored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtraData(savedInstanceState);

        if (null != savedInstanceState) {
            isImageGesture = savedInstanceState.getBoolean(KEY_IMAGE_GESTURE, false);
            longClickImageUrl = savedInstanceState.getString(KEY_IMAGE_GESTYURE_URL, "");
        }

    }

    /**
     * Lists and maps are written only when non-empty, and the intent's "data" bundle is copied so
     * initExtraData can rebuild the page from saved state if the intent no longer carries it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IMAGE_GESTURE, isImageGesture);
        outState.putString(KEY_IMAGE_GESTYURE_URL, longClickImageUrl);

        if (ListUtils.isEmpty(paramers)) {
        } else {
            outState.putSerializable("topicParams", paramers);
        }

        if (ListUtils.isEmpty(postParams)) {
        } else {
            outState.putSerializable("postParams", postParams);
        }


        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getBundleExtra("data");
            if (bundle != null) {
                outState.putBundle("data", bundle);
            }
        }
    }

    /**
     * Releases the delayed-resume handler before destroying the web view, so a queued resume task
     * does not touch a destroyed view.
     */
    @Override
    protected void onDestroy() {
        if (null != jsRefreshHandler) {
            jsRefreshHandler.release();
        }
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The base initExtraData runs first, then the user info, presenter and share handler are
     * created, because later steps and callbacks dereference them.
     */
    protected void initExtraData(Bundle savedInstanceState) {
        initExtraData();  // 基类的initExtraData
        userInfo = PreferencesUtils.getUserInfo();
        mUserManagerPersenter = new UserManagerPersenter(this);
        shareJsonHandler = new ShareJsonHandler(this);

        //获取url附带参数和intent携带的数据
        paramers = (ArrayList<ZhuantiBean.TopicParam>) ExtraDataContainer.getInstance().getSerializableExtra("topicParams");
        // ExtraDataContainer is checked first; saved state is used only when the container has
        // nothing.
        if (paramers == null && savedInstanceState != null) {
            paramers = (ArrayList<ZhuantiBean.TopicParam>) savedInstanceState.getSerializable("topicParams");
        }

        // The container entry is cleared right after reading, so another page opened later does
        // not pick up the same POST params.
        postParams = (HashMap<String, String>) ExtraDataContainer.getInstance().getSerializableExtra("postParams"); //用于Post请求
        ExtraDataContainer.getInstance().putExtra("postParams", null);
        if (postParams == null && savedInstanceState != null) {
            postParams = (HashMap<String, String>) savedInstanceState.getSerializable("postParams");
        }


        // The intent bundle wins over saved state; the saved copy is used only when the intent has
        // no "data" extra.
        Bundle bundle = getBundleDataFromIntent();

        if (bundle == null && savedInstanceState != null) {
            bundle = savedInstanceState.getBundle("data");
        }

        if (bundle != null) {
            // Page settings sit in a nested "datas" bundle inside "data"; if it is missing, the
            // URL, title and flags keep their defaults.
            Bundle data = bundle.getBundle("datas");
            if (data != null) {
                rootUrl = data.getString("targetUrl");
                title = data.getString("title");
                summary = data.getString("summary"); //子标题
                needSecret = data.getBoolean("needSecret", false);
                showDealHisBtn = data.getBoolean("showDealHisBtn", false);
                // Defaults to 0xFFFFFFFF, an opaque white Android color int, when the bundle has
                // no color.
                titleBgColorValue = data.getInt("titleBgColorValue", 0xFFFFFFFF);
                isPostLoad = data.getBoolean("isPostLoad", false);
                // When restoring, the saved topic params replace whatever the container returned
                // above.
                if (savedInstanceState != null) {
                    paramers = (ArrayList<ZhuantiBean.TopicParam>) savedInstanceState.getSerializable("topicParams");
                }
            }
        }
    }

    /**
     * Returns null when there is no intent or no "data" extra, which makes initExtraData fall back
     * to saved state.
     */
    private Bundle getBundleDataFromIntent() {
        Bundle bundle = null;
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getBundleExtra("data");
        }
        return bundle;
    }

    /**
     * The loading dialog is created here; the load-state, estimate-popup and upload callbacks call
     * it without a null check.
     */
    @Override
    protected void initViews() {
        super.initViews();
        loadingDialog = new MiratiaLoadingDialog(this, true);
    }

    /**
     * Parses the topic params into page flags and then wires the web view, so the flags are in
     * place before listeners are attached.
     */
    @Override
    protected void initViewData() {
        super.initViewData();
        // 解析url参数
        try {
            if (!ListUtils.isEmpty(paramers)) {
                // Every key is checked on every entry; when a key appears twice, the later value
                // wins.
                for (int i = 0; i < paramers.size(); i++) {
                    ZhuantiBean.TopicParam param = paramers.get(i);
                    if ("fundCode".equals(param.getKey())) {
                        fundCode = param.getValue();
                    }
                    if ("isShowSharedButton".equals(param.getKey())) {
                        isShowShareBtn = DataConvertUtils.objectToBoolean(param.getValue());
                    }
                    if ("isShowSearchButton".equals(param.getKey())) {
                        isShowFundSearchBtn = DataConvertUtils.objectToBoolean(param.getValue());
                    }
                    if ("isShowHelpInfoButton".equals(param.getKey())) {
                        isShowHelpInfoBtn = DataConvertUtils.objectToBoolean(param.getValue());
                    }
                    if ("type".equals(param.getKey())) {
                        shareType = param.getValue();
                    }
                    if ("aliopenid".equals(param.getKey())) {
                        isNeedAlOpenId = DataConvertUtils.objectToBoolean(param.getValue());
                    }
                    if ("dictionType".equals(param.getKey())) {
                        dictionType = param.getValue();
                    }
                    if ("configId".equals(param.getKey())) {
                        cardConfigId = param.getValue();
                    }
                    if ("cardId".equals(param.getKey())) {
                        cardId = param.getValue();
                    }
                    if ("couponValue".equals(param.getKey())) {
                        couponValue = param.getValue();
                    }
                    if ("interestDays".equals(param.getKey())) {
                        interestDays = param.getValue();
                    }
                    if ("help_info_url".equals(param.getKey())) {
                        helpInfoUrl = param.getValue();
                    }
                    // The color string is converted with DataConvertUtils.stringToInt; the field
                    // keeps -1 when the key is absent.
                    if ("actionbar_title_color".equals(param.getKey())) {
                        actionbarTitleColor = DataConvertUtils.stringToInt(param.getValue());
                    }
                    if ("actionbar_img_back_white".equals(param.getKey())) {
                        actionbarImgBackWhite = DataConvertUtils.objectToBoolean(param.getValue());
                    }
                    if ("isPrivateFund".equals(param.getKey())) {
                        isPrivateFund = DataConvertUtils.objectToBoolean(param.getValue());
                    }
                    if ("urlContentType".equals(param.getKey())) {
                        contentType = param.getValue();
                    }
                    if ("isHideNativeActionBar".equals(param.getKey())) {
                        isHideNativeActionBar = DataConvertUtils.objectToBoolean(param.getValue());
                    }
                    if ("isStatusBarImmersion".equals(param.getKey())) {
                        isStatusBarImmersion = DataConvertUtils.objectToBoolean(param.getValue());
                    }
                    // The "statusBarColor" key fills statusBarTextStyle, which setLightStatusBar
                    // later hands to StatusBarCompat.
                    if ("statusBarColor".equals(param.getKey())) {
                        statusBarTextStyle = param.getValue();
                    }
                    // Overrides the showDealHisBtn value that initExtraData read from the intent
                    // bundle.
                    if ("isShowDealHisButton".equals(param.getKey())) {
                        showDealHisBtn = DataConvertUtils.objectToBoolean(param.getValue());
                    }
                    if ("timeInvestType".equals(param.getKey())) {
                        investType = DataConvertUtils.stringToInt(param.getValue());
                    }
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("H5PageActivity initViewData", e.toString());
        }
        initWebView();
    }

    /**
     * Resumes the WebView and queues the delayed resume task; onPause removes that task if it has
     * not run yet.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (null != webView) {
            webView.getWebView().onResume();
        }

        // A pending recharge tag is dropped on every resume.
        if (currentClickType == CLICK_RECHARGE) {
            currentClickType = CLICK_DEFAULT;
        }

        // The runnable and handler are created lazily and reused across resumes, so onPause and
        // onDestroy act on the same objects.
        if (null == resumeRunnable) {
            resumeRunnable = new H5JSHandler.ResumeRunnable();
            resumeRunnable.bindActivity(this);
        }

        if (null == jsRefreshHandler) {
            jsRefreshHandler = new H5JSHandler();
        }

        jsRefreshHandler.postDelayedResume(resumeRunnable);


    }

    /**
     * Pauses the WebView and cancels a resume task that has not run yet, so it cannot fire while
     * the activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != webView) {
            webView.getWebView().onPause();
        }
        if (null != jsRefreshHandler && null != resumeRunnable) {
            if (resumeRunnable.isNotRunned())
                jsRefreshHandler.removeCallbacks(resumeRunnable);
        }
    }

    /**
     * Runs three one-shot actions, each guarded by its own flag and then cleared: a reload after
     * leaving for another flow, the delayed login callback after auth, and the JS refresh
     * callback.
     */
    public void resumeLoadData() {
        if (needReload) {
            userInfo = PreferencesUtils.getUserInfo();
            webView.reload();
            needReload = false;
        }

        // The callback is sent only if auth now passes; the flag is cleared either way, so a
        // failed check is not retried later.
        if (afterAuthJsCallBack) {
            userInfo = PreferencesUtils.getUserInfo();
            if (CheckAuthHelper.getInstance().isAuth()) {
                callJsMethed("javascript:thJs.appCallJs._isLoginInCb(\"" + userInfo.getAppUserId() + "\")");
            }
            afterAuthJsCallBack = false;
        }
        jsNeedRefresh();
    }

    /**
     * Sends at most one refresh callback per request. With needRefresh set, the page gets
     * javascript:thJs.appCallJs._refreshDataCb("") and the flag goes back to false.
     */
    public void jsNeedRefresh() {
        if (needRefresh) {
            callJsMethed(createJSMethdoStr("_refreshDataCb", ""));
            needRefresh = false;
        }
    }


    /**
     * Attaches the JS bridge, the optional long-press image handler, and the load, file-chooser
     * and title listeners. Every later page load and callback goes through these listeners.
     */
    private void initWebView() {
        webView.setMiratiaWebViewJsListner(this);

        // The long-press handler is installed only when image gestures were restored as on;
        // setImageGesture installs it at runtime.
        if (isImageGesture) {
            webView.setMiratiaWebViewClickListener(new MiratiaWebViewClickListener() {
                @Override
                public boolean onLongClick(int type, String url) {
                    boolean resultBool = false;
                    if (WebView.HitTestResult.IMAGE_TYPE == type && !StringUtils.isEmpty(url)) {
                        showImageSaveDialog(url);
                        resultBool = true;
                    }
                    return resultBool;
                }
            });
        }

        // The loading dialog appears at load start only when the web view has no progress bar of
        // its own, and it is dismissed when the load finishes.
        webView.setMiratiaWebViewLoadStateListner(new MiratiaWebViewLoadStateListner() {
            @Override
            public void onLoadStart() {
                if (!webView.isNeedProgressBar()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onLoadFinished() {
                loadingDialog.dismiss();
            }

            @Override
            public void onLoadResource(String s) {

            }
        });

        // A file input on the page marks the pick as coming from the file chooser, so
        // onActivityResult returns the image to the web view instead of uploading it.
        webView.setFileChooserListener(new MiratiaWebChromeClient.WebFileChooserListener() {
            @Override
            public void onReceivedFileChooser() {
                imagePickFrom = IMAGE_PICK_FROM_CONTACTS;
                showChooseImgDialog();
            }
        });
        webView.setTitleListener(new MiratiaWebChromeClient.WebTitleListener() {
            @Override
            public void onReceivedTitle(String title) {

                if (!StringUtils.isEmpty(title)) {
                    // The page title is shown only when it differs enough from targetUrl and the
                    // page is not a fund-detail or private-fund-detail URL; the current summary is
                    // kept as the subtitle.
                    if (StringUtils.similarDegree(targetUrl, title) < URL_TITLE_SIMILAR_NUM && !targetUrl.contains(SLBUrl.FUND_DETAIL_URL) && !targetUrl.startsWith(SLBUrl.FUND_PRIVATE_DETAIL_URL)) {
                        setTitleDouble(title, H5PageBaseActivity.this.summary);
                    }
                }

            }
        });
    }

    /**
     * Reuses a dialog already attached under TAG_IMAGE_SAVE, for example one restored after
     * recreation. Only a newly built dialog gets the back-key and item listeners.
     */
    private void showImageSaveDialog(final String url) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_IMAGE_SAVE);
        if (fragment instanceof THOperationBottomDialog) {
            imageSaveDialog = (THOperationBottomDialog) fragment;
        } else {
            // Builds a bottom dialog with one centered "save image" item and a cancel button in
            // the primary color; tapping outside does not close it.
            imageSaveDialog = new THOperationBottomDialog.Builder().addOperation(IMAGE_SAVE_DIALOG_OPTION, getString(R.string.save_image), null, false, Gravity.CENTER).setPrimaryBtn(getString(R.string.cancel), ContextCompat.getColor(this, R.color.primary), ContextCompat.getColor(this, R.color.white)).setCancelOutside(false).create();
            imageSaveDialog.setOnKeyBackListener(new THOperationBottomDialog.OnKeyBackListener() {
                @Override
                public void onKeyBack() {
                    imageSaveDialog.dismissAllowingStateLoss();
                }
            });
            imageSaveDialog.setOperationItemListener(new THOperationBottomDialog.OperationItemListener() {
                @Override
                public void onOperationItemListener(THOperationBottomDialog dialog, THOperationBottomDialog.OperationItem operationItem) {
                    switch (operationItem.getItemId()) {
                        case IMAGE_SAVE_DIALOG_OPTION:
                            UserEventAnalysis.onCommenEvent(H5PageBaseActivity.this, "click", "clk_vpoint_articledetial_savepicbtn");
                            // The URL is stored in the field, not passed as an argument, because
                            // downloadImageAndSave may be called again after the permission prompt
                            // with no arguments.
                            longClickImageUrl = url;
                            downloadImageAndSave();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        imageSaveDialog.show(getSupportFragmentManager(), TAG_IMAGE_SAVE);
    }

    /**
     * The annotation value matches request code 1 used below. Without the storage permission it
     * only requests it; the image is saved only when the permission is already held.
     */
    @AfterPermissionGranted(1)
    private void downloadImageAndSave() {
        if (PermissionUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            BitmapUtils.saveImage2Gallery(this, longClickImageUrl);
        } else {
            PermissionUtils.requestPermissions(this, this, false, getString(R.string.open_storage_permission_request), 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Opens another H5PageActivity through the micro-application context's top application, with
     * an empty summary and the given URL, title, secret flag and topic params.
     */
    protected void skipToH5(String targetUrl, String title, boolean needSecret, List<ZhuantiBean.TopicParam> paramers) {
        Intent intent = H5AndNativeSkipManager.getInstance().getIntentBundleData(H5PageActivity.class, targetUrl, title, "", needSecret, paramers, -1, false);
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(), intent);
    }

    /**
     * 设置底部操作按钮显示状态[由子类实现]
     *
     * @param visible
     */
    protected abstract void setBottomBtnVisible(boolean visible);

    @Override
    public void onDealStart() {

    }

    @Override
    public void onDealFinish(Object result) {

    }

    @Override
    public void onClickRecharge() {
    }

    /**
     * Opens the fund-detail URL for the given code with needSecret true, the footer button hidden
     * and the share button shown.
     */
    @Override
    public void onOpenFundDetailListner(String fundCode) {
        List<ZhuantiBean.TopicParam> paramers = new ArrayList<ZhuantiBean.TopicParam>();
        paramers.add(new ZhuantiBean().new TopicParam("fundCode", fundCode));
        paramers.add(new ZhuantiBean().new TopicParam("isShowFooterBtn", "false"));
        paramers.add(new ZhuantiBean().new TopicParam("isShowSharedButton", "true"));
        skipToH5(SLBUrl.FUND_DETAIL_URL, "产品详情", true, paramers);
    }


    /**
     * 打开产品详情页
     */
    @Override
    public void onOpenFundNextPageListner(String title, String targetUrl, String isShowFooterBtn, String isNeedSecret, String fundCode, String dictionType, String strategyCode) {

        // Builds the topic params for the next page. The footer button is shown only when
        // isShowFooterBtn is "1", and any failure is logged without navigating.
        try {
            List<ZhuantiBean.TopicParam> paramers = new ArrayList<>();

            paramers.add(new ZhuantiBean().new TopicParam("fundCode", fundCode));
            if ("1".equals(isShowFooterBtn)) {
                paramers.add(new ZhuantiBean().new TopicParam("isShowFooterBtn", "true"));
            } else {
                paramers.add(new ZhuantiBean().new TopicParam("isShowFooterBtn", "false"));
            }


            // 根据dictionType判断是否显示分享按钮
            if (!StringUtils.isEmpty(dictionType) && !"0".equals(dictionType) && StringUtils.isNumeric(dictionType)) {
                // The share button is shown only for a non-empty, numeric dictionType other than
                // "0". For example "3" shows it, while "0" and "abc" hide it.
                paramers.add(new ZhuantiBean().new TopicParam("isShowSharedButton", "true"));
            } else {
                paramers.add(new ZhuantiBean().new TopicParam("isShowSharedButton", "false"));
            }

            paramers.add(new ZhuantiBean().new TopicParam("dictionType", dictionType));
            boolean isSecret = false;
            boolean needSecretFlag = DataConvertUtils.objectToBoolean(isNeedSecret);
            // A URL ending in "/" gets the secret string appended to its path and is opened with
            // needSecret false. Any other URL passes the secret flag on, so the next page adds
            // thSecret itself.
            if (!StringUtils.isEmpty(targetUrl) && targetUrl.endsWith("/") && needSecretFlag) {
                targetUrl = new StringBuilder(targetUrl).append(H5DESUtils.getSecretStr("", false, false)).toString();
            } else {
                isSecret = needSecretFlag;
            }
            skipToH5(targetUrl, title, isSecret, paramers);//goto产品详情
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PortfolioFundH5Activity onOpenFundNextPageListner", e.toString());

        }

    }


    /**
     * An empty share URL only shows a data-error toast. Otherwise the user id, current millis and
     * type "share" are turned into JSON, encrypted, and appended to the URL with no separator
     * before the share dialog opens.
     */
    @Override
    public void jsCallShare(String type, String shareUrl, String title, String summary) {
        if (StringUtils.isEmpty(shareUrl)) {
            ToastUtil.showMsg(getString(R.string.data_erro));
        } else {
            HashMap<String, String> msgMap = new HashMap<>();
            msgMap.put("userId", getUserAppId());
            msgMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
            msgMap.put("type", "share");
            shareUrl += H5DESUtils.encrytorStirng(StringUtils.hashMap2JsonString(msgMap));
            shareJsonHandler.showShareDialog(this, webView.getWebView(), type, title, shareUrl, summary);
        }
    }

    /**
     * The page's string flag goes through DataConvertUtils.objectToBoolean before reaching the
     * subclass's setBottomBtnVisible; conversion or subclass errors are logged, not thrown.
     */
    @Override
    public void showBuyButton(String isShow) {
        try {
            setBottomBtnVisible(DataConvertUtils.objectToBoolean(isShow));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PortPolioFundH5Activity showBuyButton", e.toString());
        }
    }

    /**
     * Boolean overload for native callers, with the same error logging.
     */
    public void showBuyButton(boolean isShow) {
        try {
            setBottomBtnVisible(isShow);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PortPolioFundH5Activity showBuyButton", e.toString());
        }
    }

    /**
     * Renames the JSON keys to the field names of TopicListEntity ("parameter" becomes "paramers",
     * "title" becomes "topicName") before Gson parses it. Malformed JSON shows a toast and stops
     * the jump.
     */
    @Override
    public void openNativeView(String pageData) {
        if (StringUtils.isEmpty(pageData)) {
            ToastUtil.showMsg(getString(R.string.data_erro));
        } else {
            try {
                JSONObject jsonObject = new JSONObject(pageData);
                if (jsonObject.has("parameter")) {
                    jsonObject.put("paramers", jsonObject.remove("parameter"));
                }
                if (jsonObject.has("title")) {
                    jsonObject.put("topicName", jsonObject.remove("title"));
                }
                pageData = jsonObject.toString();
            } catch (JSONException e) {
                ToastUtil.showMsg(getString(R.string.data_erro));
                return;
            }
            // The rewritten JSON is parsed into a topic entity and handed to the shared skip
            // manager, which picks the target page.
            ZhuantiBean.PayloadEntity.TopicListEntity bean = (ZhuantiBean.PayloadEntity.TopicListEntity) GsonUtils.fromJson(pageData, new TypeToken<ZhuantiBean.PayloadEntity.TopicListEntity>() {
            }.getType());
            H5AndNativeSkipManager.getInstance().topicListSkip(bean);
        }
    }


    /**
     * Opens the share dialog from the page's JSON in mode 1, with the current fundCode; empty
     * input shows a toast instead.
     */
    @Override
    public void jsCallShare2(String jsonObj) {  //带图的分享
        if (StringUtils.isEmpty(jsonObj)) {
            ToastUtil.showMsg(getString(R.string.data_erro));
        } else {
            shareJsonHandler.showShareDialog(this, webView.getWebView(), jsonObj, 1, fundCode);
        }

    }

    /**
     * Opens the requested page with aliopenid set, after checking login and, when the JSON asks
     * for it, auth. If the user is not logged in, the JSON is kept for replay from
     * onReceiveEventBus.
     */
    @Override
    public void requestLoginAL(String jsonObj) {
        if (StringUtils.isEmpty(jsonObj)) {
            ToastUtil.showMsg(getString(R.string.data_erro));
        } else {
            // Stored before parsing, so the login replay gets exactly the string the page sent.
            aliLoginData = jsonObj;

            try {
                JSONObject json = new JSONObject(jsonObj);
                String pageName = "";
                if (json.has("title")) {
                    pageName = json.getString("title");
                }
                String pageUrl = "";
                if (json.has("url")) {
                    pageUrl = json.getString("url");
                }
                boolean needSecret = false;
                if (json.has("isNeedSecret")) {
                    needSecret = DataConvertUtils.objectToBoolean(json.get("isNeedSecret"));
                }
                // Not logged in: the call is tagged CLICK_JSLOGIN and the login bundle is opened;
                // nothing else happens until the login event.
                if (!userInfo.isHasLogin()) { //未登录
                    currentClickType = CLICK_JSLOGIN;
                    UserLoginSkipInterface.toUserLoginBundle(getActivityApplication().getAppId(), 0);
                } else {
                    boolean needAuth = false;
                    if (json.has("authentication")) {
                        needAuth = DataConvertUtils.objectToBoolean(json.get("authentication"));
                    }
                    // Without "authentication", the target opens at once, carrying the current
                    // fundCode and hidden footer and share buttons.
                    if (!needAuth) {  //不需要授权
                        List<ZhuantiBean.TopicParam> paramers = new ArrayList<>();
                        paramers.add(new ZhuantiBean().new TopicParam("fundCode", fundCode));
                        paramers.add(new ZhuantiBean().new TopicParam("isShowFooterBtn", "false"));
                        paramers.add(new ZhuantiBean().new TopicParam("isShowSharedButton", "false"));
                        paramers.add(new ZhuantiBean().new TopicParam("aliopenid", "true"));
                        skipToH5(pageUrl, pageName, needSecret, paramers);//goto产品详情
                    } else { //需要授权
                        // With auth required, the page opens only if both checks pass. Otherwise
                        // nothing is tagged here, so this request is not replayed.
                        if (CheckAuthHelper.getInstance().isAuth(true) && CheckAuthHelper.getInstance().hasTraderPWD(true)) {
                            List<ZhuantiBean.TopicParam> paramers = new ArrayList<>();
                            paramers.add(new ZhuantiBean().new TopicParam("fundCode", fundCode));
                            paramers.add(new ZhuantiBean().new TopicParam("isShowFooterBtn", "false"));
                            paramers.add(new ZhuantiBean().new TopicParam("isShowSharedButton", "false"));
                            paramers.add(new ZhuantiBean().new TopicParam("aliopenid", "true"));
                            skipToH5(pageUrl, pageName, needSecret, paramers);//goto产品详情
                        }
                    }
                }

            } catch (Exception e) {
                ToastUtil.showMsg(getString(R.string.data_erro));
                LoggerFactory.getTraceLogger().error("H5Page requestLoginAL", e.toString());
            }
        }
    }

    /**
     * Same share dialog as jsCallShare2, but without the empty-input toast.
     */
    @Override
    public void jsGiveNativeShareContent(String jsonObj) {
        shareJsonHandler.showShareDialog(this, webView.getWebView(), jsonObj, 1, fundCode);
    }

    /**
     * 保存h5设置的分享内容
     *
     * @param jsonStr
     */
    public void jsSetShareContent(String jsonStr) {
        // Only stores the parsed share config for later; no dialog is shown.
        jsSetShareData = shareJsonHandler.handle(jsonStr,1);
    }

    /**
     * Marks the pick as a JS upload, so onActivityResult sends the image to uploadImgFile and
     * reports the URL through _uploadImgCb.
     */
    @Override
    public void jsCallUploadImg(String operation) {
        imagePickFrom = IMAGE_PICK_FROM_JS;
        showChooseImgDialog();
    }

    /**
     * needReload is set before the checks, so the page reloads on the next resumeLoadData even
     * when the checks fail and the add-card flow does not open.
     */
    @Override
    public void jsCallAddBankCard(String payLoad) {
        needReload = true;
        if (CheckAuthHelper.getInstance().isAuth(true) && CheckAuthHelper.getInstance().hasTraderPWD(true)) {
            skipToAddBankActivity();
        }
    }

    /**
     * Replies with the app user id as a quoted argument when logged in, and with no argument
     * otherwise, so the page can tell the two cases apart.
     */
    @Override
    public void jsIsLogin(String operation) {
        if (userInfo.isHasLogin()) {
            callJsMethed("javascript:thJs.appCallJs._isLoginInCb(\"" + userInfo.getAppUserId() + "\")");
        } else {
            callJsMethed("javascript:thJs.appCallJs._isLoginInCb()");
        }

    }

    /**
     * Not logged in: tagged for replay with a null operation. Logged in but failing auth: the
     * callback is deferred through afterAuthJsCallBack until resumeLoadData finds auth passed.
     */
    @Override
    public void jsIsLoginNeedAuth(String operation) {
        if (!userInfo.isHasLogin()) {
            currentClickType = CLICK_JSLOGIN_AUTH;
            UserLoginSkipInterface.toUserLoginBundle(getActivityApplication().getAppId(), 0);
        } else {
            if (CheckAuthHelper.getInstance().isAuth(true) && CheckAuthHelper.getInstance().hasTraderPWD(true)) {
                callJsMethed("javascript:thJs.appCallJs._isLoginInCb(\"" + userInfo.getAppUserId() + "\")");
            } else {
                afterAuthJsCallBack = true;
            }
        }
    }

    /**
     * Parses the secret and auth flags, then answers through callFinanceLotteryJS once login and,
     * if requested, auth are satisfied. Empty or unparsable JSON leaves mNeedSecret false.
     */
    @Override
    public void jsIsLoginIn(String jsonString) {
        jsIsLoginInjsonString = jsonString;
        boolean needAuth = false;
        // With no JSON, auth is not required and no secret is sent.
        if (StringUtils.isEmpty(jsonString)) {
            mNeedSecret = false;
        } else {
            try {
                JSONObject json = new JSONObject(jsonString);
                if (json.has("isNeedSecret")) {
                    mNeedSecret = DataConvertUtils.objectToBoolean(json.get("isNeedSecret"));
                }

                if (json.has("authentication")) {
                    needAuth = DataConvertUtils.objectToBoolean(json.get("authentication"));
                }
            } catch (Exception e) {
                mNeedSecret = false;
                LoggerFactory.getTraceLogger().error("H5Page requestLoginAL", e.toString());
            }
        }

        // A null user also counts as logged out here, and the raw JSON stays stored for the
        // replay.
        if (userInfo == null || !userInfo.isHasLogin()) { //未登录
            currentClickType = CLICK_JSLOGIN_IN;
            UserLoginSkipInterface.toUserLoginBundle(getActivityApplication().getAppId(), 0);
        } else {
            if (!needAuth) {
                callFinanceLotteryJS();
                // The stored JSON is cleared only after the callback has been sent, so a failed
                // auth check leaves it in place.
                jsIsLoginInjsonString = null;
            } else {
                if (CheckAuthHelper.getInstance().isAuth(true) && CheckAuthHelper.getInstance().hasTraderPWD(true)) {
                    callFinanceLotteryJS();
                    jsIsLoginInjsonString = null;
                }
            }
        }
    }

    /**
     * Always answers with the string "true": javascript:thJs.appCallJs._isAilicaiAppCb("true").
     */
    @Override
    public void jsIsAilicaiApp() {
        callJsMethed(createJSMethdoStr("_isAilicaiAppCb", "true"));
    }

    /**
     * Reads five optional flags from the JSON; a parse error keeps the values read so far. The raw
     * string is stored before the login and auth checks, so either a login event or event 1021 can
     * replay it.
     */
    @Override
    public void externalLoginIn(String jsonString) {
        boolean isNeedSecret = false;
        boolean isNeedAppUserId = false;
        boolean needAuth = false;
        boolean isNeedNickName = false;
        boolean isNeedHead = false;
        if (!StringUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                if (json.has("isNeedSecret")) {
                    isNeedSecret = DataConvertUtils.objectToBoolean(json.get("isNeedSecret"));
                    mNeedSecret = isNeedSecret;
                }
                if (json.has("isNeedAppUserId")) {
                    isNeedAppUserId = DataConvertUtils.objectToBoolean(json.get("isNeedAppUserId"));
                }
                if (json.has("authentication")) {
                    needAuth = DataConvertUtils.objectToBoolean(json.get("authentication"));
                }
                if (json.has("isNeedNickName")) {
                    isNeedNickName = DataConvertUtils.objectToBoolean(json.get("isNeedNickName"));
                }
                if (json.has("isNeedHead")) {
                    isNeedHead = DataConvertUtils.objectToBoolean(json.get("isNeedHead"));
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("H5Page requestLoginAL", e.toString());
            }
        }

        // Stored even when the checks below pass; callExternalLoginJS then clears it, so an empty
        // value means nothing is pending.
        this.externalLoginIn = jsonString;
        if (userInfo == null || !userInfo.isHasLogin()) { //未登录
            currentClickType = CLICK_EXTERNALLOGININ;
            UserLoginSkipInterface.toUserLoginBundle(getActivityApplication().getAppId(), 0);
        } else {
            // The reply goes out when auth is not required, or when both auth checks pass; the
            // encryption and encoding exceptions from AES are logged.
            if (!needAuth || (CheckAuthHelper.getInstance().isAuth(true) && CheckAuthHelper.getInstance().hasTraderPWD(true))) {
                try {
                    callExternalLoginJS(isNeedSecret, isNeedAppUserId, isNeedNickName, isNeedHead);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    LoggerFactory.getTraceLogger().error("H5PageActivity", "AES Exception ", e);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    LoggerFactory.getTraceLogger().error("H5PageActivity", "AES Exception ", e);
                }
            } else {
                // Failed auth keeps the external-login tag, so a later login event replays the
                // stored JSON.
                currentClickType = CLICK_EXTERNALLOGININ;
            }
        }
    }

    /**
     * Answers with the app's inner version name from ConfigUtils, as a quoted string.
     */
    @Override
    public void jsCallVersionCodeNum(String operation) {
        callJsMethed(createJSMethdoStr("_appBundleIdentifierNameCb", ConfigUtils.getInstance().getInnerVersionName(this)));
    }

    /**
     * Reloads user info only when the field is null, then sends two unquoted booleans. A yeb flag
     * of "1" and a link flag of "0" give _userOpenCardCb(true,false).
     */
    @Override
    public void isOpen(String jsonString) {
        if (userInfo == null) {
            userInfo = PreferencesUtils.getUserInfo();
        }
        callJsMethed(createJSMethdoStr("_userOpenCardCb", "1".equals(userInfo.getYebFlag()), "1".equals(userInfo.getLinkFlag())));
    }

    /**
     * Starts signing through the presenter; the result comes back in onSignYebSuccess or
     * onSignYebFail as _signYebCb(true or false).
     */
    @Override
    public void signYebCb(String jsonString) {
        mUserManagerPersenter.signYeb(this);
    }

    /**
     * The name is not used; the call only marks that the next jsNeedRefresh should send
     * _refreshDataCb.
     */
    @Override
    public void jsGiveRefreshName(String name) {
        needRefresh = true;
    }

    // 二维码扫描
    @Override
    public void jsSkipScan(String value) {
        // A value of "1" does nothing; any other value starts the QR scanner.
        if (!"1".equals(value)) {
            QRCodeManager.getInstance().startQRCodeScan(this, new QRCodeManager.OnScanResultListener() {
                @Override
                public void onScanResult(String result) {

                    // A null scan result becomes an empty string, and escaping keeps quotes or
                    // line breaks in the scanned text from ending the JS string literal.
                    if (null == result) {
                        result = "";
                    }
                    // 转义扫描内容，避免其跳出js字符串
                    result = escapeJsString(result);
                    callJsMethed(createJSMethdoStr("_scanCb", result));
                }
            });
        }
    }

    /**
     * Maps NetWorkUtils' network class code to a single-quoted object. Code -101 gives
     * {'retFlag':'true','retData':'wifi'}, which is sent as
     * _networkAvailableCb("{'retFlag':'true','retData':'wifi'}").
     */
    @Override
    public void jsIsNetworkAvailable(String param) {
        int netWorkType = NetWorkUtils.getNetworkClass(this);
        StringBuilder buffer = new StringBuilder();
        buffer.append("{");
        switch (netWorkType) {

            case -101: // wifi
                buffer.append("'retFlag'").append(":").append("'true'");
                buffer.append(",'retData'").append(":").append("'wifi'");
                break;
            case 0: // 未知
                buffer.append("'retFlag'").append(":").append("'true'");
                buffer.append(",'retData'").append(":").append("'unkown'");
                break;
            case 1:
                buffer.append("'retFlag'").append(":").append("'true'");
                buffer.append(",'retData'").append(":").append("'2g'");
                break;
            case 2:
                buffer.append("'retFlag'").append(":").append("'true'");
                buffer.append(",'retData'").append(":").append("'3g'");
                break;
            case 3:
                buffer.append("'retFlag'").append(":").append("'true'");
                buffer.append(",'retData'").append(":").append("'4g'");
                break;
            case -1: // 未连接
                buffer.append("'retFlag'").append(":").append("'false'");
                buffer.append(",'retData'").append(":").append("'未链接'");
                break;
            // Any code not listed leaves the buffer as the empty object "{}".
            default:
                break;
        }
        buffer.append("}");
        String s = buffer.substring(0);
        callJsMethed(createJSMethdoJson("_networkAvailableCb", s));
    }

    /**
     * Needs "text" and "cardId" in the JSON; a missing key or bad JSON only prints the stack
     * trace, and no dialog is shown.
     */
    @Override
    public void jsOpenTreasureBox(String jsonData) {
        try {
            JSONObject jsonObj = new JSONObject(jsonData);
            BoxFragmentDialog.newInstance("18706017", jsonObj.getString("text"), jsonObj.getString("cardId"))
                    .show(getSupportFragmentManager(), "BoxFragmentDialog");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an EventBus CommonEvent with id 1045 that carries the page's businessCode under
     * "data", then leaves the page. Bad JSON skips both steps.
     */
    @Override
    public void refreshNativeView(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            String code = obj.getString("businessCode");
            EventBusUtils.CommonEvent event = new EventBusUtils.CommonEvent();
            event.id = 1045;
            Bundle bundle = new Bundle();
            bundle.putString("data", code);
            event.setData(bundle);
            EventBusUtils.post(event);
            onBackPressed();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing "subTitle" clears the summary; a missing "title" throws inside the try, so the
     * title stays unchanged.
     */
    @Override
    public void setPageTitle(String jsonData) {
        if (!StringUtils.isEmpty(jsonData)) {
            try {
                JSONObject jsonObj = new JSONObject(jsonData);
                String title = jsonObj.getString("title");
                if (jsonObj.has("subTitle")) {
                    summary = jsonObj.getString("subTitle");
                } else {
                    summary = "";
                }
                setTitleDouble(title, summary);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void jsCallQuit(String param) {
        onBackPressed();
    }

    /**
     * The manager is created once and reused; every call asks it for the current status. Its
     * callbacks drive the loading dialog and answer the page through _jsEstimatePopupCb.
     */
    @Override
    public void jsEstimatePopup() {
        if (null == valuationDialogManager) {
            valuationDialogManager = new ValuationDialogManager(new ValuationDialogManager.ValuationListener() {
                @Override
                protected void onLoadStart() {
                    loadingDialog.show();
                }

                @Override
                protected void onLoadFinish() {
                    loadingDialog.dismiss();
                }

                @Override
                protected void onNeedConsent() {
                    valuationDialogManager.showDialog(H5PageBaseActivity.this);
                }

                @Override
                protected void onLoadStatusFail() {
                    callJsMethed(createJSMethdoStr("_jsEstimatePopupCb", false));
                }

                @Override
                protected void onSaveResultFail() {
                    callJsMethed(createJSMethdoStr("_jsEstimatePopupCb", false));
                }

                @Override
                protected void onLoadResult(String heldFundState) {
                    // The page receives true only when the held-fund state is exactly "1"; both
                    // failure callbacks above send false.
                    callJsMethed(createJSMethdoStr("_jsEstimatePopupCb", "1".equals(heldFundState)));
                }
            });
        }
        valuationDialogManager.requestStatus(this);
    }

    @Override
    public void jsOpenCustomerService(String operation) {

    }

    /**
     * Parses a JsUserEvent. "openpage" is logged and resets the page's stay-time event id,
     * "exitpage" is only stored in the two fields, and any other action is logged with its params.
     * Parse errors are logged.
     */
    @Override
    public void jsCallUserEvent(String param) {
        try {
            JsUserEvent jsUserEvent = GsonUtils.fromJson(param, JsUserEvent.class);
            if ("openpage".equals(jsUserEvent.action)) {
                UserEventAnalysis.onCommenEvent(this, jsUserEvent.action, jsUserEvent.category, getExtraDataEntities(jsUserEvent));
                ThStaytimeAnalysis.resetPageEventId(this, jsUserEvent.category);
            } else if ("exitpage".equals(jsUserEvent.action)) {
                exitPageExtras = jsUserEvent.params;
                openPageEventId = jsUserEvent.category;
            } else {
                UserEventAnalysis.onCommenEvent(this, jsUserEvent.action, jsUserEvent.category, getExtraDataEntities(jsUserEvent));
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("jsCallUserEvent", e);
        }
    }

    /**
     * Converts a flat JSON string map into an EventBus CommonEvent. {"businessCode":"7","k":"v"}
     * gives id 7 with extras k=v.
     */
    @Override
    public void jsPostEvent(String json) {
        try {
            Map<String, String> map = (Map<String, String>) GsonUtils.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
            EventBusUtils.CommonEvent commonEvent = new EventBusUtils.CommonEvent();
            Bundle extras = new Bundle();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // A non-numeric businessCode throws NumberFormatException; the catch logs it and
                // nothing is posted.
                if ("businessCode".equals(entry.getKey())) {
                    commonEvent.id = Integer.parseInt(entry.getValue());
                } else {
                    extras.putString(entry.getKey(), entry.getValue());
                }
            }
            commonEvent.setData(extras);
            EventBusUtils.post(commonEvent);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("jsPostEvent", e);
        }
    }

    /**
     * Returns null, not an empty list, when the event has no params; otherwise one key/value
     * entity per map entry.
     */
    private List<ProviderExtraDataEntity> getExtraDataEntities(JsUserEvent jsUserEvent) {
        List<ProviderExtraDataEntity> extraDataEntities = null;
        if (jsUserEvent.params != null && !jsUserEvent.params.isEmpty()) {
            extraDataEntities = new ArrayList<>();
            for (Map.Entry<String, String> entry : jsUserEvent.params.entrySet()) {
                ProviderExtraDataEntity providerExtraDataEntity = new ProviderExtraDataEntity();
                providerExtraDataEntity.key = entry.getKey();
                providerExtraDataEntity.value = entry.getValue();
                extraDataEntities.add(providerExtraDataEntity);
            }
        }
        return extraDataEntities;
    }

    /**
     * Empty input is ignored; otherwise the JSON is parsed into TradeParams for fundTrade, which
     * does nothing in this class.
     */
    @Override
    public void jsFundTrade(String param) {
        if (!StringUtils.isEmpty(param)) {
            fundTrade(GsonUtils.fromJson(param, TradeParams.class));
        }
    }
    /**
     * 交易跳转操作
     *
     * @param tradeParams
     */
    public void fundTrade(TradeParams tradeParams) {

    }

    /**
     * Starts the app with id "18706002" from this activity's app, passing 7 under "type".
     */
    protected void skipToAddBankActivity() {
        Bundle container = new Bundle();
        container.putSerializable("type", 7);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(getActivityApplication().getAppId(), "18706002", container);

    }

    /*h5界面调用js方法*/
    protected void callJsMethed(String methedStr) {
        // Every native-to-page reply goes through here, so webView must be non-null whenever a
        // callback fires.
        webView.callJsMethed(methedStr);
    }

    /**
     * Subclass hook that shows a title and a subtitle; called from the title listener and
     * setPageTitle.
     */
    public abstract void setTitleDouble(String title, String summary);


    /**
     * Null-checked because presenter requests may start before initViews has created the dialog.
     */
    @Override
    public void onRequestStart() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onRequestFinish() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSignYebFail() {
        callJsMethed(createJSMethdoStr("_signYebCb", false));
    }

    /**
     * Re-reads user info from UserManager and saves it back before telling the page the signing
     * succeeded.
     */
    @Override
    public void onSignYebSuccess() {
        userInfo = UserManager.getInstance().getUserInfo();
        UserManager.getInstance().saveUserInfo(userInfo);
        callJsMethed(createJSMethdoStr("_signYebCb", true));
    }

    /**
     * An empty message shows nothing. Otherwise a non-cancelable dialog shows the message, and
     * confirming reloads the page.
     */
    @Override
    public void onUpdateActivityScore(String message) {
        if (!StringUtils.isEmpty(message)) {
            final MiratiaAlertDialog dialog = MiratiaAlertDialog.newInstance();
            dialog.setContent("", message);
            dialog.setShowButton(false, true);
            dialog.setCancelable(false);
            dialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                @Override
                public void onClickConfirm() {
                    dialog.dismiss();
                    if (null != H5PageBaseActivity.this.webView) {
                        H5PageBaseActivity.this.webView.reload();
                    }
                }

                @Override
                public void onClickCancle() {
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), "MiratiaAlertDialog");
        }
    }

    @Override
    public void onUpdateActivityScoreFail(String message) {
        ToastUtil.showMsg(message);
    }

    /**
     * Booleans are written without quotes and separated by commas. _signYebCb with true gives
     * javascript:thJs.appCallJs._signYebCb(true). An empty method name returns "".
     */
    protected String createJSMethdoStr(String methodName, boolean... paramers) {
        if (StringUtils.isEmpty(methodName)) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("javascript:").append(H5_JS_METHOD_HEADER).append(methodName).append("(");
            if (null != paramers) {
                for (int i = 0; i < paramers.length; i++) {
                    if (i == 0) {
                        builder.append(paramers[i]);
                    } else {
                        builder.append(",").append(paramers[i]);
                    }
                }
            }
            builder.append(")");
            return builder.substring(0);
        }
    }

    /**
     * Each argument is wrapped in double quotes but not escaped here; callers that pass free text
     * run it through escapeJsString first. For example ("_scanCb", "abc") gives
     * javascript:thJs.appCallJs._scanCb("abc").
     */
    protected String createJSMethdoStr(String methodName, String... paramers) {
        if (StringUtils.isEmpty(methodName)) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("javascript:").append(H5_JS_METHOD_HEADER).append(methodName).append("(");
            if (null != paramers) {
                for (int i = 0; i < paramers.length; i++) {
                    if (i == 0) {
                        builder.append("\"").append(paramers[i]).append("\"");
                    } else {
                        builder.append(",").append("\"").append(paramers[i]).append("\"");
                    }
                }
            }
            builder.append(")");
            return builder.substring(0);
        }
    }

    /**
     * Only the first argument is quoted; any later argument is appended right after it as raw
     * text. jsIsNetworkAvailable passes exactly one argument.
     */
    protected String createJSMethdoJson(String methodName, String... paramers) {
        if (StringUtils.isEmpty(methodName)) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("javascript:").append(H5_JS_METHOD_HEADER).append(methodName).append("(");
            if (null != paramers) {
                for (int i = 0; i < paramers.length; i++) {
                    if (i == 0) {
                        builder.append("\"").append(paramers[i]).append("\"");
                    } else {
                        builder.append(paramers[i]);
                    }
                }
            }
            builder.append(")");
            return builder.substring(0);
        }
    }

    /**
     * Adds the page parameters the URL family expects. An empty URL gives an empty builder. When
     * no parameter applies, the URL is copied unchanged; otherwise URLUtils merges the params into
     * it.
     */
    protected StringBuilder addUrlParams(String targetUrl) {
        StringBuilder builder;
        if (StringUtils.isEmpty(targetUrl)) {
            builder = new StringBuilder();
        } else {
            HashMap<String, String> params = new HashMap<String, String>(5);
            // Fund-detail URLs get the card, fund, coupon and interest values, each only when
            // non-empty, and never a thSecret.
            if (targetUrl.startsWith(SLBUrl.FUND_DETAIL_URL)) {  //产品详情页的参数添加
                if (!StringUtils.isEmpty(cardConfigId)) {
                    params.put("cardConfigId", cardConfigId);
                }
                if (!StringUtils.isEmpty(cardId)) {
                    params.put("cardId", cardId);
                }
                if (!StringUtils.isEmpty(fundCode)) {
                    params.put("fundCode", fundCode);
                }
                if (!StringUtils.isEmpty(couponValue)) {
                    params.put("couponValue", couponValue);
                }
                if (!StringUtils.isEmpty(interestDays)) {
                    params.put("interestDays", interestDays);
                }
            } else if ((targetUrl.contains("/client") || targetUrl.contains("/promotions"))
                    && !targetUrl.contains("/client/private_sign_bridge")) {
                // 加入thSecret私密认证;
                if (!StringUtils.isEmpty(cardConfigId)) {
                    params.put("cardConfigId", cardConfigId);
                }
                if (!StringUtils.isEmpty(cardId)) {
                    params.put("cardId", cardId);
                }
                if (!StringUtils.isEmpty(fundCode)) {
                    params.put("fund", fundCode);
                }

                // /client and /promotions URLs, except private_sign_bridge, send the fund code
                // under "fund" and always try to add thSecret. For example fundCode "000001" with
                // empty card ids gives fund=000001 plus thSecret when the secret string is
                // non-empty.
                String secretAuth = H5DESUtils.getSecretStr(fundCode, !StringUtils.isEmpty(shareType), isNeedAlOpenId);

                if (!StringUtils.isEmpty(secretAuth)) {
                    params.put("thSecret", secretAuth);
                }

                if (!StringUtils.isEmpty(couponValue)) {
                    params.put("couponValue", couponValue);
                }
                if (!StringUtils.isEmpty(interestDays)) {
                    params.put("interestDays", interestDays);
                }

            } else {
                // Any other URL gets only thSecret, and only when the page was opened with
                // needSecret.
                if (needSecret) {
                    String secretAuth = H5DESUtils.getSecretStr(fundCode, !StringUtils.isEmpty(shareType), isNeedAlOpenId);
                    if (!StringUtils.isEmpty(secretAuth)) {
                        params.put("thSecret", secretAuth);
                    }
                }
            }

            if (params.isEmpty()) {
                builder = new StringBuilder(targetUrl);
            } else {
                builder = URLUtils.appendUrlParamsWithDismantling(targetUrl, params);
            }
        }
        return builder;
    }

    /**
     * Writes "key=value" with no leading separator; the caller must add "?" or "&".
     */
    protected void addKey(StringBuilder builder, String key, String value) {
        builder.append(key).append("=").append(value);
    }

    /*获取用户的授权后的用户id*/
    protected String getUserAppId() {
        // Derived from the stored user info through H5DESUtils; used in share tokens and,
        // AES-encrypted, in the external login reply.
        return H5DESUtils.getUserAppId(userInfo);
    }

    /**
     * The helper is created once. Dismissing the dialog cancels the web view's pending file
     * choice, so the page's file input is not left waiting.
     */
    private void showChooseImgDialog() {
        if (mChangeUserImageDialog == null) {
            mChangeUserImageDialog = new UserAvatarSwitchDialogHelper(this);
            mChangeUserImageDialog.setAvatarSwitchDialogListener(new UserAvatarSwitchDialogHelper.AvatarSwitchDialogListner() {
                @Override
                public void onOperationItemListener(THOperationBottomDialog dialog, THOperationBottomDialog.OperationItem operationItem) {
                    onDialogItemSelected(dialog, operationItem);
                }

                @Override
                public void onDismiss() {
                    webView.cancelFileChoose();
                }
            });
        }
        mChangeUserImageDialog.showDialog(this);
    }

    /**
     * Re-attaches the dialog helper's callback to this activity on every start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mChangeUserImageDialog != null) {
            mChangeUserImageDialog.reSetDialogCallBack(this);
        }
    }

    /**
     * Item -1 cancels the pending file choice, 1 takes a photo behind the camera permission check,
     * and 2 opens the gallery; any other id is ignored.
     */
    public void onDialogItemSelected(ThBaseDialogFragment thBaseDialogFragment, THOperationBottomDialog.OperationItem operationItem) {
        if (operationItem != null) {
            switch (operationItem.getItemId()) {
                case -1: // 取消
                    webView.cancelFileChoose();
                    break;
                case 1: // 拍照
                    takePhotoTask();
                    break;
                case 2: // 相册
                    if (mChangeUserImageDialog != null) {
                        mChangeUserImageDialog.toPickPhoto();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The annotation value equals REQUEST_CODE_CAMARA_PERMISSION (7), the request code passed
     * below. Without the permission this call only asks for it.
     */
    @AfterPermissionGranted(7)
    private void takePhotoTask() {
        if (PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            if (mChangeUserImageDialog != null) {
                mChangeUserImageDialog.toTakePhoto();
            }

        } else {
            PermissionUtils.requestPermissions(this, this, false, getString(R.string.open_camerapermission_request), REQUEST_CODE_CAMARA_PERMISSION, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Passes every denial to PermissionUtils with the camera-settings message, including denials
     * for the storage request.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.request_camera_permission_go_setting), perms);
    }

    /**
     * The web view sees every permission result first. The phone code is handled here, and every
     * other code goes to PermissionUtils.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        webView.receivePermissionResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_PHONE_PERMISSION:
                // The login callback is retried only when the phone-state permission was actually
                // granted; a denial sends nothing to the page.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callFinanceLotteryJS();
                }
                break;
            default:
                PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
        }
    }


    /**
     * Sends _loginInCb with the device id and a user type code: "1" stays "1", "90" becomes "2",
     * and anything else becomes "3". Without the phone-state permission it shows the rationale
     * dialog or requests code 8 and sends nothing yet.
     */
    private void callFinanceLotteryJS() {
        String userType;
        if ("1".equals(userInfo.getUserType())) {
            userType = "1";
        } else if ("90".equals(userInfo.getUserType())) {
            userType = "2";
        } else {
            userType = "3";
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                //request Permission failed before
                showAlertDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        REQUEST_CODE_PHONE_PERMISSION);
            }

        } else {
            //get UTDID
            String uid = UTDevice.getUtdid(this);
            // The secret string is added as a third argument only when the last login request
            // asked for it.
            if (mNeedSecret) {
                callJsMethed("javascript:thJs.appCallJs._loginInCb(\"" + uid + "\", \"" + userType + "\", \"" + H5DESUtils.getSecretStr(null, false, false) + "\")");
            } else {
                callJsMethed("javascript:thJs.appCallJs._loginInCb(\"" + uid + "\", \"" + userType + "\")");
            }
            // Reset only on this path, so the flag survives a permission request and is still used
            // when the grant comes back through onRequestPermissionsResult.
            mNeedSecret = false;
        }
    }

    /**
     * Confirming asks again for the phone-state permission with code 8; canceling only closes the
     * dialog, so the pending login callback is not sent.
     */
    private void showAlertDialog() {
        alertDialog = MiratiaAlertDialog.newInstance();
        alertDialog.setMsg(getString(R.string.open_phonepermission_request));
        alertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                alertDialog.dismiss();
                // request the permission again
                ActivityCompat.requestPermissions(H5PageBaseActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        REQUEST_CODE_PHONE_PERMISSION);
            }

            @Override
            public void onClickCancle() {
                alertDialog.dismiss();
                // do not get the permission
            }
        });
        alertDialog.show(getSupportFragmentManager(), "MiratiaAlertDialog");
    }

    /**
     * Sends the result to the handler for the current pick source and then resets the source to 0,
     * so later activity results are not treated as image picks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (imagePickFrom) {
            case IMAGE_PICK_FROM_JS:
                jsUpdateImg(requestCode, resultCode, data);
                break;
            case IMAGE_PICK_FROM_CONTACTS:
                contactsUpdateImg(requestCode, resultCode, data);
                break;
            default:
                break;
        }
        imagePickFrom = 0;
    }

    /**
     * On success, a camera result passes "file:" plus the temp file path to the web view and a
     * gallery result passes the intent's data string. Anything else cancels the file choice so the
     * page's input is released.
     */
    private void contactsUpdateImg(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String imagePath = "";
            if (requestCode == PHOTO_REQUEST_TAKEPHOTO) {
                File file = mChangeUserImageDialog.getTempFile();
                if (null != file) {
                    // If the temp file is missing, the empty path is still passed on.
                    imagePath = "file:" + file.getAbsolutePath();
                }
                webView.picImgLoad(imagePath);
            }
            if (requestCode == PHOTO_REQUEST_GALLERY) {
                if (null != data) {
                    imagePath = data.getDataString();
                }
                webView.picImgLoad(imagePath);
            }
        } else {
            webView.cancelFileChoose();
        }
    }

    /**
     * Uploads the taken or chosen image; a canceled result is ignored without telling the page.
     */
    private void jsUpdateImg(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == PHOTO_REQUEST_TAKEPHOTO) {
                if (mChangeUserImageDialog != null) {
                    File file = mChangeUserImageDialog.getTempFile();
                    if (null != file) {
                        uploadImgFile(file);
                    } else {
                        ToastUtil.showMsg(getString(R.string.file_not_exit));
                    }
                }
            } else if (requestCode == PHOTO_REQUEST_GALLERY) {
                if (null != data) {
                    Uri mSelectImgUri = data.getData();
                    if (mSelectImgUri != null) {
                        // The gallery Uri is resolved to a file path with FileUtils before the
                        // upload.
                        uploadImgFile(new File(FileUtils.getRealFilePath(this, mSelectImgUri)));
                    } else {
                        ToastUtil.showMsg(getString(R.string.file_not_exit));
                    }
                }
            }
        }
    }

    //上传图片
    private void uploadImgFile(File imgFile) {
        // Uploads the image as multipart field "image" with folder "app_event" and the current
        // cust token. The returned URL goes to the page through _uploadImgCb.
        if (null == imgFile) {
            ToastUtil.showMsg(getString(R.string.file_not_exit));
        } else {
            UploadFileTask.PostDataStruct postDataStruct = new UploadFileTask.PostDataStruct();
            postDataStruct.fileKey = "image";
            postDataStruct.filePath = imgFile.getAbsolutePath();
            postDataStruct.postDataStructEnum = UploadFileTask.PostDataStruct.PostDataStructEnum.PIC;
            postDataStruct.url = SLBUrl.UPLOAD_LOVETALK_IMAGE_URL;
            postDataStruct.needCookie = false;
            postDataStruct.token = PreferencesUtils.getUserInfo().custToken;
            postDataStruct.params.put("folderName", "app_event");
            UploadFileTask.getInstance().execute(postDataStruct, new UploadFileTask().new UploadFileSubscriber() {
                @Override
                protected void onUploadCompleted(ResponseDao<String> response) {
                    // Only state 200 with a "payload" key reaches the page; a 200 without payload
                    // fails silently, and any other state shows a toast.
                    if (response.getState() == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.getT());
                            if (jsonObject.has("payload")) {
                                uploadImgUrlToJs(jsonObject.getString("payload"));
                            }
                        } catch (JSONException e) {
                            ToastUtil.showMsg(getString(R.string.upload_fail));
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.showMsg(getString(R.string.upload_fail));
                        LoggerFactory.getTraceLogger().error("MiratiaBaseActivity", "uploadPicture result error : " + response.getT().toString());
                    }
                    loadingDialog.dismiss();
                }

                @Override
                protected void onUploadError() {
                    ToastUtil.showMsg(getString(R.string.upload_fail));
                    loadingDialog.dismiss();
                }
            });
            // Shown after the task is queued; both upload callbacks dismiss it.
            loadingDialog.show();
        }
    }

    /**
     * The URL is inserted unescaped between double quotes.
     */
    private void uploadImgUrlToJs(String url) {
        callJsMethed("javascript:thJs.appCallJs._uploadImgCb(\"" + url + "\")");
    }

    /**
     * Sends the external login reply. Clears the pending tag and stored JSON first, then needs the
     * phone-state permission before it sends anything.
     */
    private void callExternalLoginJS(boolean isNeedSecret, boolean isNeedAppUserId, boolean isNeedNickName, boolean isNeedHead) throws GeneralSecurityException, UnsupportedEncodingException {
        if (currentClickType == CLICK_EXTERNALLOGININ) {
            currentClickType = CLICK_DEFAULT;
        }
        externalLoginIn = "";
        String userType;
        if ("1".equals(userInfo.getUserType())) {
            userType = "1";
        } else if ("90".equals(userInfo.getUserType())) {
            userType = "2";
        } else {
            userType = "3";
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                //request Permission failed before
                showAlertDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        REQUEST_CODE_PHONE_PERMISSION);
            }
        } else {
            //get another data
            String uid = UTDevice.getUtdid(this);
            String secret = "";
            String appUserIdEnc = "";
            String nickName = "";
            String headUrl = "";
            String custToken = "";

            if (isNeedSecret) {
                secret = H5DESUtils.getSecretStr(null, false, false);
            }
            if (isNeedAppUserId) {
                appUserIdEnc = AESUtil.encrypt(getUserAppId());
            }
            if (isNeedNickName) {
                nickName = userInfo.getNickName();
            }
            // Null nickname, avatar URL and token become empty strings, so the reply always has
            // seven string arguments.
            if (nickName == null) {
                nickName = "";
            }
            if (isNeedHead) {
                headUrl = userInfo.getHeaderUrl();
            }
            if (headUrl == null) {
                headUrl = "";
            }
            custToken = userInfo.getCustToken();
            if (custToken == null) {
                custToken = "";
            }
            // Argument order is device id, user type, secret, encrypted app user id, nickname,
            // avatar URL and token. With no flags set it sends empty strings in the third to sixth
            // positions.
            callJsMethed(createJSMethdoStr("_externalLoginInCb", uid, userType, secret, appUserIdEnc, escapeJsString(nickName), escapeJsString(headUrl), custToken));
        }
    }

    /**
     * Backslashes are doubled first, so the backslashes added for quotes and line breaks are not
     * doubled again. For example, say "hi" becomes say \"hi\" and a newline becomes the two
     * characters \n.
     */
    public static String escapeJsString(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Runs on the main thread. Event ids 1001 and 1002 replay a pending login-gated request, 1021
     * replays a pending external login, and 1038 and 1073 trigger a JS refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventBus(EventBusUtils.CommonEvent commonEvent) {
        // Cookies and user info are refreshed first, so a replayed request sees the new login
        // state.
        if (commonEvent.id == 1001 || commonEvent.id == 1002) {

            CookieUtils.setUserCookies();
            userInfo = PreferencesUtils.getUserInfo();
            if (userInfo.isHasLogin()) {  //登录成功
                if (currentClickType == CLICK_JSLOGIN) {
                    // Each branch resets the tag before replaying, so the replayed request can set
                    // it again if it still needs login or auth.
                    currentClickType = CLICK_DEFAULT;
                    requestLoginAL(aliLoginData);
                } else if (currentClickType == CLICK_JSLOGIN_AUTH) {
                    currentClickType = CLICK_DEFAULT;
                    jsIsLoginNeedAuth(null);
                } else if (currentClickType == CLICK_JSLOGIN_IN) {
                    currentClickType = CLICK_DEFAULT;
                    jsIsLoginIn(jsIsLoginInjsonString);

                } else if (currentClickType == CLICK_EXTERNALLOGININ) {
                    currentClickType = CLICK_DEFAULT;
                    externalLoginIn(externalLoginIn);
                }
            }
        } else if (commonEvent.id == 1021) {
            // Reloads user info and repeats externalLoginIn only while a stored request is still
            // pending.
            userInfo = PreferencesUtils.getUserInfo();
            if (!StringUtils.isEmpty(externalLoginIn)) {
                externalLoginIn(externalLoginIn);
            }
        } else if (commonEvent.id == 1038 || commonEvent.id == 1073) {
            jsNeedRefresh();
        }
    }

    /**
     * Lets native code request a one-time _refreshDataCb, the same as jsGiveRefreshName.
     */
    public void setRefreshOnRedisplay(boolean refreshOnRedisplay) {
        this.needRefresh = refreshOnRedisplay;
    }

    public MiratiaLoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Stores the text style, then applies immersion when "isImmersion" is true, or applies only
     * the text style when the key is absent. Always replies, even after a parse error.
     */
    @Override
    public void jsSetStatusBar(String jsonData) {
        boolean isSetSuccess = false;
        try {
            JSONObject jsonObj = new JSONObject(jsonData);

            if (jsonObj.has("statusBarTextStyle")) {
                statusBarTextStyle = jsonObj.getString("statusBarTextStyle");
            }

            // An "isImmersion" that converts to false changes nothing and reports false.
            if (jsonObj.has("isImmersion")) {
                boolean isImmersion = DataConvertUtils.objectToBoolean(jsonObj.getString("isImmersion"));
                if (isImmersion) {
                    isSetSuccess = setStatusBarImmersion(true, statusBarTextStyle);
                }
            } else if (!StringUtils.isEmpty(statusBarTextStyle)) {
                // Applying only the text style does not change isSetSuccess, so this path reports
                // false.
                setLightStatusBar(statusBarTextStyle);
            }
        } catch (JSONException e) {
            LoggerFactory.getTraceLogger().error("jsSetStatusBar", e);
        }
        // The Java literal produces {\"result\":\"true\"}. Inside the quoted JS argument the page
        // receives the JSON text {"result":"true"}, or "false".
        callJsMethed(createJSMethdoStr("_setStatusBarCb", "{\\\"result\\\":\\\"" + isSetSuccess + "\\\"}"));
    }

    /**
     * Reports in the same {"result":"..."} form as jsSetStatusBar whether StatusBarCompat supports
     * immersion.
     */
    @Override
    public void jsSupportStatusBarImmersion(String operation) {
        callJsMethed(createJSMethdoStr("_supportStatusBarImmersionCb", "{\\\"result\\\":\\\"" + StatusBarCompat.isSupportStatusBarImmersion() + "\\\"}"));
    }

    /**
     * 设置状态栏透明沉浸同时设置状态栏文字模式
     *
     * @param isColorWhite
     */
    public boolean setStatusBarImmersion(boolean isStatusBarImmersion, String isColorWhite) {
        // Immersion is recorded only when the translucent window change succeeded; the text style
        // is applied either way, and true is returned only when both steps succeeded.
        boolean isSetStatusBar = StatusBarCompat.setTranslucent(getWindow(), isStatusBarImmersion);
        if (isSetStatusBar) {
            this.isStatusBarImmersion = isStatusBarImmersion;
        }
        boolean isSetLightStatusBar = setLightStatusBar(isColorWhite);
        return isSetStatusBar && isSetLightStatusBar;
    }

    /**
     * 改变状态栏颜色
     *
     * @param statusColor
     */
    public boolean setStatusBarColor(int statusColor) {
        return StatusBarCompat.setStatusBarColor(this, statusColor);
    }

    /**
     * 获得是否改变状态栏为透明沉浸
     *
     * @return
     */
    public boolean isStatusBarImmersion() {
        return isStatusBarImmersion;
    }

    /**
     * 设置状态栏文字的颜色
     *
     * @param isColorWhite
     * @return
     */
    public boolean setLightStatusBar(String isColorWhite) {
        // An empty style returns false without calling StatusBarCompat; the stored style changes
        // only after a successful change.
        boolean isSetSuccess = false;
        if (!StringUtils.isEmpty(isColorWhite)) {
            isSetSuccess = StatusBarCompat.setStatusBarTextStyle(this, isColorWhite);
            if (isSetSuccess) {
                statusBarTextStyle = isColorWhite;
            }
        }
        return isSetSuccess;
    }

    /**
     * Turning the flag on installs the same long-press save handler as initWebView. Turning it off
     * leaves any installed handler in place, but the two gesture methods below then do nothing.
     */
    public void setImageGesture(boolean imageGesture) {
        isImageGesture = imageGesture;
        if (isImageGesture) {
            webView.setMiratiaWebViewClickListener(new MiratiaWebViewClickListener() {
                @Override
                public boolean onLongClick(int type, String url) {
                    boolean resultBool = false;
                    if (WebView.HitTestResult.IMAGE_TYPE == type && !StringUtils.isEmpty(url)) {
                        showImageSaveDialog(url);
                        resultBool = true;
                    }
                    return resultBool;
                }
            });
        }
    }

    /**
     * Opens the image browser for the URL only while image gestures are on.
     */
    public void onImageGestureClick(String url){
        if(isImageGesture) {
            NativeSkipManager.skip(this, ImageBrowserActivity.getIntent(this, url));
        }
    }

    public void onImageGestureLongClick(String url){
        if(isImageGesture) {
            showImageSaveDialog(url);
        }
    }

    /**
     * Returns "" when there is no web view.
     */
    public String getH5PageUrl(){
       return null != webView ? webView.getUrl() : "";
    }
}
