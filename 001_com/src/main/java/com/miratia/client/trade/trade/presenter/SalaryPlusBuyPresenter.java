/*
 * Queries purchase prerequisites for a fund through the same QueryTransPreInteractor and contract
 * as the portfolio presenter, but keeps no result. Start shows loading and failure dismisses it. A
 * TransPreInfo success goes to handleApplyPre, and a TransactionConfigResp success is ignored.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.trade.trade.contract.PortfolioApplyPreContract;
import com.miratia.client.trade.trade.interactor.QueryTransPreInteractor;

public class SalaryPlusBuyPresenter {
    private QueryTransPreInteractor queryTransPreInteractor = new QueryTransPreInteractor();

    private PortfolioApplyPreContract.View view;

    public SalaryPlusBuyPresenter(PortfolioApplyPreContract.View v) {
        this.view = v;
    }

    public void queryApplyPre(String fundCode) {
        queryTransPreInteractor.queryApplyPre(fundCode, new PortfolioApplyPreContract.QueryApplyPreCallback() {
            @Override
            public void onQueryApplyPreStart() {
                view.showLoading();
            }

            @Override
            public void onQueryApplyPreSuccess(TransPreInfo transPreInfo) {
                handleApplyPre(transPreInfo);
            }

            @Override
            public void onQueryApplyPreSuccess(TransactionConfigResp transactionConfigResp) {

            }

            @Override
            public void onQueryApplyPreFail() {
                // Failure only dismisses loading and shows no error view.
                view.dismissLoading();
            }
        });
    }

    private void handleApplyPre(TransPreInfo transPreInfo) {

    }

}
