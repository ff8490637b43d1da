/*
 * Leads the user toward creating a condition buy order. checkUserConditionSts asks the backend
 * whether the user may use condition orders and, on success, calls goAfterCheckStatus.
 * requestFundInfo loads the fund and hands it to goCreateConditionBuyOrder. Both show loading at
 * RPC start and dismiss it on success or failure, and failure messages are not shown to the user.
 */
package com.miratia.client.thcommonui.api.buyhelper.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.buyhelper.contract.ConditionPreContract;
import com.miratia.client.thcommonui.api.buyhelper.interactor.ConditionPreInteractor;
import com.miratia.client.thutils.api.ListUtils;

public class ConditionPrePresenter extends ThBasePresenter {
    private final ConditionPreContract.View view;
    private final ConditionPreInteractor interactor;

    public ConditionPrePresenter(ConditionPreContract.View view) {
        this.view = view;
        this.interactor = new ConditionPreInteractor();
    }

    public void checkUserConditionSts(String fundCode) {
        interactor.checkUserConditionSts(fundCode, new ConditionPreContract.ConditionPreCallback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            // Any successful response counts as passing, since the Response contents are not
            // inspected.
            @Override
            public void onRpcSuccess(Response pResultCode) {
                view.dismissLoading();
                view.goAfterCheckStatus();
            }

            @Override
            public void onRpcFail(String pErrorMSG) {
                view.dismissLoading();
            }

            // Only the code checked below reaches the view; every other business error is ignored
            // on this path.
            @Override
            public void onBusinessError(int pErrorCode) {
                // business error code for a user limited from condition orders
                if (20001004 == pErrorCode) {
                    view.showConditionLimitAlert();
                }
            }
        });
    }

    public void requestFundInfo(String fundCode) {
        interactor.queryFundInfo(fundCode, new ConditionPreContract.FundInfoCallback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(FundInfoResp resp) {
                view.dismissLoading();
                if (!ListUtils.isEmpty(resp.fundInfos)) {
                    FundInfo fundInfo = resp.fundInfos.get(0);
                    // A fund without TransPreInfo is not passed on, but applyFlag is not consulted
                    // here, unlike the direct buy path in BuyHelperPresenter.
                    if (fundInfo != null && fundInfo.getTransPreInfo() != null) {
                        view.goCreateConditionBuyOrder(fundInfo);
                    }
                }
            }

            @Override
            public void onRpcFail(String pErrorMSG) {
                view.dismissLoading();
            }
        });
    }
}
