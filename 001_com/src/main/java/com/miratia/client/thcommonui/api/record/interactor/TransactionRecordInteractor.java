/*
 * A thin data layer for the transaction record screen. It hands each paged transaction query
 * straight to TransRpcService and returns that request's RxJava Disposable, so the caller can
 * track or cancel the request.
 */
package com.miratia.client.thcommonui.api.record.interactor;

import android.content.Context;

import com.miratia.app.ifinance.share.req.transaction.TransPageReq;
import com.miratia.app.ifinance.share.resp.TransInfoResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;

import io.reactivex.disposables.Disposable;

public class TransactionRecordInteractor {

    private Context mContext;

    public TransactionRecordInteractor(Context context){
        this.mContext = context;
    }



    public Disposable queryTransByPage(RpcCallbackAdapter<TransInfoResp> callbackAdapter, TransPageReq req){
        return TransRpcService.queryTransByPage(callbackAdapter,req);
    }





}
