/*
 * Declares what a bank card picker view must show: a title, a description, an icon, enabled or
 * disabled state, an add view, the selected card and Yeb assets.
 */
package com.miratia.client.thcommonui.api.channel.contract;

import com.miratia.app.ifinance.share.user.BankCardInfo;

public interface BankCardPickerContract {
    interface View{
        void showErrorView();
        void showDisableState();
        void showEnableState();
        void showTitle(String title);
        void showDes(String des);
        void showIco(String url);
        void showAddView();
        void dissmissAddView();

        void bindSelectBankCard(BankCardInfo bankCardInfo);
        void onQueryYebAssets(double yebAssets);
    }
}
