/*
 * Fetches one fund by code and pushes its name, minimum buy amount and limit text to the view. The
 * success callback keeps the first FundInfo in the fundInfo field and notifies the optional
 * subscriber first. The three view helpers then read that field. An empty fund list gives null,
 * shown as an empty name, a minimum of 0 and empty limit text.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.trade.trade.contract.FundInfoContract;
import com.miratia.client.trade.trade.interactor.FundInfoInteractor;

public class InvestFundInfoPresenter {

    public FundInfo fundInfo;
    public FundInfoInteractor interactor = new FundInfoInteractor();
    public FundInfoContract.InvestFundInfoView view;

    public InvestFundInfoPresenter(FundInfoContract.InvestFundInfoView view) {
        this.view = view;
    }

    public void queryFundInfo(String fundCode, final FundInfoContract.FundInfoSubscriber subscriber) {
        // Only the success case is handled here, so nothing in this presenter reacts to a failed
        // query.
        interactor.queryFundInfo(fundCode, new FundInfoContract.FundInfoCallback() {
                    @Override
                    public void onRpcSuccess(FundInfoResp result) {
                        // Only the first returned fund is kept; any further entries are ignored.
                        fundInfo = result.fundInfos.isEmpty() ? null : result.fundInfos.get(0);
                        if (null != subscriber) {
                            subscriber.onSubscribe(fundInfo);
                        }
                        showFundName(null != fundInfo ? fundInfo.fundName : "");
                        setBuyMinAmount();
                        setFundLimit();
                    }
                }, false

        );
    }

    private void showFundName(String fundName) {
        view.showFundName(fundName);
    }

    private void setBuyMinAmount() {
        // fixedMin is parsed as a double, with 0 when the fund or the field is missing, and
        // formatted by MathUtils.getDecimalString.
        double min = fundInfo != null && fundInfo.fixedMin != null ? Double.parseDouble(fundInfo.fixedMin) : 0;
        String minBuyAmount = MathUtils.getDecimalString(min);
        view.showMinBuyAmount(minBuyAmount);
    }

    private void setFundLimit() {
        String limitInfo = "";
        if (null != fundInfo) {
            // The limit text comes only from fixedMax. It stays "" when no fund was returned.
            limitInfo = TradeInfoManager.getInvestFundLimitInfo(fundInfo.fixedMax);
        }
        view.showOrHideFundLimit(limitInfo);
    }
}
