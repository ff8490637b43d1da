/*
 * Drives the condition-order detail screen. queryConditionOrderDetail asks the interactor for the
 * order and shows loading while it runs. On success it stores the returned order info and hands
 * it, with the transaction records, to the view; on failure it only hides loading. The request's
 * Disposable is registered with the base presenter through addDisposable.
 */
package com.miratia.client.directedinvest.condition.presenter;

import com.miratia.app.ifinance.share.resp.condition.ConditionOrderDetailResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.client.directedinvest.condition.contract.ConditionDetailContract;
import com.miratia.client.directedinvest.condition.interactor.ConditionDetailInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;

public class ConditionDetailPresenter extends ThBasePresenter {

    private ConditionDetailContract.View view;

    private ConditionDetailInteractor interactor;

    /**
     * Null until a query succeeds, so isBuyOrder returns false before then.
     */
    public ConditionOrderInfo conditionOrderInfo;

    public ConditionDetailPresenter(ConditionDetailContract.View view) {
        this.view = view;
        interactor = new ConditionDetailInteractor();
    }

    public boolean isBuyOrder() {
        return conditionOrderInfo != null && "conditionApply".equals(conditionOrderInfo.planType);
    }

    public void queryConditionOrderDetail(String orderId) {
        addDisposable(interactor.queryConditionOrderDetail(orderId, new ConditionDetailContract.Callback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(ConditionOrderDetailResp conditionOrderDetailResp) {
                view.dismissLoading();
                // Stored before the view is bound, so isBuyOrder already matches this response
                // when the view callbacks run.
                conditionOrderInfo = conditionOrderDetailResp.conditionOrderInfo;
                view.bindConditionInfo(conditionOrderDetailResp.conditionOrderInfo);
                view.bindActionList(conditionOrderDetailResp.transRecords);
            }

            @Override
            public void onRpcFail() {
                view.dismissLoading();
            }
        }));
    }
}
