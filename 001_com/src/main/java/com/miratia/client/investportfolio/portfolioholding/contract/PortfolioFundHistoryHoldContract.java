/*
 * Declares the view calls the history holdings screen receives: loading shown and hidden, the list
 * of past portfolios, a network failure, or an empty state.
 */
package com.miratia.client.investportfolio.portfolioholding.contract;

import com.miratia.app.ifinance.share.combine.prod.CombineHist;

import java.util.List;

/**
 * 组合历史持有: portfolios held before, with their total income.
 */
public interface PortfolioFundHistoryHoldContract {

    interface View {

        void showLoading();

        void dismissLoading();

        void showContent(List<CombineHist> combineHists);

        void showNetFail();

        void showEmpty();
    }
}
