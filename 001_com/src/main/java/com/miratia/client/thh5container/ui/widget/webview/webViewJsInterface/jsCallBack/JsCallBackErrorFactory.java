/*
 * Holds the numeric error codes sent to the page in error callbacks, and maps each code to its
 * message text.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsCallBack;

import java.io.Serializable;

/**
 * js回调字段，error_code常量定义
 */

public class JsCallBackErrorFactory implements Serializable {

    /**
     * All codes share the 70000 range, with OTHER (79999) as the catch-all.
     */
    public static final int DEFAULT = 70000;// 默认
    public static final int NO_METHOD = 70001;//调用的方法不存在
    public static final int PARAM_ERROR = 70002;//调用参数不正确
    public static final int PARAM_PARSE_ERROR = 70003;//无法解析参数
    public static final int CALL_ERROR = 70004;//调用过程发生错误
    public static final int OTHER = 79999;//其他

    public String getErrorString(int errorCode){
        // Unknown codes, including DEFAULT (70000), match no case and return an empty string, so
        // the callback's message is blank.
        String errorString = "";
        switch (errorCode) {
            case NO_METHOD:
                errorString = "调用的方法不存在";
                break;
            case PARAM_ERROR:
                errorString = "调用参数不正确";
                break;
            case PARAM_PARSE_ERROR:
                errorString = "无法解析参数";
                break;
            case CALL_ERROR:
                errorString = "调用过程发生错误";
                break;
            case OTHER:
                errorString = "其他";
                break;
        }
        return errorString;
    }
}
