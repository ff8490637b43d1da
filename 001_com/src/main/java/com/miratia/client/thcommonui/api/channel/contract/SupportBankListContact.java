/*
 * Declares the screen callbacks for a supported bank list and the callbacks for the query that
 * fills it. Success delivers the raw ConfigCardResponse, while the view takes a list of
 * BankCardInfo items.
 */
package com.miratia.client.thcommonui.api.channel.contract;

import com.miratia.app.ifinance.share.resp.config.ConfigCardResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.util.List;

public interface SupportBankListContact {
    interface SupportBankListActivityView{
        void showLoadingView();
        void dismissLoadingView();
        void setListViewData(List<BankCardInfo> data);
    }

    interface QuerySupportBankCardsCallBack{
        void onRequestStart();
        void onRequestFail();
        void onRequestSucceed(ConfigCardResponse response);
    }
}
