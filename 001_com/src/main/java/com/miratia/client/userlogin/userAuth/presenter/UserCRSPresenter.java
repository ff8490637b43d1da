/*
 * Submits the authentication parameters, bank card, name and ID number in one interactor call and
 * reports the outcome to the view.
 */
package com.miratia.client.userlogin.userAuth.presenter;

import com.miratia.app.ifinance.share.auth.AuthParams;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.userlogin.userAuth.contract.UserCrsContract;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;

/**
 * Description: 信息录入Presenter
 */

public class UserCRSPresenter {
    private UserCrsContract.View view;
    private UserInfoInteractor interactor;

    public UserCRSPresenter(UserCrsContract.View view, UserInfoInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Loading is shown on RPC start and hidden on success or failure. On failure only the
     * indicator is hidden and no failure method on the view is called. The empty completion
     * callback changes nothing.
     */
    public void authAddCardAndCRS(AuthParams params,BankCardInfo bankCardInfo,String name,String idCard) {
        interactor.authAddCardAndCRS(params,bankCardInfo, name,idCard, new UserCrsContract.AuthAddCardAndCRSCallback() {
            @Override
            public void onSuccess(BankCardInfo bankCardInfo, boolean hasDealPsw) {
                // The view receives the card and the hasDealPsw flag before the indicator is
                // hidden.
                view.onAuthAddCardAndCRSSuccess(bankCardInfo, hasDealPsw);
                view.dismissLoading();
            }

            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcFail() {
                view.dismissLoading();
            }

            @Override
            public void onRpcCompleted() {

            }
        });
    }
}
