/*
 * Turns on one-key buy for the current user through the interactor, showing loading while the
 * request runs.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.trade.contract.OneKeyBuyDialogContract;
import com.miratia.client.trade.trade.interactor.OneKeyBuyDialogInterActor;

public class OneKeyBuyDialogPresenter {

    private OneKeyBuyDialogInterActor mInterActor;
    private OneKeyBuyDialogContract.OneKeyBuyDialogView mView;

    public OneKeyBuyDialogPresenter(OneKeyBuyDialogContract.OneKeyBuyDialogView view) {
        this.mView = view;
        this.mInterActor = new OneKeyBuyDialogInterActor();
    }

    public void setOneKeyBuySts() {
        mInterActor.setOneKeyBuySts(new OneKeyBuyDialogContract.SetOneKeyBuyStsCallBack() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void ontRpcFail() {
                mView.dismissLoading();
            }

            @Override
            public void onRpcSuccess(Response response) {
                // On success, the stored user info is marked as opened and saved before the dialog
                // is told, so code that reads UserManager afterwards sees the new flag. A failure
                // changes only the loading state.
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                userInfo.setOpenOneKeyBuy(true);
                UserManager.getInstance().saveUserInfo(userInfo);
                mView.dismissLoading();
                mView.callBackOpenSuccess();
            }
        });
    }
}
