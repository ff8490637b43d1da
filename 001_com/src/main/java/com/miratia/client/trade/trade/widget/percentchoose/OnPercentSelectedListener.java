/*
 * Callback that receives the picked sell percentage, or null when a choice is cleared.
 */
package com.miratia.client.trade.trade.widget.percentchoose;

import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;

public interface OnPercentSelectedListener {
    void onPercentSelected(RedeemPercentInfo info);
}
