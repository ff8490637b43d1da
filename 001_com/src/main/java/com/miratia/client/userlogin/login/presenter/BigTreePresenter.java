/*
 * Sits between the activity's view interface and BigTreeInterator. It forwards input to the
 * interactor with itself as the callback, and maps each callback one to one onto a view method.
 */
package com.miratia.client.userlogin.login.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.ValidateResp;
import com.miratia.client.userlogin.login.contract.BigTreeContract;
import com.miratia.client.userlogin.login.interactor.BigTreeInterator;

public class BigTreePresenter implements BigTreeContract.ValidateIdentity {
    private BigTreeInterator interator;
    private BigTreeContract.ValidateIdentivyView view;

    public BigTreePresenter (BigTreeInterator interator, BigTreeContract.ValidateIdentivyView view){
        this.interator = interator;
        this.view = view;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    /**
     * 大树验证身份
     * @param certificateNo
     * @param transPwd
     */
    public void validateIdentity(String certificateNo,String transPwd){
        // Passing this makes the three overrides below receive the RPC events for this request.
        interator.validateIdentity(this,certificateNo,transPwd);
    }

    @Override
    public void onStart() {
        view.onStartValidateIndentivy();
    }

    /**
     * Called on both success and failure, so the view's finish handler is the one place where
     * loading must end.
     */
    @Override
    public void onValidationFinish() {
        view.onValidateIndentityFinish();
    }

    @Override
    public void onValidation(ValidateResp resp) {
        view.onValidateIdentity(resp);
    }
}
