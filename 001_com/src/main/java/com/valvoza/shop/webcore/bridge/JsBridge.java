package com.valvoza.shop.webcore.bridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Native half of the page bridge, shared by both web view engines. The page posts JSON messages
 * through the JavaScript interface {@link #NATIVE_INTERFACE}; the native side answers by running
 * window.ValvoZaJsBridge._handleMessageFromNative(json) in the page. A call carries handlerName,
 * data and, when an answer is wanted, callbackId; an answer carries responseId and responseData.
 * {@link #BOOTSTRAP_SCRIPT} defines window.ValvoZaJsBridge (registerHandler, callHandler) in the
 * page; it is run when a page finishes loading and ahead of every native message, and does nothing
 * when the page already has it. A call to a handler the other side does not have is answered with
 * an empty string.
 */
public class JsBridge {

    private static final String TAG = "JsBridge";

    public static final String NATIVE_INTERFACE = "ValvoZaNative";

    public static final String BOOTSTRAP_SCRIPT = "(function(){"
            + "if(window.ValvoZaJsBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(m){window." + NATIVE_INTERFACE + ".postMessage(JSON.stringify(m));}"
            + "window.ValvoZaJsBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){var m={handlerName:name,data:data};"
            + "if(cb){var id='js_'+(++uid)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var reply=function(d){if(m.callbackId){send({responseId:m.callbackId,responseData:d});}};"
            + "var h=handlers[m.handlerName];if(h){h(m.data,reply);}else{reply('');}}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('ValvoZaJsBridgeReady',false,false);document.dispatchEvent(e);"
            + "})();";

    /**
     * Runs a script in the bound web view; each engine supplies its own.
     */
    public interface ScriptRunner {
        void runScript(String script);
    }

    private final ScriptRunner scriptRunner;
    private final Map<String, JsBridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long uniqueId = 0;

    public JsBridge(ScriptRunner scriptRunner) {
        this.scriptRunner = scriptRunner;
    }

    /**
     * A later handler of the same name replaces the earlier one.
     */
    public void registerHandler(String handlerName, JsBridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) {
                message.put("data", data);
            }
            if (callBack != null) {
                String callbackId = "java_" + (++uniqueId) + "_" + System.currentTimeMillis();
                callbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            Log.w(TAG, "callHandler: " + e.getMessage());
            return;
        }
        dispatchToPage(message);
    }

    /**
     * Called by the page on the bridge thread; the message is handled on the main thread.
     */
    @JavascriptInterface
    public void postMessage(final String json) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleMessage(json);
            }
        });
    }

    private void handleMessage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            Log.w(TAG, "malformed message from page: " + json);
            return;
        }
        String responseId = message.optString("responseId");
        if (!TextUtils.isEmpty(responseId)) {
            CallBackFunction callBack = callbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(valueAsString(message.opt("responseData")));
            }
            return;
        }
        final String callbackId = message.optString("callbackId");
        CallBackFunction reply = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (TextUtils.isEmpty(callbackId)) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data == null ? "" : data);
                } catch (JSONException e) {
                    return;
                }
                dispatchToPage(response);
            }
        };
        JsBridgeHandler handler = handlers.get(message.optString("handlerName"));
        if (handler != null) {
            handler.handler(valueAsString(message.opt("data")), reply);
        } else {
            reply.onCallBack("");
        }
    }

    /**
     * A string value is taken as is; an object or array is handed on as its JSON text.
     */
    private static String valueAsString(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        return value.toString();
    }

    private void dispatchToPage(JSONObject message) {
        final String script = BOOTSTRAP_SCRIPT + "window.ValvoZaJsBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            scriptRunner.runScript(script);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    scriptRunner.runScript(script);
                }
            });
        }
    }
}
