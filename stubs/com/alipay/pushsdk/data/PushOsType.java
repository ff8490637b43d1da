// Stand-in for the mPaaS push SDK type com.alipay.pushsdk.data.PushOsType: the vendor push channels,
// with the channel number delivered with a vendor token (the stand-in's own numbering).
package com.alipay.pushsdk.data;

public enum PushOsType {
    XIAOMI(1),
    HUAWEI(2),
    OPPO(3),
    VIVO(4);

    private final int value;

    PushOsType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
