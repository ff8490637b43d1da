/*
 * Drives the trade-password setting screen. Each public method starts one request through
 * SetDealPwdInteractor and hands the returned handle to addDisposable. The four entry points
 * differ only in how the request is built: bank card info, bank id, random code, or two typed
 * passwords. All four share the same callback handling. On success, the cached user's setTpwdFlag
 * is set to "1" and saved, event code 1029 is posted on both EventBusUtils and THBusinessBus, and
 * then the view is told. On failure, only the loading indicator is removed.
 */
package com.miratia.client.userlogin.userCenter.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.ResetTransPwdParams;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.userCenter.contract.SetDealPwdContact;
import com.miratia.client.userlogin.userCenter.interactor.SetDealPwdInteractor;

public class SetDealPwdPresenter extends ThBasePresenter  {

    /**
     * Every callback below calls into this view with no null check, so it is used for as long as
     * any request is outstanding.
     */
    private SetDealPwdContact.SetDealPwdView mView;
    private SetDealPwdInteractor setDealPwdInteractor;

    public SetDealPwdPresenter(SetDealPwdContact.SetDealPwdView view){
        this.mView = view;
        setDealPwdInteractor = new SetDealPwdInteractor();
    }

    /**
     * Bank card path: the password and card info go to the interactor unchanged, with no params
     * object built here.
     */
    public void setDealPwdByBankInfo(String password, BankCardInfo info){
        addDisposable(setDealPwdInteractor.setDealPwdByBankInfo(password, info, new SetDealPwdContact.SetDealPwdByBankInfoCallBack() {
            @Override
            public void onRequestStart() {
                mView.showLoading();
            }

            @Override
            public void onRequestSuccess(Response response) {
                mView.dismissLoading();
                // The cached UserInfo is changed in place and written back through saveUserInfo,
                // so later reads of the user see the new flag.
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                userInfo.setTpwdFlag("1");
                UserManager.getInstance().saveUserInfo(userInfo);
                // The same event code goes out on both buses before the view is told, so listeners
                // on either one learn of the change first.
                EventBusUtils.post(1029);
                THBusinessBus.getInstance().post(1029);
                mView.setDealPwdSuccess();
            }

            @Override
            public void onRequestFail() {
                // Failure only hides the loading state; no message or error detail reaches the
                // view.
                mView.dismissLoading();
            }
        }));
    }

    /**
     * Fills only transPassword and bankId in ResetTransPwdParams. The params go through the
     * interactor's setDealPwdByRandomCode call, the same call the random-code path below uses.
     */
    public void setDealPwdByBankId(String password, String bankId){
        ResetTransPwdParams params = new ResetTransPwdParams();
        params.transPassword = password;
        params.bankId = bankId;
        addDisposable(setDealPwdInteractor.setDealPwdByRandomCode(params, new SetDealPwdContact.SetDealPwdByRandomCodeCallBack() {
            @Override
            public void onRequestStart() {
                mView.showLoading();
            }

            @Override
            public void onRequestSuccess(Response response) {
                mView.dismissLoading();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                userInfo.setTpwdFlag("1");
                UserManager.getInstance().saveUserInfo(userInfo);
                EventBusUtils.post(1029);
                THBusinessBus.getInstance().post(1029);
                mView.setDealPwdSuccess();
            }

            @Override
            public void onRequestFail() {
                mView.dismissLoading();
            }
        }));
    }

    /**
     * Same request shape as setDealPwdByBankId, but randomCode is set in place of bankId.
     */
    public void setDealPwdByRandomCode(String password, String code){
        ResetTransPwdParams params = new ResetTransPwdParams();
        params.transPassword = password;
        params.randomCode = code;
        addDisposable(setDealPwdInteractor.setDealPwdByRandomCode(params, new SetDealPwdContact.SetDealPwdByRandomCodeCallBack() {
            @Override
            public void onRequestStart() {
                mView.showLoading();
            }

            @Override
            public void onRequestSuccess(Response response) {
                mView.dismissLoading();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                userInfo.setTpwdFlag("1");
                UserManager.getInstance().saveUserInfo(userInfo);
                EventBusUtils.post(1029);
                THBusinessBus.getInstance().post(1029);
                mView.setDealPwdSuccess();
            }

            @Override
            public void onRequestFail() {
                mView.dismissLoading();
            }
        }));
    }
    /**
     * Both typed entries are passed to the interactor as given; this method does not compare them.
     */
    public void setDealPwd(String firstPwd, String secondPwd){
        addDisposable(setDealPwdInteractor.setDealPwd(firstPwd, secondPwd, new SetDealPwdContact.SetDealPwdCallBack() {
            @Override
            public void onRequestStart() {
                mView.showLoading();
            }

            @Override
            public void onRequestSuccess(Response response) {
                mView.dismissLoading();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                userInfo.setTpwdFlag("1");
                UserManager.getInstance().saveUserInfo(userInfo);
                EventBusUtils.post(1029);
                THBusinessBus.getInstance().post(1029);
                mView.setDealPwdSuccess();
            }

            @Override
            public void onRequestFail() {
                mView.dismissLoading();
            }
        }));
    }
}
