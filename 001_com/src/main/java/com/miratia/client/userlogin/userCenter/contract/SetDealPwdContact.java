/*
 * Contract for setting the deal password through three request paths: plain, by bank info, and by
 * random code. Each path has its own callback with the same shape. No failure method carries a
 * reason, and the view has only loading hooks and a success hook.
 */
package com.miratia.client.userlogin.userCenter.contract;

import com.miratia.app.ifinance.share.Response;

/**
 * 设置交易密码 contract
 */
public class SetDealPwdContact {
    public interface SetDealPwdCallBack {
        void onRequestStart();

        void onRequestSuccess(Response response);

        void onRequestFail();
    }

    public interface SetDealPwdByBankInfoCallBack {
        void onRequestStart();

        void onRequestSuccess(Response response);

        void onRequestFail();
    }

    public interface SetDealPwdByRandomCodeCallBack {
        void onRequestStart();

        void onRequestSuccess(Response response);

        void onRequestFail();
    }

    public interface SetDealPwdView {
        void showLoading();

        void dismissLoading();

        void setDealPwdSuccess();
    }
}
