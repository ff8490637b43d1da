/*
 * Declares the contracts for the fund top-tab authorization flow. FundFragmentTopTabPresenter
 * drives FundFragmentTopTabView, and the interactor reports each RPC's start, its BooleanResponse
 * result or its failure through RequestAuthorizeCallBack.
 */
package com.teldatro.contract;

import com.miratia.app.ifinance.share.resp.common.BooleanResponse;

public class FundFragmentTopTabContract {

    public interface FundFragmentTopTabView {

        void showPromiseDialog();

        void dismissPromiseDialog();

        void showFundPrivateAuthDialog();

        void dismissFundPrivateAuthDialog();

        void showLoadingDialog();

        void dismissLoadingDialog();

        void showErrorMsg();

        void showFundPrivateList();
    }


    public interface RequestAuthorizeCallBack{

        void onRequestStart();

        void onRequestSuccess(BooleanResponse result);

        void onRequestFail();
    }

}
