/*
 * Feedback submission contract: the callback reports start, success with a Response, a separate
 * finished signal and a network error string, while the view learns only start, success or
 * failure.
 */
package com.miratia.client.userlogin.userCenter.contract;

import com.miratia.app.ifinance.share.Response;

/**
 * 用户反馈
 */

public class UserFeedbackContact {
    public interface FeedbackSubmitCallBack {
        void onRequestStart();

        void onRequestSuceess(Response response);

        void onRequestFinished();


        void onNetError(String error);
    }

    public interface FeedBackSubmitView {
        void onRequestStart();

        void onSubmitSuccess();

        void onSubmitFail();
    }
}
