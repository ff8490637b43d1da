/*
 * Single-method callback receiving the BankCardInfo of a clicked pay channel.
 */
package com.miratia.client.thcommonui.api.channel.interfaces;

import com.miratia.app.ifinance.share.user.BankCardInfo;

public interface OnPayChannelClickListener {

    void onPayChannelClick(BankCardInfo info);
}
