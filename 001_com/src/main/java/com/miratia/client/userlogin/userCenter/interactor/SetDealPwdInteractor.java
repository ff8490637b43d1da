/*
 * Sets, resets or changes the transaction password over TransRpcService, and each method reports
 * to its own SetDealPwdContact callback and returns the Disposable for cancellation. Two of the
 * methods read the customer token from UserManager at call time, while the random-code reset uses
 * only ResetTransPwdParams. No override calls the adapter's super handlers, and success forwards
 * any response without a retCode check.
 */
package com.miratia.client.userlogin.userCenter.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.ResetTransPwdParams;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.userCenter.contract.SetDealPwdContact;

import io.reactivex.disposables.Disposable;

public class SetDealPwdInteractor {

    public Disposable setDealPwdByBankInfo(String newDealPwd, BankCardInfo bankCardInfo, SetDealPwdContact.SetDealPwdByBankInfoCallBack callBack) {
       // Resets using bank card details: the token, new password and BankCardInfo go to
       // resetDealPsw in that order, so getUserInfo() must return user info when this runs.
       return TransRpcService.resetDealPsw(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                callBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(Response response, boolean reported) {
                    callBack.onRequestSuccess(response);

            }

            @Override
            public void onRpcFail(String response) {
                // The failure message is discarded here and in the other two methods, since
                // onRequestFail takes no argument.
                callBack.onRequestFail();
            }
        },UserManager.getInstance().getUserInfo().custToken,newDealPwd,bankCardInfo);
    }

    public Disposable setDealPwdByRandomCode(ResetTransPwdParams resetTransPwdParams, SetDealPwdContact.SetDealPwdByRandomCodeCallBack callBack) {
       return TransRpcService.resetTransPassword(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                callBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(Response response, boolean reported) {
                    callBack.onRequestSuccess(response);
            }

            @Override
            public void onRpcFail(String response) {
                callBack.onRequestFail();
            }
        },resetTransPwdParams);
    }

    public Disposable setDealPwd(String oldDealPwd, String newDealPwd, SetDealPwdContact.SetDealPwdCallBack callBack) {
       // Changes the password by giving the old one, and the token, old password and new password
       // go to modifyDealPsw in that order.
       return TransRpcService.modifyDealPsw(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                callBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(Response response, boolean reported) {

                    callBack.onRequestSuccess(response);
            }

            @Override
            public void onRpcFail(String response) {
                callBack.onRequestFail();

            }
        },UserManager.getInstance().getUserInfo().custToken,oldDealPwd,newDealPwd);
    }
}
