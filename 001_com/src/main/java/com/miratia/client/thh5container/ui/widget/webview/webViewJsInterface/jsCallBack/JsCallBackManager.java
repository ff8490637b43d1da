/*
 * Builds the javascript: strings that answer a page request by calling the page's named callback.
 * An error passes a JSON object as the first argument, while success passes null first and the
 * data second. Services hand the string to the web view to run.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsCallBack;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.HashMap;

/**
 * js 回调
 */

public class JsCallBackManager {

    private static JsCallBackManager instance;

    public static JsCallBackManager getInstance(){

        if(instance == null){
            synchronized (JsCallBackManager.class){
                instance = new JsCallBackManager();
            }
        }
        return instance;
    }

    /**
     * 获取js回调失败data
     */
    public String getJSErrorCallBack(String jsCallBackName, int errorCode){

        String errorString = "";
        // An empty callback name yields an empty string, which webViewLoadCallBack treats as
        // nothing to run.
        if(StringUtils.isEmpty(jsCallBackName)){
            LoggerFactory.getTraceLogger().error("JsCallBackManager","callJSErrorCallBack : callback is null");
        }else{
            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("code",errorCode);
            dataMap.put("message",new JsCallBackErrorFactory().getErrorString(errorCode));
            // For callback cb and PARAM_ERROR this gives javascript:cb('<json>'), where the JSON
            // holds code 70002 and its message; the page receives it as a string argument to
            // parse.
            errorString = "javascript:"+jsCallBackName+"('"+getJsonData(dataMap)+"')";
        }
        return errorString;
    }

    /**
     * 获取js回调成功data
     */
    public  String getJsSuccessCallBack(String jsCallBackName){
        return getJsSuccessCallBack(jsCallBackName,null);
    }
    /**
     * 获取js回调成功data
     */
    public  String getJsSuccessCallBack(String jsCallBackName,HashMap<String,Object> dataMap){

        String jsCallBackString = "";
        if(StringUtils.isEmpty(jsCallBackName)){
            LoggerFactory.getTraceLogger().error("JsCallBackManager","callJsSuccessCallBack : callback is null");
        }else{
            // With no data map, getJsonData returns "" and the second argument is the empty string
            // ''.
            jsCallBackString = "javascript:"+jsCallBackName+"(null,'"+getJsonData(dataMap)+"')";
        }

        return jsCallBackString;
    }

    private String getJsonData(HashMap<String,Object> dataMap){

        if(dataMap == null)
            return "";

        return GsonUtils.toJson(dataMap);
    }

}
