/*
 * Pairs the callback for the about-us request, which reports start, success with a StringResponse
 * or failure with a message, with view hooks for a loading state and for showing the about content
 * as a JSON string.
 */
package com.miratia.client.userlogin.userCenter.contract;

import com.miratia.app.ifinance.share.resp.common.StringResponse;

/**
 * 关于我们 Contract  model层回调、View层View操作
 */

public class AboutUsOperationContract {
    // Model层回调
    public interface CallBack {
        void onRequestStart();

        void onRequestSuccess(StringResponse stringResponse);

        void onRequestFail(String message);
    }

    // View操作
    public interface View {
        void showLoading();

        void dismissLoading();

        void showAboutInfo(String jsonStr);
    }
}
