// Stand-in for the mPaaS framework class com.alipay.mobile.framework.msg.BroadcastReceiverDescription:
// a receiver class a bundle registers for framework message codes.
package com.alipay.mobile.framework.msg;

public class BroadcastReceiverDescription {
    private String className;
    private String[] msgCode;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String[] getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String[] msgCode) {
        this.msgCode = msgCode;
    }
}
