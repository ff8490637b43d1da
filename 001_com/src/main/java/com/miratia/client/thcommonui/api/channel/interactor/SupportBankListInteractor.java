/*
 * Forwards the supported-bank-cards RPC lifecycle to a callback. Start, failure and success are
 * each passed on after the adapter's own super handling runs. The failure message is dropped, and
 * success is reported the same way whether the response came from cache or not.
 */
package com.miratia.client.thcommonui.api.channel.interactor;

import com.miratia.app.ifinance.share.resp.config.ConfigCardResponse;
import com.miratia.client.thcommonui.api.channel.contract.SupportBankListContact;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

public class SupportBankListInteractor {
    public void querySupportBankCards(String cardType, final SupportBankListContact.QuerySupportBankCardsCallBack callBack) {
        ConfigManagerRpcService.querySupportBankCards(cardType, new RpcCallbackAdapter<ConfigCardResponse>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onRequestStart();
            }

            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                // The failure text in msg is not passed on; the callback only learns that the
                // request failed.
                callBack.onRequestFail();
            }


            @Override
            public void onRpcSuccess(ConfigCardResponse respData, boolean fromCache) {
                super.onRpcSuccess(respData, fromCache);
                // fromCache is not forwarded, so cached and fresh responses reach onRequestSucceed
                // identically.
                callBack.onRequestSucceed(respData);
            }
        });
    }
}
