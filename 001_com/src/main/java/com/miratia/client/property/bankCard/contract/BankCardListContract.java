/*
 * View shows a fetched card list and a loading state; CallBack reports the start, the card list,
 * or a failure without a message.
 */
package com.miratia.client.property.bankCard.contract;

import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.util.List;

public interface BankCardListContract {
    interface View {
        void bindBankCards(List<BankCardInfo> bankCards);


        void showLoading();


        void dismissLoading();

    }

    interface CallBack {

        void onRpcStart();

        void onRpcSuccess(List<BankCardInfo> bankCards);

        void onRpcFail();
    }
}
