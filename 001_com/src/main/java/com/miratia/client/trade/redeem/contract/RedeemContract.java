/*
 * Declares the callbacks that a redeem screen implements for RedeemPresenter. Beyond the private
 * fund sell set, it adds an error view and a trade password prompt.
 */
package com.miratia.client.trade.redeem.contract;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;

public interface RedeemContract {
    interface View {
        void showFundName(FundInfo fundInfo);

        void showTaxView(TransactionConfigResp transactionConfigResp);

        void showChannelView(AssetsChannel assetsChannel, AssetsInfo assetsInfo);

        void showLoading();

        void setRedeemTaxMinHoldVol(String redeemTaxMinHoldVol);

        void hideLoading();

        void setRedeemToDate(String redeemWalletText, String walletRedeemPaymentDateText, String redeemPaymentDateText);

        /**
         * RedeemPresenter calls this when the fund-info or channel query fails, but not when the
         * config query fails.
         */
        void showErrorView();

        void showTradePassword();
    }
}
