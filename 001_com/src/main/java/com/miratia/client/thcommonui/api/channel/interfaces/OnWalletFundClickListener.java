/*
 * Single-method callback receiving the FundInfo of a clicked wallet fund entry.
 */
package com.miratia.client.thcommonui.api.channel.interfaces;

import com.miratia.app.ifinance.share.fund.FundInfo;

public interface OnWalletFundClickListener {

    void onWalletFundClick(FundInfo wrapper);
}
