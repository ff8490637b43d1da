/*
 * Handles JavaScript bridge calls for the "share" service. setShareData and openShare both need
 * params holding a "shareData" key and an H5PageBaseActivity host. They pass that string to
 * jsSetShareContent or jsCallShare2 respectively, then answer success. Any other method name gets
 * error 70001.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thh5container.ui.H5PageBaseActivity;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaBaseWebView;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.beans.JsInterfaceJsonObject;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsCallBack.JsCallBackManager;
import com.miratia.client.thutils.api.StringUtils;

import org.json.JSONObject;

public class JsShareService extends BaseJsService{
    private static final String SHARESERVICE_NAME = "share";
    private static final String METHOD_SET = "setShareData";
    private static final String METHOD_OPEN = "openShare";

    /**
     * Both handlers require this key and forward its value as a string.
     */
    private static final String SHAREDATA_KEY="shareData";

    public JsShareService(MiratiaBaseWebView mWebView, MiratiaBaseActivity mActivity) {
        super(SHARESERVICE_NAME);
        this.mWebView = mWebView;
        this.mActivity = mActivity;
    }

    @Override
    public void handleServiceMethod(JsInterfaceJsonObject jsonObject) {
        String method=jsonObject.getMethod();
        if(METHOD_SET.equals(method)){
            callSet(jsonObject);
        }else if(METHOD_OPEN.equals(method)){
            callOpen(jsonObject);
        }else {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70001));
        }
    }

    /**
     * Validation runs in a fixed order. Empty params give 70002, then a missing key gives 70002,
     * then a host that is not an H5PageBaseActivity gives 79999. Malformed JSON or any exception
     * from the activity call gives 70003. Success is sent only after the activity call returns.
     */
    private void callSet(JsInterfaceJsonObject jsonObject){
        String params = jsonObject.getParams();
        if (StringUtils.isEmpty(params)) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(params);
            if (!jsonObj.has(SHAREDATA_KEY)) {
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
                return;
            }
            // A null activity also fails instanceof, so the explicit null test does not change the
            // outcome.
            if(mActivity==null||!(mActivity instanceof H5PageBaseActivity)){
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 79999));
                return;
            }
            ((H5PageBaseActivity)mActivity).jsSetShareContent(jsonObj.getString(SHAREDATA_KEY));
            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
        }catch (Exception e){
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70003));
            LoggerFactory.getTraceLogger().error("JsShareService", "callSet : " +e.toString());
        }
    }

    /**
     * Runs the same checks, error codes and reply order as callSet. The only difference is that it
     * forwards shareData to jsCallShare2.
     */
    private void callOpen(JsInterfaceJsonObject jsonObject){
        String params = jsonObject.getParams();
        if (StringUtils.isEmpty(params)) {
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(params);
            if (!jsonObj.has(SHAREDATA_KEY)) {
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70002));
                return;
            }
            if(mActivity==null||!(mActivity instanceof H5PageBaseActivity)){
                webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 79999));
                return;
            }
            ((H5PageBaseActivity)mActivity).jsCallShare2(jsonObj.getString(SHAREDATA_KEY));
            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(jsonObject.getCallback()));
        }catch (Exception e){
            webViewLoadCallBack(JsCallBackManager.getInstance().getJSErrorCallBack(jsonObject.getCallback(), 70003));
            LoggerFactory.getTraceLogger().error("JsShareService", "callOpen : " +e.toString());
        }
    }
}
