/*
 * Callback through which the redeem channel selector reports the asset channel the user chose.
 */
package com.miratia.client.thcommonui.api.channel.selector;

import com.miratia.app.ifinance.share.assets.AssetsInfo;

public interface OnRedeemChannelListener {
  void onRedeemChannelSelected(AssetsInfo channel);
}
