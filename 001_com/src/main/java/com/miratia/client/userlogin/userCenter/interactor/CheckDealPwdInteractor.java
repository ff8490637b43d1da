/*
 * Verifies a transaction password over RPC and turns the raw Response into either a success or a
 * failure message for a CheckDealPwdContact callback, returning the Disposable so the caller can
 * cancel.
 */
package com.miratia.client.userlogin.userCenter.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.userlogin.userCenter.contract.CheckDealPwdContact;

import io.reactivex.disposables.Disposable;

public class CheckDealPwdInteractor {

    public Disposable verifyTransPassword(String transPwd, CheckDealPwdContact.CheckDealPwdCallBack callBack){

       return  TransRpcService.verifyTransPassword(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                callBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(Response response, boolean reported) {
                // Only retCode "000000" reaches onRequestSuccess, and otherwise the message is
                // picked in the order retAlert, then retMsg, then "" for a null response. For
                // example, retAlert null with retMsg "Wrong password" gives onRequestFail("Wrong
                // password").
                if (response != null && "000000".equals(response.retCode)) {
                                        callBack.onRequestSuccess(response);
                } else if (response != null && response.retAlert != null) {
                    callBack.onRequestFail(response.retAlert);
                } else if (response != null) {
                    callBack.onRequestFail(response.retMsg);
                } else {
                    callBack.onRequestFail("");
                }
            }

            @Override
            public void onRpcFail(String response) {
                callBack.onRequestFail(response);
            }

            // Returns false from the adapter's useDefaultHandle hook, so the outcome is settled by
            // the branches above.
            @Override
            public boolean useDefaultHandle() {
                return false;
            }

        },transPwd);
    }
}
