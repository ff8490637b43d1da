/*
 * Callback that receives the full payment-account response after PayChannelItemView refreshes it.
 */
package com.miratia.client.thcommonui.api.channel;

import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;

public interface PaymentAccountHost {
    public void onPaymentAccountChanged(PaymentAccountResponse paymentAccountResponse);
}
