/*
 * Submits user feedback text and contact info over RPC and passes start, success and failure to a
 * UserFeedbackContact callback.
 */
package com.miratia.client.userlogin.userCenter.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.userlogin.userCenter.contract.UserFeedbackContact;

public class UserFeedbackInteractor {

    public void submitFeedback(UserFeedbackContact.FeedbackSubmitCallBack callBack, String feedback, String concatInfo) {
        // The Disposable from addUserFeedback is not returned, so callers of submitFeedback get no
        // handle to cancel this request.
        UserInfoManagerRpcService.addUserFeedback(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(Response response, boolean reported) {
                super.onRpcSuccess(response, reported);
                callBack.onRequestSuceess(response);
            }

            // A failure from the RPC layer reaches the callback's onNetError with its message
            // unchanged, after the adapter's own handler has run.
            @Override
            public void onRpcFail(String response) {
                super.onRpcFail(response);
                callBack.onNetError(response);
            }
        }, feedback, concatInfo);
    }
}
