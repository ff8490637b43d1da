/*
 * Answers the "common" service, which lets the page switch native image-gesture handling on or off
 * and report taps on web images. Both methods parse a JSON params string and require an
 * H5PageBaseActivity host. They call into the host and reply through the named callback with
 * success or an error code. Method names other than the two below get no reply at all.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thh5container.ui.H5PageBaseActivity;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaBaseWebView;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.beans.JsInterfaceJsonObject;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsCallBack.JsCallBackErrorFactory;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsCallBack.JsCallBackManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  JS_COMMON_SERVICE
 */

public class JsCommonService extends BaseJsService {

    private static final String serviceName = "common";
    private static final String ACTION_OPEN_IMAGE_GESTURE = "openWebImgGesture";
    private static final String ACTION_WEB_IMAGE_GESTURE = "webImgGesture";

    /**
     * gestureType is compared as a string; getString turns a numeric 0 or 1 sent by the page into
     * "0" or "1" as well.
     */
    private static final String GESTURE_CLICK = "0";
    private static final String GESTURE_CLICK_LONG = "1";

    public JsCommonService(MiratiaBaseWebView webView, MiratiaBaseActivity activity){
        super(serviceName);
        this.mWebView = webView;
        this.mActivity = activity;
    }

    @Override
    public void handleServiceMethod(JsInterfaceJsonObject jsonObject) {

        String action = jsonObject.getMethod();
        if (ACTION_OPEN_IMAGE_GESTURE.equals(action)) {
            setImageGesture(jsonObject);
        } else if (ACTION_WEB_IMAGE_GESTURE.equals(action)) {
            onImageGesture(jsonObject);
        }
    }

    private void setImageGesture(JsInterfaceJsonObject jsonObject) {
        String params = jsonObject.getParams();
        // Missing params counts as a caller error (PARAM_ERROR) and is checked before any JSON
        // parsing.
        if (StringUtils.isEmpty(params)) {
            webViewLoadCallBack(JsCallBackManager.getInstance().
                    getJSErrorCallBack(jsonObject.getCallback(), JsCallBackErrorFactory.PARAM_ERROR));
        } else {
            try {
                JSONObject data = new JSONObject(params);
                if (mActivity != null && mActivity instanceof H5PageBaseActivity) {
                    // getString throws JSONException when isOpen is absent, which lands in the
                    // PARAM_PARSE_ERROR branch. A JSON boolean true is read as the string "true"
                    // and then converted by DataConvertUtils.
                    boolean isOpen = DataConvertUtils.objectToBoolean(data.getString("isOpen"));
                    ((H5PageBaseActivity) mActivity).setImageGesture(isOpen);
                    webViewLoadCallBack(JsCallBackManager.getInstance().
                            getJsSuccessCallBack(jsonObject.getCallback()));
                } else {
                    // Any other host cannot change gestures, so the page gets the catch-all OTHER
                    // code (79999).
                    webViewLoadCallBack(JsCallBackManager.getInstance().
                            getJSErrorCallBack(jsonObject.getCallback(), JsCallBackErrorFactory.OTHER));
                }
            } catch (JSONException e) {
                // Covers malformed params and a missing key; the page receives PARAM_PARSE_ERROR
                // (70003) and the exception is logged.
                webViewLoadCallBack(JsCallBackManager.getInstance().
                        getJSErrorCallBack(jsonObject.getCallback(), JsCallBackErrorFactory.PARAM_PARSE_ERROR));
                LoggerFactory.getTraceLogger().error("JsCommonService", "setImageGesture : " + e.toString());
            }
        }
    }

    private void onImageGesture(JsInterfaceJsonObject jsonObject) {
        String params = jsonObject.getParams();
        if (StringUtils.isEmpty(params)) {
            webViewLoadCallBack(JsCallBackManager.getInstance().
                    getJSErrorCallBack(jsonObject.getCallback(), JsCallBackErrorFactory.PARAM_ERROR));
        } else {
            try {
                JSONObject data = new JSONObject(params);
                // Both keys are read before the host check, so a missing gestureType or imageUrl
                // is reported as PARAM_PARSE_ERROR even from a non-H5 host.
                String gestureType = data.getString("gestureType");
                String imageUrl = data.getString("imageUrl");
                if (mActivity != null && mActivity instanceof H5PageBaseActivity) {
                    H5PageBaseActivity h5Activity = (H5PageBaseActivity) mActivity;
                    // A gestureType other than "0" or "1" triggers no action but still gets a
                    // success callback.
                    if (GESTURE_CLICK.equals(gestureType)) {
                        h5Activity.onImageGestureClick(imageUrl);
                    } else if (GESTURE_CLICK_LONG.equals(gestureType)) {
                        h5Activity.onImageGestureLongClick(imageUrl);
                    }
                    webViewLoadCallBack(JsCallBackManager.getInstance().
                            getJsSuccessCallBack(jsonObject.getCallback()));
                } else {
                    webViewLoadCallBack(JsCallBackManager.getInstance().
                            getJSErrorCallBack(jsonObject.getCallback(), JsCallBackErrorFactory.OTHER));
                }
            } catch (JSONException e) {
                webViewLoadCallBack(JsCallBackManager.getInstance().
                        getJSErrorCallBack(jsonObject.getCallback(), JsCallBackErrorFactory.PARAM_PARSE_ERROR));
                LoggerFactory.getTraceLogger().error("JsCommonService", "setImageGesture : " + e.toString());
            }
        }
    }
}
