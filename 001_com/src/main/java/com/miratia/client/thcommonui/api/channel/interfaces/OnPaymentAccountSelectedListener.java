/*
 * Single-method callback receiving the BankCardInfoWrapper of a payment account when one is
 * selected.
 */
package com.miratia.client.thcommonui.api.channel.interfaces;

import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;

public interface OnPaymentAccountSelectedListener {
    void onPaymentAccountSelected(BankCardInfoWrapper fragmentWrapper);
}
