/*
 * Fetches the detail of one transaction record through TransRpcService and turns the outcome into
 * ConversionRecordDetailContract callbacks. Each finished path calls onRequestComplete first and
 * then exactly one of onRequestSuccess or onRequestFail, so the caller can hide loading before it
 * handles the result. The held Context is used only to read the fallback error strings from
 * resources.
 */
package com.miratia.client.investportfolio.portfolioholding.interactor;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.TransInfoResp;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.investportfolio.portfolioholding.contract.ConversionRecordDetailContract;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 智能投资-调仓记录详细信息界面
 */

public class ConversionRecordDetailInteractor {

    /**
     * Must stay usable until the RPC finishes, because the listener reads error strings through it
     * after the request returns.
     */
    private Context context;

    public ConversionRecordDetailInteractor(Context context) {
        this.context=context;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void requestRecordDetail(final ConversionRecordDetailContract.RequestConversionRecordDetailCallBack callBack,
                                    String appsheetSerialNo, String channelId, String portfolioCode) {
        TransRpcService.queryTransDetail(new OnRpcListner<TransInfoResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                callBack.onRequestStart();
            }

            @Override
            public void onExecuteFinish(TransInfoResp transInfoResp) {
                callBack.onRequestComplete();
                // Success needs a non-null response whose retCode is "000000". A response with any
                // other code but a non-empty retMsg passes that text on. A null response, or one
                // without a message, falls back to the generic server error.
                if(transInfoResp!=null&& "000000".equals(transInfoResp.retCode)){
                    callBack.onRequestSuccess(transInfoResp);
                }else if(transInfoResp!=null&&!StringUtils.isEmpty(transInfoResp.retMsg)){
                    callBack.onRequestFail(transInfoResp.retMsg);
                }else {
                    callBack.onRequestFail(context.getString(R.string.sever_error));
                }

            }

            @Override
            public void onNetErrorListner() {
                callBack.onRequestComplete();
                callBack.onRequestFail(context.getString(R.string.net_error));
            }
        }, appsheetSerialNo, channelId, portfolioCode);
    }

}
