/*
 * Callback interfaces for the identity check flow. The interactor reports RPC start, result and
 * finish to ValidateIdentity, which the presenter implements, and the presenter forwards each one
 * to ValidateIdentivyView, which the activity implements. VerificationMobileMsg has the same
 * start, result and finish shape around a plain Response.
 */
package com.miratia.client.userlogin.login.contract;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.ValidateResp;

public interface BigTreeContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface ValidateIdentity {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onStart();
        void onValidation(ValidateResp resp);
        void onValidationFinish();
    }

    interface VerificationMobileMsg {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onStart();
        void onVerification(Response response);
        void onFinish();
    }

    interface ValidateIdentivyView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onStartValidateIndentivy();
        void onValidateIndentityFinish();
        void onValidateIdentity(ValidateResp resp);
    }
}
