/*
 * Callback the pay view invokes when its bind-bank-card text is tapped.
 */
package com.miratia.client.parentfund.parentproperty.interfaces;

public interface OnBindBankCardListener {

    void onBindBankCard();
}
