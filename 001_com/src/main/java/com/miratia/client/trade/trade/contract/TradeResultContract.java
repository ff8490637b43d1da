/*
 * The result page builds one step view per kind of trade, shows recommended funds, and offers
 * sharing. It also drives cancelling a deal through enable, availability and outcome states.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.CancelResult;

import java.util.List;

/**
 * 交易结果 (earlier version of traderesult.contract.TradeResultContract): the result page builds
 * its step view per kind of trade and offers cancelling the deal.
 */
public interface TradeResultContract {

    interface View {
        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * Each init method builds the steps for one kind of trade; the caller picks the one that
         * matches.
         */
        void initSubscribeView();

        void initAMTView();

        void initPrivateAMTView();

        void initFastRedeemVolView();

        void initPrivateVolView();

        void initNotPortFolioVolView();

        void initSmartMoneyAnd28WheeledVOLView();

        void initDebtVolView();

        void initSalaryPlusVolView();

        void showRecommendFunds(List<FundInfo> fundInfoList);

        /**
         * The parameter is named visible but controls whether cancelling is enabled.
         */
        void setCancelDealEnable(boolean visible);

        void showCancelDealAvailable();

        void showCancelDealUnavailable();

        /**
         * Success passes the CancelResult; failure passes nothing.
         */
        void showCancelDealSucceed(CancelResult cancelResult);

        void showCancelDealFailed();

        void showShare(FundInfo fundInfo);
    }
}
