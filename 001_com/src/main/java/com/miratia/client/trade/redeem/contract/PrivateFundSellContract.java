/*
 * Declares the callbacks that a private fund sell screen implements for PrivateFundSellPresenter:
 * fund name, minimum hold volume, tax and channel panels, loading state and redeem-to-date texts.
 * It has no error callback, so failures reach the screen only as a hidden loader or a null tax
 * config.
 */
package com.miratia.client.trade.redeem.contract;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;

public interface PrivateFundSellContract {
    interface View {
        void showFundName(FundInfo fundInfo);

        void showTaxView(TransactionConfigResp transactionConfigResp);

        void showChannelView(AssetsChannel assetsChannel, AssetsInfo assetsInfo);

        void showLoading();

        void setRedeemTaxMinHoldVol(String redeemTaxMinHoldVol);

        void hideLoading();

        void setRedeemToDate(String redeemWalletText, String walletRedeemPaymentDateText, String redeemPaymentDateText);
    }
}
