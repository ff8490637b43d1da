/*
 * Loads purchase prerequisites for a portfolio product and sends them to an optional subscriber
 * and to the view. On a TransPreInfo success it stores the result and notifies the subscriber. It
 * then renders the minimum amount, the info itself and the auto-convert switch. A
 * TransactionConfigResp success is only forwarded to the subscriber.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.trade.trade.contract.PortfolioApplyPreContract;
import com.miratia.client.trade.trade.interactor.QueryTransPreInteractor;

public class PortfolioApplyPrePresenter {
    /**
     * Last prerequisite info received; null until a query succeeds.
     */
    public TransPreInfo transPreInfo;
    private QueryTransPreInteractor queryTransPreInteractor = new QueryTransPreInteractor();

    private PortfolioApplyPreContract.View view;

    public PortfolioApplyPrePresenter(PortfolioApplyPreContract.View v) {
        this.view = v;
    }

    public void queryApplyPre(String productCode, final PortfolioApplyPreContract.PortfolioApplyPreSubscriber subscriber) {
        queryTransPreInteractor.queryApplyPre(productCode, new PortfolioApplyPreContract.QueryApplyPreCallback() {
            @Override
            public void onQueryApplyPreStart() {
                view.showLoading();
            }

            @Override
            public void onQueryApplyPreSuccess(TransPreInfo transPreInfo) {
                view.dismissLoading();
                // Qualified with the outer class because the callback parameter has the same name.
                PortfolioApplyPrePresenter.this.transPreInfo = transPreInfo;
                if (subscriber != null) {
                    subscriber.onSubscribe(transPreInfo);
                }
                handleApplyPre(transPreInfo);
            }

            @Override
            public void onQueryApplyPreSuccess(TransactionConfigResp transactionConfigResp) {
                if (subscriber != null) {
                    subscriber.onSubscribe(transactionConfigResp);
                }
            }

            @Override
            public void onQueryApplyPreFail() {
                view.dismissLoading();
                view.showError();
            }
        });
    }

    private void handleApplyPre(TransPreInfo transPreInfo) {
        // Converts the raw portfolioApplyMinAmt string to a double and back, so the view receives
        // MathUtils' decimal formatting rather than the server text.
        String minBuyAmt = MathUtils.getDecimalString(MathUtils.getDecimalDouble(transPreInfo.portfolioApplyMinAmt));
        view.showMinBuyAmount(minBuyAmt);
        view.bindTransPreInfo(transPreInfo);
        // Only exactly "1" turns auto-convert on.
        boolean autoConvert = "1".equals(transPreInfo.autoConvertGZB);
        view.bindConvert(autoConvert);
    }
}
