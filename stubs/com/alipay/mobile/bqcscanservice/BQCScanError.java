// Stand-in for the mPaaS scan class com.alipay.mobile.bqcscanservice.BQCScanError: an error of the
// camera scan service.
package com.alipay.mobile.bqcscanservice;

public class BQCScanError {
    public enum ErrorType {
        CameraOpenError, CameraPreviewError, ScanTypeNotSupport
    }

    public ErrorType type;
    public String msg;

    public BQCScanError(ErrorType type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
