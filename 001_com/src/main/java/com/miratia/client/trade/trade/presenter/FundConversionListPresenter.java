/*
 * Loads the funds that a given fund can be converted into and gives the view one combined list:
 * the interactor's money list first, then its other list behind a marker entry. Each query shows a
 * refreshing state that ends on success or failure.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.trade.contract.FundConversionListContract;
import com.miratia.client.trade.trade.interactor.FundConversionListInteractor;

import java.util.ArrayList;
import java.util.List;

public class FundConversionListPresenter {
    private FundConversionListContract.View mView;
    private FundConversionListInteractor mInteractor;

    public FundConversionListPresenter(FundConversionListContract.View view) {
        this.mView = view;
        this.mInteractor = new FundConversionListInteractor();
    }

    public void queryFundList(String fundCode, String conversionType) {
        // Both arguments are required; if either is empty nothing happens, not even the refreshing
        // indicator.
        if (StringUtils.isEmpty(fundCode) || StringUtils.isEmpty(conversionType)) {
            return;
        }

        mView.refreshing(true);
        mInteractor.queryFundConversionList(fundCode, conversionType, new FundConversionListContract.OnQueryFundConversionListCallBack() {
            @Override
            public void onFailed(String failedMessage) {
                mView.refreshing(false);
                mView.showNetErrorView();
            }

            @Override
            public void onSucceed(List<FundInfo> moneyList, List<FundInfo> otherList) {
                mView.refreshing(false);

                if (ListUtils.isEmpty(moneyList) && ListUtils.isEmpty(otherList)) {
                    mView.showEmptyView();
                } else {

                    // Example: money [M1] and other [O1, O2] give [M1, marker, O1, O2]. An empty
                    // money list with other [O1] calls setAllMoneyFund and gives [marker, O1].
                    List<FundInfo> fundInfoList = new ArrayList<>();
                    if (!ListUtils.isEmpty(moneyList)) {
                        fundInfoList.addAll(moneyList);
                    } else {
                        mView.setAllMoneyFund();
                    }
                    if (!ListUtils.isEmpty(otherList)) {
                        // The marker is a FundInfo whose only set field is the fund code "-100",
                        // placed where the other group begins.
                        FundInfo otherItem = new FundInfo();
                        otherItem.setFundCode("-100");
                        fundInfoList.add(otherItem);
                        fundInfoList.addAll(otherList);
                    }
                    mView.refreshListView(fundInfoList);
                }
            }
        });
    }

}
