/*
 * Connects the conversion-strategy screen to the directed-invest RPC service: one call loads a
 * strategy's current offset and hands pieces of the response to the view, the other submits the
 * user's switch and follow choices. Each callback first calls the adapter's own hook, then drives
 * the view's refresh spinner or loading dialog, turning it off on both success and failure. The
 * integer events 1049 and 1048 are posted on the event bus after certain successes, for any
 * subscribers.
 */
package com.miratia.client.directedinvest.conversion.presenter;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.GzbConversionStrategyResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.directedinvest.conversion.contract.ConversionStrategyContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;

public class ConversionStrategyPresenter {

    /**
     * Set once in the constructor and never cleared here, so callbacks that arrive late still call
     * into this view.
     */
    private ConversionStrategyContract.View mView;

    public ConversionStrategyPresenter(ConversionStrategyContract.View view) {
        mView = view;
    }

    /**
     * appsheetSerialNo selects the layout: empty gives the plain strategy view with its footer,
     * non-empty gives one conversion record with a header and before values always on.
     */
    public void queryCurrentOffset(String strategyCode, final String appsheetSerialNo) {
        // An empty strategy code skips the request entirely, so the view's refresh state is left
        // unchanged.
        if (!StringUtils.isEmpty(strategyCode)) {
            DirectedInvestRpcService.queryCurrentOffset(strategyCode, appsheetSerialNo, new RpcCallbackAdapter<GzbConversionStrategyResp>() {
                @Override
                public void onRpcStart() {
                    super.onRpcStart();
                    mView.setRefreshing(true);
                }

                @Override
                public void onRpcSuccess(GzbConversionStrategyResp gzbConversionStrategyResp, boolean fromNetCache) {
                    super.onRpcSuccess(gzbConversionStrategyResp, fromNetCache);

                    mView.setRefreshing(false);
                    mView.showContentView();
                    // Only status "1" adds the notice on top; any other value, including null,
                    // shows none.
                    if ("1".equals(gzbConversionStrategyResp.getStrategyConvertStatus())) {
                        //顶部显示通知
                        mView.showNoticeView();
                    }

                    if (StringUtils.isEmpty(appsheetSerialNo)) {
                        mView.showFundTypeView(gzbConversionStrategyResp.getWaitForStrategyConvert(), gzbConversionStrategyResp.getGzbStategyConvertFundTypeItems());
                        mView.showFundView(gzbConversionStrategyResp.getWaitForStrategyConvert(), gzbConversionStrategyResp.getGzbStategyConvertFundItems());
                        mView.showFooterView(gzbConversionStrategyResp.getFollowStatus(), gzbConversionStrategyResp.getAutoTransFlag(), gzbConversionStrategyResp.getConvertDescription());
                        // Event 1049 is posted only when the response says the user already
                        // follows the strategy.
                        if (gzbConversionStrategyResp.getFollowStatus()) {
                            EventBusUtils.post(1049);
                        }
                    } else {
                        // With a serial number the footer is never shown, and true replaces the
                        // wait-for-convert flag for both lists.
                        mView.showHeaderView(gzbConversionStrategyResp.getConversionDate(), gzbConversionStrategyResp.getStrategyConvertStatus());
                        mView.showFundTypeView(true, gzbConversionStrategyResp.getGzbStategyConvertFundTypeItems());
                        mView.showFundView(true, gzbConversionStrategyResp.getGzbStategyConvertFundItems());
                    }

                }

                @Override
                public void onRpcFail(String errorMsg) {
                    super.onRpcFail(errorMsg);
                    // On failure the content view is not shown, only the network error.
                    mView.showNetError();
                    mView.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Packs the four strings into an ApplyInfo and submits it; the last two are the footer's
     * "0"/"1" flags.
     */
    public void updateOrFollowTransPosition(String strategyCode, String payPass, String autoConvertGZB, String needFollowTrans) {
        ApplyInfo applyInfo = new ApplyInfo();
        applyInfo.setPortfolioCode(strategyCode);
        applyInfo.setTransPwd(payPass);
        applyInfo.setAutoConvertGZB(autoConvertGZB);
        applyInfo.setNeedFollowTrans(needFollowTrans);
        // Only the two flags are written to the trace log, not the code or the password.
        LoggerFactory.getTraceLogger().debug("Update", "autoConvertGZB --> " + autoConvertGZB + " needFollowTrans --> " + needFollowTrans);
        DirectedInvestRpcService.updateOrFollowTransPosition(applyInfo, new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoadingDialog();
            }

            @Override
            public void onRpcSuccess(Response response, boolean fromNetCache) {
                super.onRpcSuccess(response, fromNetCache);

                mView.hideLoadingDialog();
                // Posted on every successful update, whatever the response contains.
                EventBusUtils.post(1048);
                mView.showUpdateSucceedView();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.hideLoadingDialog();
                // The RPC layer's error message is passed through unchanged for display.
                mView.showUpdateFailed(errorMsg);
            }
        });

    }

}
