/*
 * Declares the callbacks that connect a property page view to the code that loads its data. The
 * view receives loading, auth-dialog, red-point and page-result events. Three request callbacks
 * each report start, success, network error and failure, one each for my-page data, message
 * reminders and Yeb apply-page data.
 */
package com.pelrolio.contract;

import com.miratia.app.ifinance.share.resp.MyResp;
import com.miratia.app.ifinance.share.resp.PushMessageResp;
import com.miratia.app.ifinance.share.resp.YebApplyPageResp;

public interface PropertyFragmentContract {
    interface PropertyFragmentView{
        void showLoading();
        void dismissLoading();
        void showAskAuthDialog();
        void onRedPointStateChange(PushMessageResp result);
        void onRequestMyPageFinish(MyResp result);
    }

    interface requestMyPageDataCallback{

        void onRequestMyPageDataExecuteStart();

        void requestMyPageDataFinish(MyResp result);

        void requestMyPageDataNetError();

        void requestMyPageDataFail();

    }

    interface requestMsgCallback{

        void onExecuteStart();

        void onRedPointStateChange(PushMessageResp result);

        void requestMsgNetError();

        void requestMsgFail();
    }

    interface requestYebApplyPageCallback{
        void onExecuteStart();

        void requestYebApplyPageFinish(YebApplyPageResp result);

        void requestYebApplyPageNetError();

        void requestYebApplyPageFail();
    }

}
