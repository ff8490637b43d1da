/*
 * Groups the callbacks of a payment channel flow. One interface reports the stages of a bank card
 * request and another reports a Yeb asset query. The View receives loading, error, list refresh,
 * asset and selection updates.
 */
package com.miratia.client.thcommonui.api.channel.contract;

import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.util.List;

public interface ChannelContract {
    interface OnRequestBankCardCallBack {
        void onRequestFailed(String s);

        void onRequestNetError(String s);

        void onRequestStart();

        void onRequestSucceed(List<BankCardInfo> bankCardListResponse);
    }

    interface OnRequestYEBAssetsCallBack {
        void onRequestSucceed(double assets);

        void onRequestFailed(String s);
    }

    interface View {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void toastError(String msg);

        void refreshList(BankCardInfo selectedChannelInfo, List<BankCardInfo> bankCards);

        void refreshYebAssets(double assets);

        void selectedChannel(BankCardInfo channelInfo);

    }
}
