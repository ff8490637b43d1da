/*
 * Presenter for the freeze management screen: it sends manager-info and task-list requests through
 * the interactor, receives their events as the callback itself, and turns them into view calls.
 * The manager-info query uses the full-page loading and error views, while the task query uses the
 * lighter loading calls and shows a toast on failure. Separately, it queries fund info to learn
 * whether buying is open and caches the first fund entry and its income ratio.
 */
package com.miratia.client.directedinvest.fundfreeze.presenter;

import com.miratia.app.ifinance.share.freeze.resp.FreezeManagerResp;
import com.miratia.app.ifinance.share.freeze.resp.FreezeTasksResp;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.directedinvest.fundfreeze.contract.FundFreezeActivityContract;
import com.miratia.client.directedinvest.fundfreeze.interactor.FundFreezeActivityInteractor;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class FundFreezeActivityPresenter implements FundFreezeActivityContract.QueryFreezeManagerInfoCallBack,
        FundFreezeActivityContract.QueryFreezeTasksCallBack{
    /**
     * Check type that makes requestState report the buy state to the view; with any other value it
     * only refreshes the cached fund info and ratio.
     */
    public static final String CHECK_BUY_STATE = "check_buy_state";

    private FundFreezeActivityContract.FundFreezeActivityView mView;
    private FundFreezeActivityInteractor mFundFreezeActivityInteractor;
    private FundInfo mFundInfo;
    /**
     * Set only by a successful fund info query that returns at least one fund; null until then.
     */
    private String currentIncomeRatio;

    public FundFreezeActivityPresenter(FundFreezeActivityContract.FundFreezeActivityView view){
        mView = view;
        mFundFreezeActivityInteractor = new FundFreezeActivityInteractor();
    }

    public void queryFreezeManagerInfo(String fundCode){
        mFundFreezeActivityInteractor.queryFreezeManagerInfo(this,fundCode);
    }

    public void listFreezeTasks(String fundCode){
        mFundFreezeActivityInteractor.listFreezeTasks(this,fundCode);
    }

    public String getCurrentIncomeRatio(){
        return currentIncomeRatio;
    }

    @Override
    public void onQueryFreezeManagerInfoSuccess(FreezeManagerResp resp) {
        mView.dismissLoadingView();
        mView.setViewData(resp);
    }

    @Override
    public void onQueryFreezeManagerInfoStart() {
        mView.showLoadingView();
    }

    @Override
    public void onQueryFreezeManagerInfoFail() {
        mView.dismissLoadingView();
        mView.showErrorView();
    }

    @Override
    public void onQueryFreezeTasksSuccess(FreezeTasksResp resp) {
        mView.dismissLoading();
        mView.showFreezeTaskFragment(resp);
    }

    @Override
    public void onQueryFreezeTasksStart() {
        mView.showLoading();
    }

    @Override
    public void onQueryFreezeTasksFail() {
        mView.dismissLoading();
        // The toast always uses the view's network error string, since the failure callback
        // carries no code.
        ToastUtil.showMsg(mView.getNetErrorString());
    }

    /**
     * Only success is handled here; a failed call or an empty fund list leaves the cached fund and
     * ratio unchanged and sends nothing to the view.
     */
    public void requestState(String code, final String checkType) {
        ConfigManagerRpcService.queryFundInfo(code, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcSuccess(FundInfoResp result, boolean isFromIFundCache) {
                super.onRpcSuccess(result, isFromIFundCache);
                if (!ListUtils.isEmpty(result.fundInfos)){
                    mFundInfo = result.fundInfos.get(0);
                    TransPreInfo transPreInfo = mFundInfo.getTransPreInfo();
                    currentIncomeRatio =  mFundInfo.fundIncomeRatio;
                    // Buying counts as open only when applyFlag is exactly "1"; null or any other
                    // value counts as closed.
                    boolean isBuy = "1".equals(transPreInfo.applyFlag) ;
                    if (checkType.equals(CHECK_BUY_STATE)) {
                        // Example: applyFlag "0" with an applyToast gives onBuy(false, toast),
                        // while applyFlag "1" gives onBuy(true, "") even if a toast is set.
                        String content = (!isBuy && !StringUtils.isEmpty(transPreInfo.applyToast))
                                ? transPreInfo.applyToast : "";
                        mView.onBuy(isBuy, content);
                    }
                }
            }
        });
    }

    /**
     * Never returns null: before any successful query it creates an empty FundInfo and keeps it,
     * so callers get that object until requestState replaces it.
     */
    public FundInfo getFundInfo() {
        if (mFundInfo == null) {
            mFundInfo = new FundInfo();
        }
        return mFundInfo;
    }
}
