/*
 * Handles the "window" calls a web page makes through the JS bridge. handleServiceMethod matches
 * the method name and runs one handler. Each handler reads the JSON params and reports back by
 * loading a success or error callback script into the web view. The handlers step back or close
 * the page, set the host activity's title and status bar, report notch and status bar sizes, and
 * show a native alert or post a dialog request to the business bus. Two flags set by the page,
 * useBackEvent and blockWindowBack, persist across calls; onBackPress reads them to decide whether
 * script takes a back press, and close clears both.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.thh5container.ui.H5PageBaseActivity;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaBaseWebView;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.beans.JsInterfaceJsonObject;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsCallBack.JsCallBackManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.statusbar.StatusBarTools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsWindowService extends BaseJsService {
    /**
     * Route name handed to the base service; the METHOD_ constants below are the method strings a
     * page sends under this route.
     */
    private final static String              ROUTESERVICE_NAME    = "window";
    // 方法注册
    private final static String METHOD_CLOSE             = "close";
    private final static String METHOD_BACK              = "back";
    private final static String METHOD_SETPAGETITLE      = "setPageTitle";
    private final static String METHOD_SETSTATESBAR      = "jsSetStatusBar";
    private final static String METHOD_SUPPORTSTATUSIMMERSION = "supportStatusBarImmersion";
    private final static String METHOD_GET_NOTCH_SIZE = "getNotchSize";
    private final static String METHOD_OPEN_NATIVEDIALOG = "openNativeDialog";
    private final static String METHOD_BLOCKWINDOWBACK = "blockWindowBack";
    private final static String METHOD_USE_BACK_EVENT = "useBackEvent";

    // 参数key
    private static final String KEY_DIALOG_TYPE = "dialogType";
    private static final String KEY_DIALOG_TITLE = "title";
    private static final String KEY_DIALOG_CONTENT = "content";
    private static final String KEY_DIALOG_BTNTEXT = "buttonTxt";
    private static final String KEY_BACK_STEP = "backStep";
    public static final String KEY_STATUSBAR_IMMERSION = "isImmersion";
    public static final String KEY_STATUSBAR_TEXT_STYLE = "statusBarTextStyle";
    private static final String KEY_BLOCK = "block";
    /**
     * Set from the page's "block" param and read by onBackPress only when useBackEvent is false;
     * close resets it.
     */
    private boolean blockWindowBack = false;
    /**
     * Set to true by useBackEvent and cleared by close, like blockWindowBack.
     */
    private boolean useBackEvent = false;

	/**
	 * The base service is created with the "window" route, and the web view and activity are kept
	 * in its inherited fields for every handler to use.
	 */
	public JsWindowService(MiratiaBaseWebView webView, MiratiaBaseActivity activity) {
        super(ROUTESERVICE_NAME);
        mWebView = webView;
        mActivity = activity;
    }

    @Override
    public void handleServiceMethod(JsInterfaceJsonObject jsInterfaceJsonObject) {
        // Dispatch is a plain string comparison on the method name, so an unknown or null name
        // falls through to the 70001 error callback.
        String methodName = jsInterfaceJsonObject.getMethod();
        //关闭
        if (METHOD_CLOSE.equals(methodName)) {
            callCloseMethod(jsInterfaceJsonObject);
        } else if (METHOD_BACK.equals(methodName)) {
            callBackMethod(jsInterfaceJsonObject);
        }else if(METHOD_SETPAGETITLE.equals(methodName)){
            callSetPageTitleMethod(jsInterfaceJsonObject);
        }else if(METHOD_SETSTATESBAR.equals((methodName))){
            callSetStatusBar(jsInterfaceJsonObject);
        }else if (METHOD_SUPPORTSTATUSIMMERSION.equals(methodName)) {
            callSupportStatusBarImmersion(jsInterfaceJsonObject);
        }else if(METHOD_GET_NOTCH_SIZE.equals(methodName)){
            callGetNotchSize(jsInterfaceJsonObject);
        }else if(METHOD_OPEN_NATIVEDIALOG.equals(methodName)){
            openNativeDialog(jsInterfaceJsonObject);
        }else if(METHOD_BLOCKWINDOWBACK.equals(methodName)){
            blockWindowBack(jsInterfaceJsonObject);
        }else if(METHOD_USE_BACK_EVENT.equals(methodName)){
            useBackEvent(jsInterfaceJsonObject);
        }else {
            //未定义方法，返回错误回调
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70001));
        }
    }

    /**
     * Params are ignored and no callback is sent. Until close, every back press is forwarded to the
     * page's dispatchBackEvent, ahead of blockWindowBack.
     */
    private void useBackEvent(JsInterfaceJsonObject jsInterfaceJsonObject) {
        useBackEvent = true;
    }

    private void blockWindowBack(JsInterfaceJsonObject jsInterfaceJsonObject) {
        // An empty params string gets error 70002; a params object without a "block" key makes
        // getString throw and gets error 70003, leaving the flag unchanged.
        String params = jsInterfaceJsonObject.getParams();
        if (StringUtils.isEmpty(params)) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70002));
        } else {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // The flag is assigned before the success callback is loaded, so it already holds
                // when the page's callback runs.
                blockWindowBack = DataConvertUtils.objectToBoolean(jsonObject.getString(KEY_BLOCK));
                webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsInterfaceJsonObject.getCallback()));
            } catch (JSONException e) {
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70003));
                LoggerFactory.getTraceLogger().error("JsWindowService", "blockWindowBack : " + e.toString());
            }
        }
    }

    private void callGetNotchSize(JsInterfaceJsonObject jsInterfaceJsonObject) {
        // The two returned values are reported as width and height; the status bar height is added
        // in the same units by getStatusHeightVW.
        float[] size = ScreenUtil.getInstance().getNoticeSizeWithVW(mActivity);
        HashMap<String, Object> result = new HashMap<>();
        result.put("width", size[0]);
        result.put("height", size[1]);
        result.put("statusHeight", getStatusHeightVW(mActivity));
        // This handler sends no error callback; it always answers with success.
        webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsInterfaceJsonObject.getCallback(),result));
    }

    /**
     * Converts the status bar height to a percentage of screen width, e.g. a 72 px bar on a 1080
     * px wide screen gives 72*100/1080 ≈ 6.67. The context argument only gates the null check,
     * since both measurements read mActivity. The result stays 0 when either measurement is not
     * positive, which also avoids dividing by zero.
     */
    private float getStatusHeightVW(Context context) {
        float statusHeightVW = 0;
        if (context != null) {
            int statusBarHeight = StatusBarTools.getStatusBarHeight(mActivity);
            int screenWidth = ScreenUtil.getInstance().getScreenWidth(mActivity);
            if (statusBarHeight > 0 && screenWidth > 0) {
                statusHeightVW = statusBarHeight*100F/screenWidth;
            }
        }
        return statusHeightVW;
    }

    private void callBackMethod(JsInterfaceJsonObject jsInterfaceJsonObject) {
        try {
            // Back first walks the web view's own history; only when no history entry is left does
            // the activity handle the back press.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                // An H5PageActivity is sent to its onBackPressedSuper instead of its own
                // onBackPressed.
                if (mActivity instanceof H5PageActivity) {
                    ((H5PageActivity) mActivity).onBackPressedSuper();
                } else {
                    mActivity.onBackPressed();
                }
            }
        } catch (Exception e) {
            // No success callback is sent on the normal path; the page hears back only when an
            // exception is thrown.
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70003));
            LoggerFactory.getTraceLogger().error("JsWindowService", "callCloseMethod : " + e.toString());
        }
    }

    /**
     * 方法关闭
     */
    private void callCloseMethod(JsInterfaceJsonObject jsInterfaceJsonObject) {
        try {
            // Both flags are cleared before the back press, so that onBackPress stops handing
            // later presses to page script.
            blockWindowBack = false;
            useBackEvent = false;
            mActivity.onBackPressed();
            // The success callback is loaded after onBackPressed has returned.
            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsInterfaceJsonObject.getCallback()));
        } catch (Exception e) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70003));
            LoggerFactory.getTraceLogger().error("JsWindowService", "callCloseMethod : " + e.toString());
        }
    }

    /**
     * 设置标题
     * @param jsInterfaceJsonObject
     */
    private void callSetPageTitleMethod(JsInterfaceJsonObject jsInterfaceJsonObject) {
        String params = jsInterfaceJsonObject.getParams();
        if(StringUtils.isEmpty(params)){
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70002));
        } else {
            try {
                // Both "title" and "subTitle" are required; a missing key makes getString throw
                // and gets error 70003.
                JSONObject jsonObject = new JSONObject(params);
                String title = jsonObject.getString("title");
                String subTitle = jsonObject.getString("subTitle");
                if(mActivity instanceof H5PageBaseActivity){
                    ((H5PageBaseActivity) mActivity).setTitleDouble(title, subTitle);
                    webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsInterfaceJsonObject.getCallback()));
                }else{
                    // Pages hosted outside an H5PageBaseActivity cannot change the title and get
                    // error 70004.
                    webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(),70004));
                }
            } catch (JSONException e) {
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70003));
                LoggerFactory.getTraceLogger().error("JsWindowService", "callSetPageTitleMethod : " + e.toString());
            }

        }
    }

    /**
     * 设置状态栏样式
     * @param jsInterfaceJsonObject 基本的包装类
     */
    private void callSetStatusBar(JsInterfaceJsonObject jsInterfaceJsonObject) {
        String params = jsInterfaceJsonObject.getParams();
        if(StringUtils.isEmpty(params)){
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70002));
        } else if(mActivity instanceof H5PageBaseActivity){
            try {
                JSONObject jsonObject = new JSONObject(params);
                // The text style is optional and stays null when the key is absent; null is passed
                // on to the activity as is.
                String statusBarTextStyle;
                if (jsonObject.has(KEY_STATUSBAR_TEXT_STYLE)) {
                    statusBarTextStyle = jsonObject.getString(KEY_STATUSBAR_TEXT_STYLE);
                } else {
                    statusBarTextStyle = null;
                }
                // The presence of the immersion key chooses the branch, whatever its value; its
                // value then picks immersion on or off.
                if (jsonObject.has(KEY_STATUSBAR_IMMERSION)) {
                    //沉浸式
                    boolean statusbarImmersion = DataConvertUtils.objectToBoolean(jsonObject.getString(KEY_STATUSBAR_IMMERSION));
                    ((H5PageBaseActivity) mActivity).setStatusBarImmersion(statusbarImmersion,statusBarTextStyle);
                } else {
                    //不沉浸式，修改状态栏
                    ((H5PageBaseActivity) mActivity).setLightStatusBar(statusBarTextStyle);
                }
                // Success reports result 1 in the callback payload.
                HashMap<String, Object> result = new HashMap<>();
                result.put("result", 1);
                webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsInterfaceJsonObject.getCallback(), result));
            } catch (JSONException e) {
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70003));
                LoggerFactory.getTraceLogger().error("JsWindowService", "callSetStatusBar : " + e.toString());
            }

        }else{
            //当前activity不支持设置状态栏
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(),70002));
        }

    }

    /**
     * 是否支持statusbar透明
     * @param jsInterfaceJsonObject
     */
    private void callSupportStatusBarImmersion(JsInterfaceJsonObject jsInterfaceJsonObject) {
        // Answers result 1 when StatusBarCompat reports immersion support and 0 otherwise.
        boolean support = StatusBarCompat.isSupportStatusBarImmersion();
        HashMap<String, Object> result = new HashMap<>();
        result.put("result", support ? 1 : 0);
        webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsInterfaceJsonObject.getCallback(), result));
    }

    /**
     * 原生弹窗
     * @param jsInterfaceJsonObject
     */
    private void openNativeDialog(JsInterfaceJsonObject jsInterfaceJsonObject) {
        String params = jsInterfaceJsonObject.getParams();
        if(StringUtils.isEmpty(params)){
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70002));
        } else {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // Every dialog key is optional; an absent key stays null and is passed on as null.
                String dialogType = null;
                String title = null;
                String content = null;
                String btnText = null;
                if(jsonObject.has(KEY_DIALOG_TYPE)){
                    dialogType = jsonObject.getString(KEY_DIALOG_TYPE);
                }
                if(jsonObject.has(KEY_DIALOG_TITLE)){
                    title = jsonObject.getString(KEY_DIALOG_TITLE);
                }
                if(jsonObject.has(KEY_DIALOG_CONTENT)){
                    content = jsonObject.getString(KEY_DIALOG_CONTENT);
                }
                if(jsonObject.has(KEY_DIALOG_BTNTEXT)){
                    btnText = jsonObject.getString(KEY_DIALOG_BTNTEXT);
                }

                // With no dialog type, a single-button alert is shown over the activity. When the
                // activity is null the code takes the other branch even if the type is empty.
                if (StringUtils.isEmpty(dialogType) && mActivity != null) {
                    ThAlertDialogHelper.build(mActivity)
                            .title(title)
                            .content(content)
                            .confirmText(btnText)
                            .showCancel(false)
                            .create()
                            .show();
                } else {
                    // Any other case posts the type in a Bundle to the business bus as event 1102;
                    // the alert path and the bus path both send no success callback.
                    Bundle b = new Bundle();
                    b.putString(KEY_DIALOG_TYPE, dialogType);
                    THBusinessBus.getInstance().post(1102, b);
                }
            } catch (JSONException e) {
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70003));
                LoggerFactory.getTraceLogger().error("JsWindowService", "openNativeDialog : " + e.toString());
            }

        }
    }

    /**
     * Returns true when a back press was handed to page script and false when the host should
     * handle it. useBackEvent is checked first, so it takes priority over blockWindowBack. Each
     * script call is guarded by an if on the function, so it runs only when the page defines that
     * function.
     */
    @Override
	public boolean onBackPress() {
        boolean b = true;
        if (useBackEvent) {
            webViewLoadCallBack("javascript:if(dispatchBackEvent) {dispatchBackEvent()}");
        } else if (blockWindowBack) {
            webViewLoadCallBack("javascript:if(onWindowBack) {onWindowBack('')}");
        } else {
            b = false;
        }
        return b;
	}

}
