/*
 * Shows a fund detail page in an embedded web view and answers a few calls from that page. The
 * intent's title, url, isNeedSecret and fundCode extras drive initViews. It picks a default or
 * supplied URL, may add the fund code and a signature string, and loads it while a loading dialog
 * follows the page's load start and finish. Requests from the page arrive through the JS listener
 * methods: opening another page starts a new instance of this activity, and user events and event
 * bus posts are parsed from JSON. Status bar queries are answered by calling back into the page.
 * onDestroy detaches and destroys the web view.
 */
package com.miratia.client.familyfund.app.discovery;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.familyfund.app.BaseFamilyFundActivity;
import com.miratia.client.familyfund.app.R;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJsListner;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewLoadStateListner;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thusereventanalysis.api.model.JsUserEvent;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlanFundDetailActivity extends BaseFamilyFundActivity implements View.OnClickListener,MiratiaWebViewJsListner{
    /**
     * 当前View
     */
    private RelativeLayout layoutParent;
    /**
     * 标题栏
     */
    private MiratiaTextView textViewTitle;
    /**
     * 返回按钮
     */
    private ImageView imgBack;
    /**
     * 分享按钮
     */
    private ImageView imgShare;
    /**
     * 用户信息类
     */
    private UserInfo userInfo;
    /**
     * 加载框
     */
    private MiratiaLoadingDialog loadingDialog;
    /**
     * 自定义webView
     */
    private MiratiaWebView webView;
    /**
     * 访问地址
     */
    private String url;
    /**
     * 标题
     */
    private String title;
    /**
     * 是否需要添加秘钥 0 不需要 1需要
     */
    private String isNeedSecret;
    /**
     * 基金代码
     */
    private String fundCode;
    /**
     * fund
     */
    private static final String URL_KEY_FUNDCODE_ID = "fund";

    /**
     * thSecret
     */
    private static final String URL_KEY_SECRET_ID = "thSecret";

    /**
     * Prefix that createJSMethdoStr puts before every callback name, so "_setStatusBarCb" is
     * called as thJs.appCallJs._setStatusBarCb.
     */
    private static final String H5_JS_METHOD_HEADER = "thJs.appCallJs.";

    public PlanFundDetailActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Sets only fundCode and title, so initViews sees a null url and isNeedSecret and falls back
     * to SLBUrl.FUND_DETAIL_URL with the secret flag on.
     */
    public static Intent newIntent(String fundCode, String fundName) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                PlanFundDetailActivity.class);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("title", fundName);
        return intent;
    }

    /**
     * Carries an explicit page URL; initViews treats only the exact string "1" in isNeedSecret as
     * true, and null or any other value as false.
     */
    public static Intent newIntent(String title, String url, String isNeedSecret, String fundCode) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                PlanFundDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isNeedSecret", isNeedSecret);
        intent.putExtra("fundCode", fundCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_funddetail);

        // The status bar is coloured white before initViews finds and fills the views of the
        // layout set just above.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        Intent intent = getIntent();
        // All setup, including the view lookups and the page load, happens only when an intent is
        // present.
        if (intent != null) {
            userInfo = PreferencesUtils.getUserInfo();
            fundCode = intent.getStringExtra("fundCode");
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
            isNeedSecret = intent.getStringExtra("isNeedSecret");
            textViewTitle = (MiratiaTextView) $(R.id.textViewTitle);
            layoutParent = (RelativeLayout) $(R.id.layoutContainer);
            imgBack = (ImageView) $(R.id.imgBack);
            imgBack.setOnClickListener(this);
            imgShare = (ImageView) $(R.id.img_share);
            // INVISIBLE hides the share button but keeps its space in the title bar layout.
            imgShare.setVisibility(View.INVISIBLE);
            webView = (MiratiaWebView) $(R.id.webView);
            // The dialog must exist before the load state listener is registered, because
            // onLoadStart shows it.
            loadingDialog = new MiratiaLoadingDialog(this, true);
            if (StringUtils.isEmpty(title)) {
                textViewTitle.setText("基金详情");
            } else {
                textViewTitle.setText(title);
            }
            webView.setMiratiaWebViewJsListner(this);
            webView.setMiratiaWebViewLoadStateListner(new MiratiaWebViewLoadStateListner() {
                @Override
                public void onLoadStart() {
                    loadingDialog.show();
                }

                @Override
                public void onLoadFinished() {
                    loadingDialog.dismiss();
                }
            });

            webView.getWebView().setWebChromeClient(new WebChromeClient());
            // The signature string is built from fundCode here; addUrlParams decides whether and
            // how it is added to the URL.
            String sign = H5DESUtils.getSecretStr(fundCode, false, false);
            boolean isSecret;
            String realUrl;
            // Example: with no url extra the default detail URL is used with isSecret true; with
            // url "x" and isNeedSecret "1" isSecret is true, and with "0" or null it is false.
            if (StringUtils.isEmpty(url)) {
                realUrl = SLBUrl.FUND_DETAIL_URL;
                isSecret = true;
            } else {
                realUrl = url;
                isSecret = isNeedSecret == null || !"1".equals(isNeedSecret) ? false : true;
            }
            // substring(0) turns the returned StringBuilder into the String that loadUrl takes.
            webView.loadUrl(addUrlParams(realUrl, isSecret, sign).substring(0));
        }
    }


    /**
     * For URLs containing "/client" or "/promotions", the fund code and the signature are added as
     * query parameters whenever they are non-empty, and isSecret is not consulted. For example
     * "h/client/x" with fundCode "000001" and sign S gives "h/client/x?fund=000001&thSecret=S". If
     * the URL already holds "?a=1", the first separator becomes "&". For any other URL the
     * signature text is appended as-is only when isSecret is true. A null url yields an empty
     * builder.
     */
    private StringBuilder addUrlParams(String url, boolean isSecret, String sect) {
        StringBuilder urlBuilder = new StringBuilder();
        String rootUrl = url;
        if (rootUrl != null) {
            urlBuilder.append(url);
            if (rootUrl.contains("/client") || rootUrl.contains("/promotions")) {
                // Tracks whether a "?" is already present so that each added parameter gets "?"
                // the first time and "&" after that.
                boolean isHasParams = rootUrl.contains("?");

                if (!StringUtils.isEmpty(fundCode)) {
                    urlBuilder.append(isHasParams ? "&" : "?");
                    addKey(urlBuilder, URL_KEY_FUNDCODE_ID, fundCode);
                    // Marks that a parameter now exists, so the signature that follows is joined
                    // with "&".
                    isHasParams = true;
                }

                if (!StringUtils.isEmpty(sect)) {
                    urlBuilder.append(isHasParams ? "&" : "?");
                    addKey(urlBuilder, URL_KEY_SECRET_ID, sect);
                }

            } else if (isSecret) {
                urlBuilder.append(sect);
            }
        }

        return urlBuilder;
    }

    /**
     * Appends key=value with no separator and no encoding; the caller must append "?" or "&"
     * first.
     */
    private void addKey(StringBuilder url, String key, String value) {
        url.append(key);
        url.append("=");
        url.append(value);
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so other views never reach finish here.
        if (v == imgBack) {
            finish();
        }
    }

    @Override
    public void jsIsLogin(String params) {

    }

    @Override
    public void jsIsNetworkAvailable(String params) {

    }

    @Override
    public void jsCallAddBankCard(String params) {

    }

    @Override
    public void jsGiveNativeShareContent(String params) {

    }

    @Override
    public void jsCallShare(String shareTitle, String shareUrl, String shareText, String shareUrlImg) {

    }

    @Override
    public void refreshNativeView(String params) {

    }

    @Override
    public void onOpenFundNextPageListner(String title, String url, String showfooterview, String isNeedSecret, String fundCode, String dictionType,String dictionID) {
        // The new intent takes title, url and isNeedSecret from the page plus this activity's own
        // fundCode field. It is started through the micro application context, so another
        // PlanFundDetailActivity opens on top of this one.
        MicroApplicationContext microApplicationContext=getActivityApplication().getMicroApplicationContext();
        Intent intent = PlanFundDetailActivity.newIntent(title, url, isNeedSecret, this.fundCode);
        microApplicationContext.startActivity(getActivityApplication(),intent);
    }

    @Override
    public void openNativeView(String jsonString) {

    }

    @Override
    public void jsCallVersionCodeNum(String jsonString) {

    }

    @Override
    public void externalLoginIn(String params) {

    }

    @Override
    public void addFundAttention() {

    }

    @Override
    public void onOpenFundDetailListner(String fundParam) {

    }

    @Override
    public void jsCallJaqToken() {

    }

    @Override
    public void jsCallQuit(String data) {

    }

    @Override
    public void riskSubmitSuccess(String paramsJson) {

    }

    @Override
    public void requestLoginAL(String params) {

    }

    @Override
    public void setPageTitle(String params) {

    }

    @Override
    public void jsCallShare2(String shareContentData) {

    }

    @Override
    public void jsCallUploadImg(String params) {

    }

    @Override
    public void jsFundTrade(String data) {

    }

    @Override
    public void jsIsAilicaiApp() {

    }

    @Override
    public void isOpen(String params) {

    }

    @Override
    public void jsGiveRefreshName(String params) {

    }

    @Override
    public void signYebCb(String params) {

    }

    @Override
    public void jsOpenTreasureBox(String params) {

    }

    @Override
    public void jsIsLoginIn(String params) {

    }

    @Override
    public void jsIsLoginNeedAuth(String params) {

    }

    @Override
    public void jsSkipScan(String params) {

    }

    @Override
    public void jsEstimatePopup() {

    }

    @Override
    public void jsOpenCustomerService(String json) {

    }

    @Override
    public void jsCallUserEvent(String param) {
        // Any failure, such as malformed JSON or a null result, is logged and goes no further back
        // to the page.
        try {
            JsUserEvent jsUserEvent = GsonUtils.fromJson(param, JsUserEvent.class);
            // The event's action and category are passed on with its params turned into a list of
            // key/value entities.
            UserEventAnalysis.onCommenEvent(this, jsUserEvent.action, jsUserEvent.category, getExtraDataEntities(jsUserEvent));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("jsCallUserEvent", e);
        }
    }

    @Override
    public void jsPostEvent(String param) {
        try {
            // Expects a JSON object of string values. For example {"businessCode":"12","a":"b"}
            // gives an event with id 12 and a bundle holding a=b. A non-numeric businessCode
            // throws in parseInt, and the exception is logged, so no event is posted.
            Map<String, String> paramMap = (Map<String, String>) GsonUtils.fromJson(param, new TypeToken<Map<String, String>>() {
            }.getType());
            EventBusUtils.CommonEvent event = new EventBusUtils.CommonEvent();
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                String key = entry.getKey();
                if ("businessCode".equals(key)) {
                    event.id = Integer.parseInt(entry.getValue());
                } else {
                    bundle.putString(key, entry.getValue());
                }
            }
            // The bundle is attached only after every entry is read, so the posted event carries
            // all non-businessCode keys.
            event.setData(bundle);
            EventBusUtils.post(event);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("jsPostEvent", e);
        }
    }

    /**
     * Returns null, not an empty list, when params is null or empty; otherwise one entity per map
     * entry, in the map's iteration order.
     */
    private List<ProviderExtraDataEntity> getExtraDataEntities(JsUserEvent jsUserEvent) {
        List<ProviderExtraDataEntity> list = null;
        if (jsUserEvent.params != null && !jsUserEvent.params.isEmpty()) {
            list = new ArrayList<>();
            for (Map.Entry<String, String> entry : jsUserEvent.params.entrySet()) {
                ProviderExtraDataEntity dataEntity = new ProviderExtraDataEntity();
                dataEntity.key = entry.getKey();
                dataEntity.value = entry.getValue();
                list.add(dataEntity);
            }
        }
        return list;
    }

    @java.lang.Override
    public void showBuyButton(java.lang.String isShow) {

    }


    @java.lang.Override
    protected void onDestroy() {
        // The web view is removed from its parent before its inner web view is destroyed, and both
        // happen before super.onDestroy.
        layoutParent.removeView(webView);
        webView.getWebView().destroy();
        super.onDestroy();
    }

    @java.lang.Override
    public void jsSetStatusBar(java.lang.String params) {
        // result is always false and is sent as the string "false", producing
        // javascript:thJs.appCallJs._setStatusBarCb("{\"result\":\"false\"}").
        boolean result = false;
        callJsMethed(createJSMethdoStr("_setStatusBarCb", "{\"result\":\"" + result + "\"}"));
    }

    @java.lang.Override
    public void jsSupportStatusBarImmersion(java.lang.String params) {
        // Same reply shape as jsSetStatusBar, always reporting "false", to the immersion callback.
        boolean result = false;
        callJsMethed(createJSMethdoStr("_supportStatusBarImmersionCb", "{\"result\":\"" + result + "\"}"));
    }

    /**
     * Builds a javascript: URL that calls the named function with each argument as a double-quoted
     * string literal, separated by commas. An empty name gives "". Backslashes are escaped before
     * quotes; in the reverse order the backslashes added for quotes would be doubled again.
     */
    private String createJSMethdoStr(String JSMethodName, String... parms) {
        if (StringUtils.isEmpty(JSMethodName))
            return "";
        StringBuilder returnSB = new StringBuilder();
        returnSB.append("javascript:").append(H5_JS_METHOD_HEADER).append(JSMethodName).append("(");
        if (parms != null) {
            for (int i = 0; i < parms.length; i++) {
                if (i == 0)
                    returnSB.append("\"").append(parms[i].replace("\\", "\\\\").replace("\"", "\\\"")).append("\"");
                else
                    returnSB.append(",").append("\"").append(parms[i].replace("\\", "\\\\").replace("\"", "\\\"")).append("\"");
            }
        }
        // With no arguments the call becomes name(), since the loop appends nothing.
        returnSB.append(")");
        return returnSB.substring(0);
    }

    /**
     * The script always runs on the UI thread, as WebView calls require. Below KitKat
     * evaluateJavascript does not exist, so the javascript: URL is loaded instead. On newer
     * versions the returned value is received and ignored.
     */
    protected void callJsMethed(final String method) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    webView.loadUrl(method);
                } else {
                    webView.getWebView().evaluateJavascript(method, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }


            }
        });
    }

}
