/*
 * Declares the interfaces for a today page. TodayPageView switches between preload, content,
 * loading and error states, and takes a HomeResp with a CardObj and a refresh flag. Separate
 * callbacks report remote home results, cached home results and a sign-in page query.
 */
package com.belrofen.contract;

import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.resp.gold.SignInPageResp;
import com.miratia.app.ifinance.share.resp.homepage.HomeResp;

public interface TodayPageContract {

    interface TodayPageView{
        void showPreLoad();
        void showContent();
        void showLoading();
        void dismissLoading();
        void showError();
        void handleHomeInfo(HomeResp homeResp, CardObj inmemoryDataCache,boolean refresh);
    }

    interface HomeInfoCallback{
        void onRpcStart();
        void onRpcSuccess(HomeResp homeResp);
        void onRpcFail();
    }

    interface HomeInfoCacheCallback{
        void onCacheSuccess(HomeResp homeResp);
        void onCacheFail();
    }

    interface QuerySignInPageCallback{
        void onRpcStart();
        void onRpcSuccess(SignInPageResp signInPageResp);
        void onRpcFail();
    }
}
