/*
 * Pay-button callbacks that carry the entered password: a buy pairs it with a bank card, and a
 * sell pairs it with a held asset.
 */
package com.miratia.client.thcommonui.api.password.interfaces;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;

public interface OnPayBtnClickListner {
    void onBuyClickPayListner(BankCardInfo bankCardInfo, String bankCardPassword);
    void onSellClickPayListner(AssetsInfo assetsInfo, String bankCardPassword);
}
