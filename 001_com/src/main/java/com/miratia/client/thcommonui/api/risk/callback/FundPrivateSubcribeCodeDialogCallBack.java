/*
 * Declares the view contract for a check-code dialog (success, failure count, empty or
 * wrong-length code, parameter error, loading) and the RPC callback that reports start, response
 * or an error message.
 */
package com.miratia.client.thcommonui.api.risk.callback;

import com.miratia.app.ifinance.share.resp.CheckCodeResp;

public class FundPrivateSubcribeCodeDialogCallBack {
    public interface FundPrivateSubcribeCodeDialogView{
        void checkCodeSuccess(String checkCodeChecked);

        void checkCodeFailTimes(int failTimes);

        void checkcodeCantNull();

        void checkcodeLengthError();

        void showParamsErrorToast();

        void showLoadingDialog();

        void dismissLoadingDialog();
    }

    public interface RPCCallBack {
        void onRpcSuccess(CheckCodeResp resp);

        void onRpcStart();

        void onRpcFail(String errorMsg);
    }
}
