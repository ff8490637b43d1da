/*
 * Callback for a click on a card's operation icon, with view and card.
 */
package com.miratia.client.property.bankCard.interfaces;

import android.view.View;

import com.miratia.app.ifinance.share.user.BankCardInfo;

public interface OnBankListener {

    void OnOperateIconClick(View view,BankCardInfo bankCardInfo);
}
