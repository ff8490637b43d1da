/*
 * Connects the phone-number entry screen to its interactor. Each public method starts an
 * interactor request with a callback: the view's loading indicator is shown when the request
 * starts, hidden when it finishes or fails, and then the result or failure goes to the matching
 * view method. The presenter holds only the view and interactor passed in, so the caller owns both
 * and decides when requests run.
 */
package com.miratia.client.thcommonui.api.risk.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.RegionRangeResp;
import com.miratia.client.thcommonui.api.risk.callback.FundPrivateCheckCodeInfoCallBack;
import com.miratia.client.thcommonui.api.risk.interactor.FundPrivateCheckCodeInfoInteractor;

public class FundPrivateCheckCodeInfoPresenter {

    private FundPrivateCheckCodeInfoCallBack.PhoneNOInputView mView;
    private FundPrivateCheckCodeInfoInteractor mInteractor;

    public FundPrivateCheckCodeInfoPresenter(FundPrivateCheckCodeInfoCallBack.PhoneNOInputView view, FundPrivateCheckCodeInfoInteractor interactor) {
        this.mView = view;
        this.mInteractor = interactor;
    }

    /**
     * Fetches the selectable regions and hands the raw response to the view, which decides whether
     * the list is usable.
     */
    public void queryRegionRange() {
        mInteractor.queryRegionRange(new FundPrivateCheckCodeInfoCallBack.RegionRangeCallBack() {
            @Override
            public void onStartRegionRange() {
                mView.showLoading();
            }

            @Override
            public void onFinishRegionRange(RegionRangeResp mdata) {
                // Loading is dismissed before the result is forwarded, so the indicator is already
                // gone when the view reacts, for example when the activity finishes itself in
                // saveCheckInfo.
                mView.dismissLoading();
                mView.queryRegionRange(mdata);
            }

            @Override
            public void onFailRegion() {
                mView.dismissLoading();
                mView.queryRegionRangeFail();
            }
        });
    }

    /**
     * The interactor takes the callback first and then phone, region and fund code, which are
     * passed through unchanged.
     */
    public void saveCheckInfo(String phoneNum, String region, String fundCode) {
        mInteractor.saveCheckInfo(new FundPrivateCheckCodeInfoCallBack.SaveCheckInfoCallBack() {
            @Override
            public void onStartCheckInfo() {
                mView.showLoading();
            }

            @Override
            public void onFinishCheckInfo(Response response) {
                mView.dismissLoading();
                mView.saveCheckInfo(response);
            }

            @Override
            public void onFailCheckInfo() {
                mView.dismissLoading();
                mView.saveCheckInfoFail();
            }
        },phoneNum,region,fundCode);
    }
}
