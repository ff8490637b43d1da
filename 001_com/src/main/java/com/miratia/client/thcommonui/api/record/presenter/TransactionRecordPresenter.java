/*
 * Runs a paged transaction list for a TransactionRecordContract.View. A pull refresh resets one
 * shared TransPageReq to page 1 and replaces the list it holds. Load-more advances the page number
 * on that same request and appends the rows it gets back. An empty load-more page marks the end of
 * the data, and each request's Disposable goes to the base presenter through addDisposable.
 */
package com.miratia.client.thcommonui.api.record.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.req.transaction.TransPageReq;
import com.miratia.app.ifinance.share.resp.TransInfoResp;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.record.contract.TransactionRecordContract;
import com.miratia.client.thcommonui.api.record.interactor.TransactionRecordInteractor;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordPresenter extends ThBasePresenter {

    private TransactionRecordContract.View mView;
    private TransactionRecordInteractor mInteractor;
    /**
     * Holds the accumulated rows; the view gets this same list after each successful load.
     */
    private List<TransInfo> data = new ArrayList<>();
    /**
     * An empty load-more page sets this flag, and only a refresh clears it.
     */
    private boolean hasNoMoreData;
    /**
     * One request object that both methods change and send with every call, so its page number is
     * the paging state they share; its page size is 20.
     */
    private TransPageReq transPageReq;

    public TransactionRecordPresenter(TransactionRecordContract.View view, TransactionRecordInteractor transactionRecordInteractor){
        this.mView = view;
        this.mInteractor = transactionRecordInteractor;
        transPageReq = new TransPageReq();
        transPageReq.setPageSize(20);
    }

    public void requestTransByPullRefresh(String fundCode,String portfolioCode,String pageType){

        transPageReq.setFundCode(fundCode);
        transPageReq.setPortfolioCode(portfolioCode);
        transPageReq.setPageNum(1);
        transPageReq.setType(pageType);
        // Both type filters are set to "0" on each refresh, and load-more reuses whatever the last
        // refresh set.
        transPageReq.setTransType("0");
        transPageReq.setTimeType("0");

        hasNoMoreData = false;
        mView.showNoMoreData(hasNoMoreData);

        addDisposable(mInteractor.queryTransByPage(new RpcCallbackAdapter<TransInfoResp>(){
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showRefresh();
            }

            @Override
            public void onRpcFail(String errorCode) {
                super.onRpcFail(errorCode);
                mView.dismissRefresh();
                mView.showError();
            }

            @Override
            public void onRpcSuccess(TransInfoResp data, boolean isCache) {
                super.onRpcSuccess(data, isCache);
                mView.dismissRefresh();
                // The old pages are dropped first, so an empty first page shows no stale rows.
                if(!ListUtils.isEmpty(TransactionRecordPresenter.this.data)) TransactionRecordPresenter.this.data.clear();
                if(!ListUtils.isEmpty(data.transInfos)) {
                    // The field now holds the response's list, so later load-more pages are
                    // appended to that list.
                    TransactionRecordPresenter.this.data = data.transInfos;
                    mView.onLoadDataSuccess(TransactionRecordPresenter.this.data);
                }else {
                    mView.showDataEmpty();
                }
            }

        },transPageReq));




    }


    public void requestTransByLoadMore(){
        // Once the end is reached, this only dismisses the indicator and sends no request.
        if(hasNoMoreData){
            mView.dismissLoadMore();
        }else{
            // The page is advanced before the call so the shared request asks for the next page;
            // the local is final so the fail callback can compare against it.
            final int pageNum = transPageReq.getPageNum()+1;
            transPageReq.setPageNum(pageNum);
            addDisposable(mInteractor.queryTransByPage(new RpcCallbackAdapter<TransInfoResp>(){
                @Override
                public void onRpcStart() {
                    super.onRpcStart();
                    mView.showLoadMore();
                }

                @Override
                public void onRpcFail(String errorCode) {
                    super.onRpcFail(errorCode);
                    // The page is rolled back only if nothing else has moved it: a request for
                    // page 3 (up from 2) that fails puts it back to 2, but if a refresh has set it
                    // to 1 in the meantime, it stays at 1.
                    if(transPageReq.getPageNum() == pageNum) transPageReq.setPageNum(pageNum-1);
                    mView.dismissLoadMore();
                }

                @Override
                public void onRpcSuccess(TransInfoResp data, boolean isCache) {
                    super.onRpcSuccess(data, isCache);
                    mView.dismissLoadMore();
                    if(!ListUtils.isEmpty(data.transInfos)){
                        TransactionRecordPresenter.this.data.addAll(data.transInfos);
                        mView.onLoadDataSuccess(TransactionRecordPresenter.this.data);
                    }else {
                        // An empty page ends paging; the page number stays advanced until the next
                        // refresh resets it to 1.
                        hasNoMoreData = true;
                        mView.showNoMoreData(true);
                    }

                }

            },transPageReq));

        }
    }


    /**
     * Runs on ON_DESTROY of a lifecycle this presenter observes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        dispose();
    }




}
