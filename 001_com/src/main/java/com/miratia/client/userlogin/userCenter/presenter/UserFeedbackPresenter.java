/*
 * Forwards a feedback submission to the injected UserFeedbackInteractor and maps its callbacks
 * onto the view. Start, success and network error reach the view, while the finished notice is
 * left empty.
 */
package com.miratia.client.userlogin.userCenter.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.client.userlogin.userCenter.contract.UserFeedbackContact;
import com.miratia.client.userlogin.userCenter.interactor.UserFeedbackInteractor;

public class UserFeedbackPresenter {

    private UserFeedbackContact.FeedBackSubmitView mView;

    private UserFeedbackInteractor mInteractor;

    public UserFeedbackPresenter(UserFeedbackContact.FeedBackSubmitView view, UserFeedbackInteractor interactor){
        this.mView = view;
        this.mInteractor = interactor;
    }

   public void addFeedback(String content, String contact){
       // The callback goes first and content and contact follow, matching submitFeedback's
       // argument order. A network error's message is not passed on; the view only gets
       // onSubmitFail.
       mInteractor.submitFeedback(new UserFeedbackContact.FeedbackSubmitCallBack() {
           @Override
           public void onRequestStart() {
               mView.onRequestStart();
           }

           @Override
           public void onNetError(String errorMeg) {
               mView.onSubmitFail();
           }

           @Override
           public void onRequestFinished() {

           }

           @Override
           public void onRequestSuceess(Response response) {
               mView.onSubmitSuccess();
           }
       },content, contact);
   }
}
