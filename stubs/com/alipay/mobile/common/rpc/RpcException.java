// Stand-in for the mPaaS RPC class com.alipay.mobile.common.rpc.RpcException: an RPC that failed,
// with the gateway's result code (2: network unavailable, 4001: timeout, as the app reads them).
package com.alipay.mobile.common.rpc;

public class RpcException extends RuntimeException {
    /** The network cannot be reached / the server gave no answer. */
    public static final int NETWORK_UNAVAILABLE = 2;
    /** The answer could not be read. */
    public static final int DATA_PARSE_ERROR = 10;

    private final int code;
    private final String msg;

    public RpcException(Integer code, String msg) {
        super(code + " : " + msg);
        this.code = code == null ? 0 : code;
        this.msg = msg;
    }

    public RpcException(Integer code, String msg, Throwable cause) {
        super(code + " : " + msg, cause);
        this.code = code == null ? 0 : code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
