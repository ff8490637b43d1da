/*
 * Package-private start and failure hooks shared by the add-card RPC callbacks.
 */
package com.miratia.client.property.bankCard.contract;

interface BaseRpcCallback {
    void onRpcStart();

    void onRpcFail(String msg);
}
