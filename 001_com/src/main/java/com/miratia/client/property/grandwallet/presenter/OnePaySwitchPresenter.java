/*
 * Drives the one-key buy switch screen. It asks the interactor to query or set the switch and
 * turns each lifecycle event into view calls. Loading is shown on start and dismissed before
 * either the result or the failure message is rendered.
 */
package com.miratia.client.property.grandwallet.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.client.property.grandwallet.contract.OnePaySwitchContract;
import com.miratia.client.property.grandwallet.interactor.OnePaySwitchInteractor;

public class OnePaySwitchPresenter {
    private OnePaySwitchContract.View mView;
    private OnePaySwitchInteractor mInteractor;

    public OnePaySwitchPresenter(OnePaySwitchContract.View mView, OnePaySwitchInteractor interactor) {
        this.mView = mView;
        this.mInteractor = interactor;
    }

    public void queryOneKeyBuySts() {
        mInteractor.queryOneKeyBuySts(new OnePaySwitchContract.CallBack() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            // Fills the screen from the response fields: the first line as the feature label,
            // lines two to four as the characteristics, then the agreement link; a null response
            // would throw here.
            @Override
            public void onRpcSuccess(OneKeyBuyResp resp) {
                mView.dismissLoading();
                mView.setCharacteristicLabel(resp.firstLineDesc);
                mView.setCharacterists(resp.secondLineDesc, resp.thirdLineDesc, resp.fourthLineDesc);
                mView.setAgreementUrl(resp.serviceAgreementAddr);

            }

            @Override
            public void onRpcFail(String retMsg) {
                mView.dismissLoading();
                mView.onRpcFail(retMsg);
            }
        });
    }

    /**
     * The checkbox state becomes the status string before the set request is sent; for example,
     * true gives "1" and false gives "0".
     */
    public void setOneKeyBuySts(boolean isChecked) {
        mInteractor.setOneKeyBuySts(new OnePaySwitchContract.CallBackOpen() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(Response response) {
                mView.dismissLoading();
                mView.openSuccess(response.retMsg);
            }

            @Override
            public void onRpcFail(String retMsg) {
                mView.dismissLoading();
                mView.onRpcFail(retMsg);
            }
        }, isChecked ? "1" : "0");
    }
}
