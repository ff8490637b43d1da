// Stand-in for the mPaaS RPC class com.alipay.android.phone.mrpc.core.RpcException: an RPC failure
// with a message.
package com.alipay.android.phone.mrpc.core;

public class RpcException extends RuntimeException {

    public RpcException(String msg) {
        super(msg);
    }
}
