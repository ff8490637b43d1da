/*
 * Base class for the bridge services. Each subclass names the service it answers and handles its
 * methods on the UI thread. It replies by running a javascript: string in the web view. Subclasses
 * set mWebView and mActivity after calling this constructor, and the event-bus, permission and
 * back-key hooks do nothing by default.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService;

import com.tencent.smtt.sdk.ValueCallback;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaBaseWebView;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.beans.JsInterfaceJsonObject;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;

/**
 * js交互 service类 基类
 */

public abstract class BaseJsService {

    private String serviceName;
    protected MiratiaBaseWebView mWebView;
    protected MiratiaBaseActivity mActivity;

    public BaseJsService(String serviceName){
        this.serviceName = serviceName;
    }

    /**
     * 所处理service是否匹配
     * @param service
     * @return
     */
    public boolean isMatch(String service){
        // Both names must be non-null and exactly equal; case matters, so "Common" does not match
        // "common".
        return serviceName != null && service!=null?serviceName.equals(service):false;
    }

    /**
     * 处理对应的 service
     * @param jsonObject
     */
    public void handleMethod(final JsInterfaceJsonObject jsonObject){
        // Without an activity there is no UI thread to post to, so the request is dropped and no
        // callback is sent.
        if(mActivity!=null){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleServiceMethod(jsonObject);
                }
            });
        }

    }

    protected abstract void handleServiceMethod(JsInterfaceJsonObject jsonObject);

    protected void webViewLoadCallBack(String jsCallBackString) {
        // The callback builders return empty strings when the page gave no callback name; those
        // strings and a missing web view are skipped.
        if(StringUtils.isEmpty(jsCallBackString) || mWebView == null){
            return;
        }
        // The script's return value is ignored.
        mWebView.evaluateJavascript(jsCallBackString, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /**
     * 处理event bus 事件
      */
    public void onEventBus(EventBusUtils.CommonEvent commonEvent){

    }

    /**
     * 处理权限回调返回
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void receivePermissionResult(int requestCode,
                                        String permissions[], int[] grantResults) {
    }

    /**
     * 自己处理 物理返回键
     * @return
     */
    public boolean onBackPress() {
        return false;
    }
}
