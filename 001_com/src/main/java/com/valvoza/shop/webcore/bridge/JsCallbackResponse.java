package com.valvoza.shop.webcore.bridge;

/**
 * The payload of one page event, kept as the raw string the page (or the web view) produced.
 */
public class JsCallbackResponse {

    private String responseData;

    public JsCallbackResponse(String responseData) {
        this.responseData = responseData;
    }

    public String getResponseData() {
        return responseData;
    }
}
