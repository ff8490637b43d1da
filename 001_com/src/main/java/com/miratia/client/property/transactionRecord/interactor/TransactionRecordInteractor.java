/*
 * Wraps the transaction RPC calls used by the record screens and adapts their listeners to the
 * contract callbacks. Paging and order-detail requests pass the caller's RpcCallback straight
 * through. The detail, cancel-visibility and cancel-status calls turn RPC events into
 * TransDetaiCallBack, IsShowCancelCallBack and CancelStatusCallBack. Only queryTransDetail checks
 * the return code and shows toasts here; the other callbacks receive the response unchecked.
 */
package com.miratia.client.property.transactionRecord.interactor;

import android.content.Context;

import com.miratia.app.ifinance.share.req.transaction.TransPageReq;
import com.miratia.app.ifinance.share.resp.CancelShowResp;
import com.miratia.app.ifinance.share.resp.TransInfoResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.property.transactionRecord.contract.TransactionRecordContract;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import io.reactivex.disposables.Disposable;

public class TransactionRecordInteractor {
    /**
     * Used only to resolve the server-error and network-error strings shown in toasts.
     */
    private Context mContext;
    public TransactionRecordInteractor(Context context) {
        mContext = context;
    }


    /**
     * Returns the RPC's Disposable so the caller can cancel a page request that is still in
     * flight.
     */
    public Disposable queryTransByPage(RpcCallbackAdapter<TransInfoResp> callback, TransPageReq transPageReq) {

        return TransRpcService.queryTransByPage(callback, transPageReq);

    }


    public void queryTransDetail(String sheetSerialNo, String transactionAccountId, String portfolioCode, final TransactionRecordContract.TransDetaiCallBack callBack) {
        TransRpcService.queryTransDetail(new OnRpcListner<TransInfoResp>() {

            @Override
            public void onExecuteStart() {
                callBack.onStart();
            }

            @Override
            public void onExecuteFinish(TransInfoResp resp) {
                // Success requires the code "000000". For example, a response with another code
                // and retMsg set toasts that message and reports failure, while a null response or
                // an empty retMsg falls back to the generic server-error text.
                if(resp!=null && "000000".equals(resp.retCode)){
                    callBack.onSuccess(resp);
                }else if(resp!=null && !StringUtils.isEmpty(resp.retMsg)){
                    ToastUtil.showMsg(resp.retMsg);
                    callBack.onFailure();
                }else{
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                    callBack.onFailure();
                }
            }

            @Override
            public void onNetErrorListner() {
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));
                callBack.onFailure();
            }
        }, sheetSerialNo, transactionAccountId, portfolioCode);

    }





    public void isShowCancelBtn(final TransactionRecordContract.IsShowCancelCallBack callBack, String sheetSerialNo) {
        TransRpcService.isShowCancelBtn(new RpcCallbackAdapter<CancelShowResp>() {
            // Left empty, so callBack.onStart is never invoked for this request.
            @Override
            public void onRpcStart() {

            }

            @Override
            public void onRpcSuccess(CancelShowResp resp, boolean isCach) {
                  callBack.onSuccess(resp);
            }

            @Override
            public void onRpcFail(String msg) {
                callBack.onFailure();
            }
        }, sheetSerialNo);
    }


    public void requestCancelStatus(final TransactionRecordContract.CancelStatusCallBack callBack, String transId, ApplyInfo info) {
        TransRpcService.requestQueryCancel(new RpcCallbackAdapter<StringResponse>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onStart();
            }

            @Override
            public void onRpcSuccess(StringResponse stringResponse, boolean isCache) {
                super.onRpcSuccess(stringResponse, isCache);
                // onFinish runs before the result is delivered, so the caller's loading state is
                // cleared before any dialog it opens.
                callBack.onFinish();
                callBack.onSuccess(stringResponse);
            }

            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                callBack.onFinish();
                callBack.onFailure(msg);
            }
        }, transId, info);
    }

    /**
     *  账单详情
     * @param orderId
     * @param callback
     */
    public void orderDetail(String orderId, RpcCallback<TransInfoResp> callback){
        TransRpcService.orderDetail(callback, orderId);
    }
}
