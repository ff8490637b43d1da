package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.beans;

import com.google.gson.JsonElement;

/**
 * One call from the page's JavaScript, as the JSON the bridge receives: which service and method
 * to run, their parameters and the name of the JavaScript callback to answer.
 */
public class JsInterfaceJsonObject {

    private String service;
    private String method;
    /**
     * Pages send the parameters either as a JSON object or as a string holding one.
     */
    private JsonElement params;
    private String callback;

    public String getService() {
        return service;
    }

    public String getMethod() {
        return method;
    }

    /**
     * The parameters as JSON text, or null when the call has none.
     */
    public String getParams() {
        if (params == null || params.isJsonNull()) {
            return null;
        }
        return params.isJsonPrimitive() ? params.getAsString() : params.toString();
    }

    public String getCallback() {
        return callback;
    }
}
