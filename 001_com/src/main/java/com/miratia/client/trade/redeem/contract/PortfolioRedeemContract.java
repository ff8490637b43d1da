/*
 * Declares the callbacks that a portfolio redeem screen implements so that
 * PortfolioRedeemPresenter can drive it. They cover loading and error state, the portfolio,
 * channel and tax panels, the choices for percentage input, and three redeem-to-date texts.
 */
package com.miratia.client.trade.redeem.contract;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;
import com.miratia.app.ifinance.share.trans.TransPreInfo;

import java.util.List;

public interface PortfolioRedeemContract {
    interface View {
        void showPortfolioView(TransPreInfo transPreInfo);

        void showChannelView(AssetsChannel assetsChannel, AssetsInfo assetsInfo);

        void showTaxView(TransactionConfigResp transactionConfigResp);

        void showLoading();

        void showErrorView();

        void hideLoading();

        void setPercentInputView(List<RedeemPercentInfo> percentInfos);

        /**
         * PortfolioRedeemPresenter fills these from one transaction config response, in this
         * order: wallet text, wallet payment date, then payment date.
         */
        void setRedeemToDate(String redeemWalletText, String walletRedeemPaymentDateText, String redeemPaymentDateText);
    }
}
