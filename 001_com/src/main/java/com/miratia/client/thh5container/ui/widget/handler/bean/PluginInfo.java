/*
 * Carries one web-page plugin call through the native handlers: its type, plugin and method names,
 * two JSON payloads, the CallBackFunction used to reply to the page, and a request state. Every
 * field is a plain getter and setter pair; only the state has derived checks.
 */
package com.miratia.client.thh5container.ui.widget.handler.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.valvoza.shop.webcore.bridge.CallBackFunction;

import org.json.JSONObject;

/**
 * WebView JsInterface 插件调用 插件信息
 */
public class PluginInfo {
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_DELAY = 1;
    private String type = "";
    /* 插件名称 */
    private String pluginName = "";
    /* 指令 */
    private String methodName = "";
    /* 指令参数 */
    private JSONObject content;
    /* Js回调函数 */
    private CallBackFunction callBackFunction;

    /**
     * A new instance starts at 0, so isFirstRequest is true until the state is set; any value
     * other than 0 or 1 makes both checks false.
     */
    private int state;

    private JSONObject arguments; // JS端传递过来的参数

    public PluginInfo() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public JSONObject getContent() {
        return content;
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }

    public CallBackFunction getCallBackFunction() {
        return callBackFunction;
    }

    public void setCallBackFunction(CallBackFunction callBackFunction) {
        this.callBackFunction = callBackFunction;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isFirstRequest() {
        return this.state == STATE_DEFAULT;
    }

    /**
     * True only for STATE_DELAY, letting a handler tell a deferred call from a first call.
     */
    public boolean isNeedDelay() {
        return this.state == STATE_DELAY;
    }


    public JSONObject getArguments() {
        return arguments;
    }

    public void setArguments(JSONObject arguments) {
        this.arguments = arguments;
    }
}
