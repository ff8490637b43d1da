/*
 * Requests the list of fund types and hands the key/value pairs to the view, which builds the tabs
 * from them. The loading indicator is shown when the call starts and hidden on both success and
 * failure.
 */
package com.miratia.client.fund.app.heightend.presenter;

import com.miratia.app.ifinance.share.resp.KeyValueResp;
import com.miratia.client.fund.app.heightend.contract.HeightEndFundContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thutils.api.ListUtils;

public class HeightEndFundPresenter extends ThBasePresenter {

    private HeightEndFundContract.View mView;

    public HeightEndFundPresenter(HeightEndFundContract.View view) {
        this.mView = view;
    }

    public void requestProductType() {
        addDisposable(FundManagerRpcService.queryAllFundTypeByType(new RpcCallbackAdapter<KeyValueResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcFail(String errorInfo) {
                super.onRpcFail(errorInfo);
                mView.showNetErrorView();
                mView.hideLoading();
            }

            @Override
            public void onRpcSuccess(KeyValueResp keyValueResp, boolean z) {
                super.onRpcSuccess(keyValueResp, z);
                mView.hideLoading();
                // A null response or an empty pair list is shown as a network error, since there
                // would be no tabs to build.
                if (keyValueResp == null || ListUtils.isEmpty(keyValueResp.keyValuePairs)){
                    mView.showNetErrorView();
                } else{
                    mView.showContentView(keyValueResp.keyValuePairs);
                }
            }
        }, "5"));
    }
}
