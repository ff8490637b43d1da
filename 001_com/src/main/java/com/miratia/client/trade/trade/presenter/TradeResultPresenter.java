/*
 * Drives a trade-result screen by wrapping five remote calls, each in an RpcCallbackAdapter whose
 * callbacks pass progress and results to the single view held in mView. Every call shows the
 * loading dialog when it starts and hides it on failure. Four of them also hide it on completion,
 * while the share-value query hides it on success instead. The cancel flow uses three calls:
 * isShowCancelBtn enables or disables the cancel control, requestQueryCancel reports whether a
 * cancel is available, and requestCancel performs it and posts an event.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.CancelResp;
import com.miratia.app.ifinance.share.resp.CancelShowResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.trade.trade.contract.TradeResultContract;

public class TradeResultPresenter {
    /**
     * Receives every callback result. It is set once in the constructor, and each callback uses it
     * without a null check, so the constructor needs a non-null view.
     */
    private TradeResultContract.View mView;

    public TradeResultPresenter(TradeResultContract.View view) {
        mView = view;
    }

    /**
     * Shows the loading dialog on start and hides it on completion or failure. A null result or an
     * empty fund list leaves the view unchanged. "1" is sent as businessCode, with an empty transCode.
     */
    public void requestRecommendFunds(String token, String effectiveID) {
        FundManagerRpcService.requestRecommendFunds(new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoadingDialog();
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
                mView.hideLoadingDialog();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                // Failure hides the dialog here as well, so it closes on failure whether or not
                // onRpcCompleted follows.
                mView.hideLoadingDialog();
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean tip) {
                super.onRpcSuccess(result, tip);
                // The null check on result runs first, so fundInfos is only read from a non-null
                // response; an empty list shows nothing.
                if (result != null && !ListUtils.isEmpty(result.fundInfos)) {
                    mView.showRecommendFunds(result.fundInfos);
                }
            }
        }, token, effectiveID, "1", "");
    }


    /**
     * Asks the server whether cancelling the trade with this serial number is allowed. The answer
     * arrives later through setCancelDealEnable, and a failed request disables the control.
     */
    public void isShowCancelBtn(String serialNo) {
        TransRpcService.isShowCancelBtn(new RpcCallbackAdapter<CancelShowResp>() {
            @Override
            public void onRpcStart() {
                mView.showLoadingDialog();
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
                mView.hideLoadingDialog();
            }

            @Override
            public void onRpcSuccess(CancelShowResp result, boolean tip) {
                // Only the exact string "1" enables the control; "0", an empty string or a null
                // isShow all disable it, since "1".equals(null) is false.
                mView.setCancelDealEnable("1".equals(result.isShow));
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.hideLoadingDialog();
                // A failed query has the same outcome as any answer other than "1": the control
                // stays disabled.
                mView.setCancelDealEnable(false);
            }
        }, serialNo);
    }

    /**
     * Asks the server whether the given application can be cancelled. The response body is never
     * read, so any success counts as available and any failure as unavailable.
     */
    public void requestQueryCancel(String token, ApplyInfo applyInfo) {
        TransRpcService.requestQueryCancel(new RpcCallbackAdapter<StringResponse>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoadingDialog();
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
                mView.hideLoadingDialog();
            }

            @Override
            public void onRpcSuccess(StringResponse result, boolean tip) {
                super.onRpcSuccess(result, tip);
                mView.showCancelDealAvailable();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.hideLoadingDialog();
                mView.showCancelDealUnavailable();
            }
        }, token, applyInfo);
    }

    /**
     * 撤单
     */
    public void requestCancel(String token, ApplyInfo applyInfo) {
        TransRpcService.requestCancel(new RpcCallbackAdapter<CancelResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoadingDialog();
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
                mView.hideLoadingDialog();
            }

            @Override
            public void onRpcSuccess(CancelResp result, boolean tip) {
                super.onRpcSuccess(result, tip);
                // Posts event id 1025 through EventBusUtils, then passes the server's cancelResult
                // to the view; the event is sent on every success, whatever cancelResult holds.
                EventBusUtils.post(1025);
                mView.showCancelDealSucceed(result.cancelResult);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.hideLoadingDialog();
                mView.showCancelDealFailed();
            }
        }, token, applyInfo);
    }

    /**
     * Loads fund details for the fund code and portfolio code and shows the first entry as the
     * share value; a failure only closes the dialog.
     */
    public void requestShareValue(String fundCode, String portfolioCode) {
        ConfigManagerRpcService.queryFundInfo(fundCode, portfolioCode, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoadingDialog();
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean tip) {
                super.onRpcSuccess(result, tip);
                // There is no onRpcCompleted override here, so the dialog is closed in this
                // success path and in onRpcFail instead.
                mView.hideLoadingDialog();
                // Only index 0 is used: a list like [null, fundB] shows nothing because the first
                // entry is null, and later entries are never read.
                if (!ListUtils.isEmpty(result.fundInfos) && result.fundInfos.get(0) != null) {
                    FundInfo fundInfo = result.fundInfos.get(0);
                    mView.showShare(fundInfo);
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.hideLoadingDialog();
            }
        });
    }
}
