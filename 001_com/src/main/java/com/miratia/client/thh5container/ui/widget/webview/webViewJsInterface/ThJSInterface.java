/*
 * Bridges JavaScript in the web view to native code. invoke receives a JSON request string, logs
 * it and passes it to a ThJsInterfaceManager. The host forwards event-bus events, permission
 * results and back-key presses through the other methods. The manager exists only when the context
 * given is a MiratiaBaseActivity; otherwise these methods do nothing beyond invoke's log line, and
 * onBackPress returns false.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaBaseWebView;
import com.miratia.client.thutils.api.EventBusUtils;

/**
 * 与前端的交互 js接口类
 */

public class ThJSInterface {

    public static final String INTERFACENAME = "ailicai";
    private MiratiaBaseWebView mWebView;
    private Context mContext;

    private ThJsInterfaceManager mThJsInterfaceManager;

    public ThJSInterface(MiratiaBaseWebView webView, Context context){
        mWebView = webView;
        mContext = context;

        // Only this activity type can drive the services, so for any other context
        // mThJsInterfaceManager stays null and the null checks below turn each call into a no-op.
        if(mContext instanceof MiratiaBaseActivity){
            mThJsInterfaceManager = new ThJsInterfaceManager(mWebView,(MiratiaBaseActivity)mContext);
        }
    }

    /**
     * JS回调调用安卓接口
     * @param jsonString json格式字符串 ，js传回 格式：
     *  {
     *      "service":"",
     *      "method":"",
     *      "callback":"",
     *      "params":{...}
     *  }
     */
    @JavascriptInterface
    public void invoke(String jsonString){
        // Logs the raw payload before any parsing, so empty or malformed strings still show up in
        // the trace log.
        LoggerFactory.getTraceLogger().verbose("ThJSInterface","invoke jsonString :" + jsonString);
        if(mThJsInterfaceManager!=null){
            mThJsInterfaceManager.handleJsJsonData(jsonString);
        }
    }

    /**
     *
     * 接收event bus 事件
     * @param commonEvent
     */
    public void receiveEventBus(EventBusUtils.CommonEvent commonEvent){
        if(mThJsInterfaceManager!=null){
            mThJsInterfaceManager.receiveEventBus(commonEvent);
        }
    }

    /**
     * 接收 权限回调事件
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void receivePermissionResult(int requestCode,
                                        String permissions[], int[] grantResults){
        if(mThJsInterfaceManager!=null){
            mThJsInterfaceManager.receivePermissionResult(requestCode,permissions,grantResults);
        }
    }

    public boolean onBackPress() {
        if (mThJsInterfaceManager != null) {
            return mThJsInterfaceManager.onBackPress();
        }
        return false;
    }
}
