/*
 * Checks a subscription code locally, then asks the server to verify it and turns the returned
 * result code into view calls. A request is sent only for non-empty input of exactly six
 * characters; otherwise one view error method runs and nothing else happens. One kind of rejection
 * is counted across calls for the presenter's lifetime, and the view receives that count.
 */
package com.miratia.client.thcommonui.api.risk.presenter;

import com.miratia.app.ifinance.share.resp.CheckCodeResp;
import com.miratia.client.thcommonui.api.risk.callback.FundPrivateSubcribeCodeDialogCallBack;
import com.miratia.client.thcommonui.api.risk.interactor.FundPrivateSubcribeCodeDialoginteractor;
import com.miratia.client.thutils.api.StringUtils;

public class FundPrivateSubcribeCodeDialogPresenter {
    private FundPrivateSubcribeCodeDialoginteractor mDialoginteractor;
    private FundPrivateSubcribeCodeDialogCallBack.FundPrivateSubcribeCodeDialogView mView;
    /**
     * Running count of rejections from the second result-code branch. It only grows, so successive
     * rejections pass 1, then 2, then 3 to the view.
     */
    private int errorTime;

    public FundPrivateSubcribeCodeDialogPresenter(FundPrivateSubcribeCodeDialogCallBack.FundPrivateSubcribeCodeDialogView view) {
        mDialoginteractor = new FundPrivateSubcribeCodeDialoginteractor();
        this.mView = view;
    }

    public void checkCode(final String code, String fcode) {
        if (StringUtils.isEmpty(code)) {
            mView.checkcodeCantNull();
        } else if (code.length() != 6) {
            mView.checkcodeLengthError();
        } else {
            // code is final because the success branch hands it back to the view after the
            // response arrives.
            mDialoginteractor.checkCode(code, fcode, new FundPrivateSubcribeCodeDialogCallBack.RPCCallBack() {
                @Override
                public void onRpcStart() {
                    mView.showLoadingDialog();
                }

                @Override
                public void onRpcSuccess(CheckCodeResp response) {
                    mView.dismissLoadingDialog();
                    String resultCode = response.getResultCode();
                    // The constants sit on the left of equals, so a null result code matches
                    // nothing. Any code not listed only dismisses the loading dialog.
                    if ("40000".equals(resultCode)) {
                        mView.checkCodeSuccess(code);
                    } else if ("40002".equals(resultCode)) {
                        errorTime += 1;
                        mView.checkCodeFailTimes(errorTime);
                    } else if ("40001".equals(resultCode)) {
                        mView.showParamsErrorToast();
                    }
                }

                @Override
                public void onRpcFail(String msg) {
                    mView.dismissLoadingDialog();
                }
            });
        }

    }

}
