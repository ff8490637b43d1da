package com.miratia.client.userlogin.userAuth.contract;

/**
 * base interface for onRpcStart 、onRpcFail
 */
interface BaseRpcCallback {
    /**
     * Package-private, so only contract interfaces in this package can extend it.
     */
    void onRpcStart();

    /**
     * Failure with the server's message, as the bind-card callbacks (BindBankCardContract) take
     * it. Callbacks that take no message receive onRpcFail().
     */
    default void onRpcFail(String msg) {
        onRpcFail();
    }

    /**
     * Failure as the auth page callbacks (User*Contract) take it: the message has already been
     * shown by the RPC layer.
     */
    default void onRpcFail() {
    }

    /**
     * Called after a successful result has been delivered.
     */
    default void onRpcCompleted() {
    }
}
