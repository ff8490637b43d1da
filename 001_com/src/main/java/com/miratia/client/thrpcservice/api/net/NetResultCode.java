/*
 * Shared constants: the success result code that UploadFileTask compares with Response.retCode,
 * and user-facing toast texts.
 */
package com.miratia.client.thrpcservice.api.net;

public class NetResultCode {
    public static final String SUCCESS = "000000";
    public static final String TOAST_FAIL = "请求数据失败";
    public static final String TOAST_PHONE_NUMBER_ERROR = "电话号码格式不正确";
    public static final String TOAST_VERIFY_ERROR = "校验码输入不正确";
    public static final String TOAST_PHONE_SAVE_SUCCESS = "保存成功";
}
