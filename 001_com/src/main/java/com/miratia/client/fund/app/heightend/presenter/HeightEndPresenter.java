/*
 * Loads the private-fund home page: it passes the banners to the view and flattens the grouped
 * funds into one list of title rows, each followed by its funds. The refresh indicator shows while
 * the call runs and is dismissed on both success and failure.
 */
package com.miratia.client.fund.app.heightend.presenter;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.fund.app.heightend.FundPrivateItem;
import com.miratia.client.fund.app.heightend.contract.HeightEndContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HeightEndPresenter extends ThBasePresenter {

    private HeightEndContract.View mView;

    public HeightEndPresenter(HeightEndContract.View view) {
        this.mView = view;
    }

    public void requestFundPrivate() {
        addDisposable(FundManagerRpcService.queryPrivateFundHomepageInfo(new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showRefresh();
            }

            @Override
            public void onRpcSuccess(FundInfoResp fundInfoResp, boolean z) {
                super.onRpcSuccess(fundInfoResp, z);
                mView.dismissRefresh();
                // Banners are set before the fund check, so they still update when the fund list
                // is empty.
                mView.setBannerData(fundInfoResp.banners);
                if (!ListUtils.isEmpty(fundInfoResp.fundInfos)) {
                    List<FundPrivateItem> dataList = new ArrayList<>();
                    for (FundInfo fundInfo : fundInfoResp.fundInfos) {
                        // A group with no sub-funds adds nothing, not even a title. For example,
                        // groups with [a, b] and [] give [title 1, a, b]. If every group is empty,
                        // setRecyclerViewData receives an empty list instead of showNoData being
                        // called.
                        if (!ListUtils.isEmpty(fundInfo.getFundInfoList())) {
                            // 11: group title item, 12: fund item within the group
                            dataList.add(new FundPrivateItem(11, fundInfo));
                            for (FundInfo subInfo : fundInfo.getFundInfoList()) {
                                dataList.add(new FundPrivateItem(12, subInfo));
                            }
                        }
                    }
                    mView.setRecyclerViewData(dataList);
                } else {
                    mView.showNoData();
                }
            }

            @Override
            public void onRpcFail(String errorInfo) {
                super.onRpcFail(errorInfo);
                mView.dismissRefresh();
                // The refresh indicator is dismissed before the error state is shown.
                mView.showNetError();
            }
        }));
    }

}
