/*
 * A single no-argument callback, fired when the recharge button is clicked.
 */
package com.miratia.client.thcommonui.api.password.interfaces;

public interface OnYebRechargeBtnClickListner {
    void onClickRecharge();

}
