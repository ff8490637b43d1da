/*
 * Requests history records for a fund through the interactor and hands them to a
 * HuobiIncomeRatioView. On success, each record's income ratio is rewritten in place as the value
 * times 100, formatted to 4 decimals, and the list goes to setData. An empty list, a failed call
 * or any exception while handling the result leads to showNoData instead.
 */
package com.miratia.client.thcommonui.api.fundview.incomeratio.presenter;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thcommonui.api.fundview.incomeratio.contract.HuobiIncomeRatioContact;
import com.miratia.client.thcommonui.api.fundview.incomeratio.interactor.HuobiIncomeRatioInteractor;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

public class HuobiIncomeRatioPresenter {

    private HuobiIncomeRatioContact.HuobiIncomeRatioView mView;

    public HuobiIncomeRatioPresenter(HuobiIncomeRatioContact.HuobiIncomeRatioView iView){
        mView = iView;
    }

    private HuobiIncomeRatioInteractor mInteractor = new HuobiIncomeRatioInteractor();

    public void queryHistNav(String fundCode, int fundHisAggNavTypCod){
        // A null or empty fund code returns before any request, so the view is neither updated nor
        // told to show no data.
        if (StringUtils.isEmpty(fundCode))  return ;
        mInteractor.queryHistNav(new RpcCallbackAdapter<FundInfoResp>(){

            @Override
            public void onRpcStart() {
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean toasted) {
                try{
                    if (!ListUtils.isEmpty(result.getFundInfos())){
                        for (int i = 0; i < result.getFundInfos().size(); i++) {
                            // For example, a ratio string of "0.0123" is multiplied by "100" to
                            // give 1.23, then passed to getDecimalString with 4 decimal places.
                            // This changes the FundInfo objects of the response itself.
                            result.getFundInfos().get(i).setFundIncomeRatio(MathUtils.getDecimalString(MathUtils.mul(result.getFundInfos().get(i).getFundIncomeRatio(), "100"), 4));
                        }
                        mView.setData(result.getFundInfos());
                    }else{
                        mView.showNoData();
                    }
                }catch (Exception e){
                    mView.showNoData();
                    LoggerFactory.getTraceLogger().error("HuobiIncomeRatioPresenter", "queryHistNav : " + e.toString());
                }
            }

            @Override
            public void onRpcFail(String errorInfo) {
                mView.showNoData();
            }
        }, fundCode, fundHisAggNavTypCod);
    }
}
