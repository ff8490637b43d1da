/*
 * Declares the callbacks the wallet page exposes to its presenter: header, card list and notice
 * content; loading, refresh and error states; buy and sell button enablement; and the outcome of a
 * buy or sell check.
 */
package com.miratia.client.property.monetary.contract;

import com.miratia.app.ifinance.share.wallet.MonetaryFundAssets;
import com.miratia.app.ifinance.share.wallet.WalletCard;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;

import java.util.List;

public interface MonetaryPropertyContract {
    interface View {
        void showHeaderView(MonetaryFundAssets monetaryFundAssets);

        void showList(List<WalletCard> cards);

        void showLoading();

        void hideLoading();

        void showNetErrorView();

        void showNoticeView(List<CommonNoticeViewBean> noticeViewBeans);

        void setRefreshing(boolean isRefresh);

        void setBuyEnable(boolean enable);

        void setSellEnable(boolean enable);

        /**
         * disableToast is empty unless buying is refused and a refusal message is available.
         */
        void onBuy(boolean enable, String disableToast);

        void onSell(boolean enable, String disableToast);

        void showContentView();
    }
}
