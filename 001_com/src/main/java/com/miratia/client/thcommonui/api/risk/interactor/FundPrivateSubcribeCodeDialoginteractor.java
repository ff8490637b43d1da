/*
 * Sends a check code and an authority password through TransRpcService.checkCode, then passes
 * start, the CheckCodeResp, or the failure message on to the caller's RPCCallBack. Each override
 * calls RpcCallbackAdapter's own method first, so its handling runs before the caller is told.
 */
package com.miratia.client.thcommonui.api.risk.interactor;

import com.miratia.app.ifinance.share.resp.CheckCodeResp;
import com.miratia.client.thcommonui.api.risk.callback.FundPrivateSubcribeCodeDialogCallBack;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;

public class FundPrivateSubcribeCodeDialoginteractor {


    /**
     * The two strings are passed to the service in the order received, check code first and
     * password second.
     */
    public void checkCode(String checkCodeChecked, String strAuthorityPswd,final FundPrivateSubcribeCodeDialogCallBack.RPCCallBack rpcCallBack) {
        TransRpcService.checkCode(new RpcCallbackAdapter<CheckCodeResp>(){
            @Override
            public void onRpcStart()
            {
                super.onRpcStart();
                rpcCallBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(CheckCodeResp resp, boolean isBegin) {
                super.onRpcSuccess(resp, isBegin);
                rpcCallBack.onRpcSuccess(resp);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                rpcCallBack.onRpcFail(errorMsg);
            }
        }, checkCodeChecked, strAuthorityPswd);
    }
}
