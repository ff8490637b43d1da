/*
 * Single-method callback receiving the AssetsInfo of a clicked sell channel.
 */
package com.miratia.client.thcommonui.api.channel.interfaces;

import com.miratia.app.ifinance.share.assets.AssetsInfo;

public interface OnSellChannelClickListener {

    void onSellChannelClick(AssetsInfo info);
}
