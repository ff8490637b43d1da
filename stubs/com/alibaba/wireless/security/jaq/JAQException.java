// Stand-in for the Alibaba security (JAQ) class com.alibaba.wireless.security.jaq.JAQException: a
// failure of the security component, with its error code.
package com.alibaba.wireless.security.jaq;

public class JAQException extends Exception {

    /** The security component is not available (the stand-in has none). */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private final int errorCode;

    public JAQException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JAQException{errorCode=" + errorCode + ", message=" + getMessage() + "}";
    }
}
