/*
 * Contract for the history list of freeze records: the view gets loading calls and then the list
 * or a failure, and the callback mirrors them, with onFinish called before the list or the
 * failure.
 */
package com.miratia.client.directedinvest.fundfreeze.contract;

import com.miratia.app.ifinance.share.freeze.resp.FreezeManagerResp;

public class FundFreezeHistoryListContract {

    public interface FundFreezeHistoryListView{

        void startLoading();

        void dismissLoading();

        void listHistoryFreezeRecords(FreezeManagerResp resp);

        void listHistoryFreezeRecordsFail();



    }

    public interface FundFreezeHistoryListCallBack{
        void onStart();

        void onFinish();

        void listHistoryFreezeRecords(FreezeManagerResp resp);

        void listHistoryFreezeRecordsFail();


    }
}
