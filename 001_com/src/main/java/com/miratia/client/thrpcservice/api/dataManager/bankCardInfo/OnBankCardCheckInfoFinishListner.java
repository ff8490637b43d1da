/*
 * Receives the outcome of BankCardInfoManager.checkBankCardIsSupport: the supported card, or a
 * failure text that may be empty.
 */
package com.miratia.client.thrpcservice.api.dataManager.bankCardInfo;

import com.miratia.app.ifinance.share.user.BankCardInfo;

public interface OnBankCardCheckInfoFinishListner {

    void onCheckStart();
    void onCheckSuccess(BankCardInfo bankCardInfo);
    void onCheckFail(String resultText);
}
