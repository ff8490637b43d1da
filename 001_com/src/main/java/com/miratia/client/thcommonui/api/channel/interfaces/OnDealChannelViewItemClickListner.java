/*
 * Callback declaring onChannelSelect, which receives the selected channel id as an int.
 */
package com.miratia.client.thcommonui.api.channel.interfaces;

import com.alipay.android.hackbyte.ClassVerifier;

public interface OnDealChannelViewItemClickListner {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    void onChannelSelect(int channelId);
}
