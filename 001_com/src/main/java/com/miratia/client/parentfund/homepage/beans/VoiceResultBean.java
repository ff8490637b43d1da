package com.miratia.client.parentfund.homepage.beans;

/**
 * Result of a file upload (UploadFileTask): the server answers with success, retCode, retMsg and
 * a payload; for a portrait upload the payload holds the new header URL.
 */
public class VoiceResultBean {
    private boolean success;
    private int retCode;
    private String retMsg;
    private String payload;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
