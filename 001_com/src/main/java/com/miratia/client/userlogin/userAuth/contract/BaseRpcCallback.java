package com.miratia.client.userlogin.userAuth.contract;

/**
 * base interface for onRpcStart 、onRpcFail
 */
interface BaseRpcCallback {
    /**
     * Package-private, so only contract interfaces in this package can extend it.
     */
    void onRpcStart();

    void onRpcFail(String msg);
}
