/*
 * Handles the "log" service called from page script: its "sendEvent" method takes a JSON params
 * string that describes a user event, records it, and answers the page with callback strings from
 * JsCallBackManager passed to webViewLoadCallBack. When the host activity is an
 * H5PageBaseActivity, the raw JSON goes to that activity's own jsCallUserEvent. Otherwise the JSON
 * is parsed here into a JsUserEvent and forwarded to UserEventAnalysis, with its params converted
 * to ProviderExtraDataEntity items.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thh5container.ui.H5PageBaseActivity;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaBaseWebView;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.beans.JsInterfaceJsonObject;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsCallBack.JsCallBackManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thusereventanalysis.api.model.JsUserEvent;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsLogService extends BaseJsService {
    private static final String LOGSERVICE_NAME = "log";
    private static final String METHOD_SENDEVENT = "sendEvent";

    public JsLogService(MiratiaBaseWebView webView, MiratiaBaseActivity activity) {
        super(LOGSERVICE_NAME);
        this.mWebView = webView;
        this.mActivity = activity;
    }

    @Override
    public void handleServiceMethod(JsInterfaceJsonObject jsInterfaceJsonObject) {
        // Unknown method names are answered with error 70001.
        if (METHOD_SENDEVENT.equals(jsInterfaceJsonObject.getMethod())) {
            callSendEvent(jsInterfaceJsonObject);
        } else {
            String error = JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70001);
            webViewLoadCallBack(error);
        }
    }

    private void callSendEvent(JsInterfaceJsonObject jsInterfaceJsonObject) {

        String paramsJson = jsInterfaceJsonObject.getParams();

        // Empty params fail with 70002 before the activity is consulted.
        if (StringUtils.isEmpty(paramsJson)) {
            String error = JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70002);
            webViewLoadCallBack(error);
        } else {
            try {
                // Success is sent only after the event call returns without throwing; a null
                // activity fails the instanceof test and the null check, so it reaches the 79999
                // branch.
                if(mActivity instanceof H5PageBaseActivity){
                    ((H5PageBaseActivity)mActivity).jsCallUserEvent(paramsJson);
                    String success = JsCallBackManager.getInstance().getJsSuccessCallBack(jsInterfaceJsonObject.getCallback());
                    webViewLoadCallBack(success);
                }else if(mActivity != null) {
                    jsCallUserEvent(paramsJson);
                    String success = JsCallBackManager.getInstance().getJsSuccessCallBack(jsInterfaceJsonObject.getCallback());
                    webViewLoadCallBack(success);
                } else {
                    String error = JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 79999);
                    webViewLoadCallBack(error);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(JsLogService.class.getSimpleName(), "callSendEvent : " + e.toString());
                String error = JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70003);
                webViewLoadCallBack(error);
            }
        }

    }

    /**
     * Parses the JSON into a JsUserEvent and reports its action, category and extra entries
     * through UserEventAnalysis.onCommenEvent; failures are logged and rethrown wrapped, so
     * callSendEvent reports an error instead of signalling success.
     */
    private void jsCallUserEvent(String jsonString) {
        try {
            JsUserEvent jsUserEvent = GsonUtils.fromJson(jsonString, JsUserEvent.class);
            UserEventAnalysis.onCommenEvent(mActivity, jsUserEvent.action, jsUserEvent.category, getExtraDataEntities(jsUserEvent));

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("jsCallUserEvent", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds one key/value entity for each params entry, so {"a":"1","b":"2"} gives two entities;
     * a null or empty map returns null rather than an empty list, and onCommenEvent then receives
     * null.
     */
    private List<ProviderExtraDataEntity> getExtraDataEntities(JsUserEvent jsUserEvent) {
        List<ProviderExtraDataEntity> extraDataEntities = null;
        if (jsUserEvent.params != null && !jsUserEvent.params.isEmpty()) {
            extraDataEntities = new ArrayList<ProviderExtraDataEntity>();
            for (Map.Entry<String, String> entry : jsUserEvent.params.entrySet()) {
                ProviderExtraDataEntity providerExtraDataEntity = new ProviderExtraDataEntity();
                providerExtraDataEntity.key = entry.getKey();
                providerExtraDataEntity.value = entry.getValue();
                extraDataEntities.add(providerExtraDataEntity);
            }
        }
        return extraDataEntities;
    }

}
