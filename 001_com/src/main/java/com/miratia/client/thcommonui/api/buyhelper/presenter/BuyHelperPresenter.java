/*
 * Decides whether the user may go on to buy a fund or a portfolio, by querying the backend through
 * FundTradePreInteractor and passing the answer to the view. Both requests show loading when the
 * call starts and dismiss it on success or failure, and a failure's message is shown as a toast.
 * On success, the applyFlag of TransPreInfo decides the outcome. The value "1" opens the matching
 * buy page; any other value, including null, shows applyToast instead.
 */
package com.miratia.client.thcommonui.api.buyhelper.presenter;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.buyhelper.contract.FundTradePreContract;
import com.miratia.client.thcommonui.api.buyhelper.interactor.FundTradePreInteractor;
import com.miratia.client.thutils.api.ListUtils;

public class BuyHelperPresenter extends ThBasePresenter {
    private final FundTradePreContract.View view;
    private final FundTradePreInteractor interactor;

    public BuyHelperPresenter(FundTradePreContract.View view) {
        this.view = view;
        this.interactor = new FundTradePreInteractor();
    }

    /**
     * Only the first entry of fundInfos is used. If the list is empty, that entry is null, or it
     * has no TransPreInfo, loading is dismissed and nothing further is shown.
     */
    public void requestFundInfo(String fundCode) {
        interactor.queryFundInfo(fundCode, new FundTradePreContract.FundInfoCallback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(FundInfoResp resp) {
                view.dismissLoading();
                if (!ListUtils.isEmpty(resp.fundInfos)) {
                    FundInfo fundInfo = resp.fundInfos.get(0);
                    if (fundInfo != null) {
                        TransPreInfo transPreInfo = fundInfo.getTransPreInfo();
                        if (transPreInfo != null) {
                            // The constant is compared first, so a null applyFlag falls to the
                            // else branch instead of throwing.
                            if ("1".equals(transPreInfo.applyFlag)) {
                                view.goBuyFund(fundInfo);
                            } else {
                                view.showCanNotBuyToast(transPreInfo.applyToast);
                            }
                        }
                    }
                }
            }

            @Override
            public void onRpcFail(String pErrorMSG) {
                view.dismissLoading();
                view.showToast(pErrorMSG);
            }
        });
    }

    /**
     * Expects resp itself to be non-null; only its transPreInfo is checked, and a null one ends
     * with loading dismissed and nothing shown.
     */
    public void requestPortfolioInfo(String fundCode) {
        interactor.queryPortfolioInfo(fundCode, new FundTradePreContract.PortfolioInfoCallback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(TransPreResp resp) {
                view.dismissLoading();
                TransPreInfo transPreInfo = resp.transPreInfo;
                if (transPreInfo != null) {
                    if ("1".equals(transPreInfo.applyFlag)) {
                        view.goBuyPortfolio(transPreInfo);
                    } else {
                        view.showCanNotBuyToast(transPreInfo.applyToast);
                    }
                }
            }

            @Override
            public void onRpcFail(String pErrorMSG) {
                view.dismissLoading();
                view.showToast(pErrorMSG);
            }
        });
    }
}
