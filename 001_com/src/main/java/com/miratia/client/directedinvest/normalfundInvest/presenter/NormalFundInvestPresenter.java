/*
 * Mediates between the screen and the interactor. queryInvestTrans starts the transaction query
 * with this presenter as the callback, and the callback methods turn the outcome into loading
 * changes, view data or toast messages. queryFundRiskLevel fetches fund info separately and stores
 * the first fund's risk level in a field, which getFundRiskLevel reads back. getFundName makes no
 * remote call.
 */
package com.miratia.client.directedinvest.normalfundInvest.presenter;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.app.ifinance.share.salary.InvestTransResp;
import com.miratia.client.directedinvest.normalfundInvest.contract.NormalFundInvestContract;
import com.miratia.client.directedinvest.normalfundInvest.interactor.NormalFundInvestInteractor;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class NormalFundInvestPresenter implements NormalFundInvestContract.QueryInvestTransCallback {
    private NormalFundInvestContract.NormalFundInvestActivityView mView;
    private NormalFundInvestInteractor mInteractor;
    /**
     * Stays 0 until a fund-info response with a non-empty list arrives, and is never reset between
     * queries.
     */
    private int fundRiskLevel;//基金风险等级
    public NormalFundInvestPresenter(NormalFundInvestContract.NormalFundInvestActivityView view) {
        mView = view;
        mInteractor = new NormalFundInvestInteractor();

    }

    /**
     * 查询基金定投关联的交易记录
     *
     * @param fundCode 基金代码
     */
    public void queryInvestTrans(String fundCode) {
        mInteractor.queryInvestTrans(fundCode, this);
    }


    @Override
    public void onQueryInvestTransExecuteStart() {
        mView.showLoading();
    }

    @Override
    public void onQueryInvestTransFinish(InvestTransResp result) {
        // Dismissed before branching so the loading indicator closes for both accepted and
        // rejected responses.
        mView.dismissLoading();
        // Only a non-null response whose retCode equals "000000" reaches the view. Any other
        // response shows its own retMsg if that is non-empty, and otherwise the view's generic
        // server error text.
        if (result != null && "000000".equals(result.retCode)) {
            mView.setViewData(result);
        } else {
            if (result != null && !StringUtils.isEmpty(result.retMsg)) {
                ToastUtil.showMsg(result.retMsg);
            } else {
                ToastUtil.showMsg(mView.getSeverError());
            }
        }
    }

    @Override
    public void onQueryInvestTransNetError() {
        mView.loadDataFail();
        ToastUtil.showMsg(mView.getNetError());
    }

    /**
     * 获取基金的风险等级
     * @param fundCode
     */
    public void queryFundRiskLevel(String fundCode){
        mInteractor.queryFundRiskLevel(fundCode, new RpcCallbackAdapter<FundInfoResp>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
            }

            @Override
            public void onRpcSuccess(FundInfoResp fundInfoResp, boolean isCache) {
                super.onRpcSuccess(fundInfoResp, isCache);
                // Only the first FundInfo is used; an empty list leaves the previous level
                // unchanged.
                if(!ListUtils.isEmpty(fundInfoResp.fundInfos)){
                    FundInfo fundInfo = fundInfoResp.fundInfos.get(0);
                    fundRiskLevel= DataConvertUtils.stringToInt(fundInfo.getFundRiskLevel());
                }

            }

            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
            }
        });
    }
    /**
     * Returns 0 if called before the asynchronous response arrives, or if no response has carried
     * any fund entries.
     */
    public int getFundRiskLevel() {
        return fundRiskLevel;
    }

    /**
     * 获取基金名称
     *
     * @param result
     * @param fundCode
     * @return
     */
    public String getFundName(InvestPlanResult result, String fundCode) {
        // The name falls back in order: the plan result's name, then a lookup by fund code, then
        // "". For example, a null result with a lookup that returns null gives "".
        String fundName = "";
        if (result != null) {
            fundName = result.getFundName();
        }
        if (StringUtils.isEmpty(fundName)) {
            fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode);
        }
        if (fundName == null) {
            fundName = "";
        }
        return fundName;
    }

}
