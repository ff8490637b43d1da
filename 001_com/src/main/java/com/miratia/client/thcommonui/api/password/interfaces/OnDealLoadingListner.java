/*
 * Callback pair signalling the start of an operation and its finish, with an untyped result.
 */
package com.miratia.client.thcommonui.api.password.interfaces;

public interface OnDealLoadingListner {
    void onDealStart();

    void onDealFinish(Object object);
}
