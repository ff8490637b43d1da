/*
 * Security-level contract: the callback reports start, finish, success with a SecurityInfoResp or
 * a network error text. The view mirrors these with its own start, finish, success and
 * failure-message methods, so a presenter can pass each signal straight through.
 */
package com.miratia.client.userlogin.userCenter.contract;

import com.miratia.app.ifinance.share.resp.SecurityInfoResp;

/**
 * 用户安全等级 contract
 */

public class UserSecurityLevelContact {
    public interface UserSecurityLevelCallBack {
        void onRequestStart();

        void onRequestFinished();

        void onRequestSuceess(SecurityInfoResp securityInfoResp);

        void onNetError(String error);
    }

    public interface UserSecurityView {
        void onRequestStart();

        void onRequestFinish();

        void onRequestSuccessUserSecurityLevel(SecurityInfoResp securityInfoResp);

        void onRequestFail(String message);
    }
}
