/*
 * Checks an ID card number and a trade password locally, encrypts the password and sends both
 * through UserRpcService.validateIdentity, then relays the RPC lifecycle to a
 * BigTreeContract.ValidateIdentity callback. The only state kept is the Context passed in, which
 * the input check helpers receive.
 */
package com.miratia.client.userlogin.login.interactor;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.ValidateResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.userlogin.login.contract.BigTreeContract;
import com.miratia.client.userlogin.utils.UserLoginInputCheckUtils;

public class BigTreeInterator {
    private Context context;
    public BigTreeInterator(Context context) {
        this.context = context;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 大树验证身份
     * @param transPwd
     */
    public void validateIdentity(final BigTreeContract.ValidateIdentity callback, String idCard, String transPwd){
        boolean checkIdentitye = UserLoginInputCheckUtils.checkIdentitye(context, idCard);
        // The && short-circuits, so the password is checked only when the ID passes; a bad ID
        // never reaches the second check.
        boolean checkUserPsw = checkIdentitye && UserLoginInputCheckUtils.checkUserPsw(context, transPwd);
        // On failed input the method returns before any RPC, so the callback gets no call at all
        // and no loading state starts.
        if(!checkIdentitye || !checkUserPsw){
            return;
        }
        // Only the encrypted form of transPwd goes into the request; idCard is sent as given.
        String finalPsw = H5DESUtils.encrytorStirng(transPwd);
        UserRpcService.validateIdentity(new RpcCallbackAdapter<ValidateResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callback.onStart();
            }

            @Override
            public void onRpcSuccess(ValidateResp validateResp, boolean isCache) {
                // Finish comes before the result, so the view ends its loading state before it
                // handles a response that may close or leave the screen.
                callback.onValidationFinish();
                callback.onValidation(validateResp);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // errorMsg is not passed on: the callback only hears that the call ended, and
                // onValidation is never called on failure.
                callback.onValidationFinish();

            }

            @Override
            public void onRpcCompleted() {

            }

            @Override
            public boolean useDefaultHandle() {
                return true;
            }

            @Override
            public boolean useDefaultToast() {
                return true;
            }
        }, idCard, finalPsw);
    }
}
