/*
 * Declares the callbacks the invitation-share presenter drives: the loading state, the error
 * state, content from a share info response, and a result message.
 */
package com.miratia.client.thshare.invitation;

import com.miratia.app.ifinance.share.resp.ShareInfoResp;

public interface InvitationShareContract {

    interface View {

        void showLoading();

        void hideLoading();

        void showErrorView();

        void showContentView(ShareInfoResp infoResp);

        void showShareResult(String msg);

    }
}
