/*
 * Requests history records for a fund through the shared interactor and shows at most seven of
 * them on a HuobiIncomeUnitView. The records are copied in reverse order, then cut to the first
 * seven, so the view gets the last seven items of the server's list, newest-listed first. An empty
 * list, a failed call or an exception leads to showNoData.
 */
package com.miratia.client.thcommonui.api.fundview.incomeratio.presenter;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thcommonui.api.fundview.incomeratio.contract.HuobiIncomeRatioContact;
import com.miratia.client.thcommonui.api.fundview.incomeratio.interactor.HuobiIncomeRatioInteractor;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HuobiIncomeUnitPresenter {

    private HuobiIncomeRatioContact.HuobiIncomeUnitView mView;

    public HuobiIncomeUnitPresenter(HuobiIncomeRatioContact.HuobiIncomeUnitView iView){
        mView = iView;
    }

    private HuobiIncomeRatioInteractor mInteractor = new HuobiIncomeRatioInteractor();

    public void queryHistNav(String fundCode, int fundHisSubsTyp){
        // A null or empty fund code returns without a request or any view update.
        if (StringUtils.isEmpty(fundCode))  return ;
        mInteractor.queryHistNav(new RpcCallbackAdapter<FundInfoResp>(){

            @Override
            public void onRpcStart() {
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean toasted) {
                try{
                    if (!ListUtils.isEmpty(result.getFundInfos())){
                        List<FundInfo> fundInfoList = new ArrayList<>();
                        // Copies the records in reverse. With ten records A to J, the copy runs J,
                        // I, H and so on down to A; the response list is not changed.
                        for (int i = result.getFundInfos().size() - 1; i >= 0; i--) {
                            fundInfoList.add(result.getFundInfos().get(i));
                        }
                        // Continuing the example, the cut keeps J, I, H, G, F, E, D. subList
                        // returns a view of the new copy, not a separate list.
                        if (fundInfoList.size() > 7){
                            fundInfoList = fundInfoList.subList(0, 7);
                        }
                        mView.setData(fundInfoList);
                    }else{
                        mView.showNoData();
                    }
                }catch (Exception e){
                    // A null result or any other exception here shows no data and logs the error
                    // text.
                    mView.showNoData();
                    LoggerFactory.getTraceLogger().error("HuobiIncomeUnitPresenter", "queryHistNav : " + e.toString());
                }
            }

            @Override
            public void onRpcFail(String errorInfo) {
                // Any RPC failure shows the empty state; errorInfo is ignored.
                mView.showNoData();
            }


        }, fundCode, fundHisSubsTyp);
    }
}
