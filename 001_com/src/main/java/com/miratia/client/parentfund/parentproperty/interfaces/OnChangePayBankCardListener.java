/*
 * Callback the pay view invokes when its change-bank-card text is tapped.
 */
package com.miratia.client.parentfund.parentproperty.interfaces;

public interface OnChangePayBankCardListener {

    void onChangePayBankCard();
}
