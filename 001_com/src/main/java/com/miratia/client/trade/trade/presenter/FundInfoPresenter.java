/*
 * Fetches one fund's details and pushes its name, purchase limits and smart-subscription
 * availability to the view. It keeps the fund and a status string, set by the caller, that decides
 * which limits apply. The query callback fills fundInfo and mSmartSubEnabled, notifies an optional
 * subscriber and then renders; the accessors read that state.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.trade.trade.contract.FundInfoContract;
import com.miratia.client.trade.trade.interactor.FundInfoInteractor;

public class FundInfoPresenter extends ThBasePresenter{

    public FundInfo fundInfo;
    /**
     * Status "1" counts as distributing; any other value, including this default, does not.
     */
    public String fundStatus = "0";
    public boolean mSmartSubEnabled;

    public FundInfoContract.FundInfoView view;
    public FundInfoInteractor interactor = new FundInfoInteractor();

    public FundInfoPresenter(FundInfoContract.FundInfoView view) {
        this.view = view;
    }

    public void queryFundInfo(final String fundCode, final boolean isPrivateFlag, final FundInfoContract.FundInfoSubscriber subscriber){
        queryFundInfo(fundCode,isPrivateFlag,subscriber,false);
    }

    public void queryFundInfo(final String fundCode, final boolean isPrivateFlag, final FundInfoContract.FundInfoSubscriber subscriber, boolean isSmartFlag){
        addDisposable(interactor.queryFundInfo(fundCode, new FundInfoContract.FundInfoCallback() {
            @Override
            public void onRpcSuccess(FundInfoResp resp) {
                // The subscriber is told first and receives null when the response lists no funds.
                fundInfo = resp.fundInfos.isEmpty() ? null : resp.fundInfos.get(0);
                if (subscriber != null) {
                    subscriber.onSubscribe(fundInfo);
                }

                // Enabled only when the flag is exactly "1"; a missing fund disables it.
                mSmartSubEnabled = fundInfo == null ? false : "1".equals(fundInfo.getSmartSubFlag());

                // setFundName reads fundInfo fields directly, so it runs only for a non-null first fund.
                if (fundInfo != null) {
                    setFundName(fundInfo);
                }
                setFundLimit(fundStatus, isPrivateFlag);

                view.smartSubEnabled(mSmartSubEnabled);
            }
        },isSmartFlag));
    }

    private void setFundName(FundInfo fundInfo) {
        view.showFundName(fundInfo.fundName + "(" + fundInfo.fundCode + ")");
    }

    private void setFundLimit(String fundStatus, boolean isPrivate) {
        String limitInfo = "";

        if(fundInfo != null){
            // Per-order and daily caps come from the apply fields unless the status is "1" and the
            // fund is not private, in which case the subscribe fields are used. For example,
            // status "0" uses applyPerMaxAmt and applyDayMaxAmt. With no fund, an empty string is
            // sent.
            limitInfo = !"1".equals(fundStatus) || isPrivate ? TradeInfoManager.getFundLimitInfo(fundInfo.applyPerMaxAmt,fundInfo.applyDayMaxAmt) : TradeInfoManager.getFundLimitInfo(fundInfo.subscribePerMax, fundInfo.subscribeDayMax);
        }

        view.showOrHideFundLimit(limitInfo);
    }

    /**
     * The value is only stored here; the shown limit is recomputed in the next query callback.
     */
    public void setFundStatus(String fundStatus) {
        this.fundStatus = fundStatus;
    }

    public String getFundStatus() {
        return fundStatus;
    }

    public boolean isDistribute() {
        return "1".equals(fundStatus);
    }

    /**
     * Needs both the distributing status and the flag from the last query.
     */
    public boolean isSmartSubEnabled(){
        return isDistribute() && mSmartSubEnabled;
    }

    public String getFundCode() {
        return fundInfo == null ? "" : fundInfo.fundCode;
    }
}
