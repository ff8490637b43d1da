/*
 * Drives the trade result screen through RPC calls whose callbacks update a
 * TradeResultContract.View. It requests recommendations after a trade and shows either banners or
 * funds, checks whether the cancel button should be enabled, checks whether a deal can be
 * cancelled, and looks up a fund to share it or open the property page. Three of the four requests
 * show a loading dialog while they run. The presenter holds only the view given at construction.
 */
package com.miratia.client.trade.traderesult.presenter;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.CancelShowResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.trade.traderesult.contract.TradeResultContract;

public class TradeResultPresenter {
    /**
     * Values for the target argument of queryFundInfo: 1 shows the share dialog with the fetched
     * fund, and 2 opens the property page for its category.
     */
    public static final int TARGET_SHARE_DIALOG = 1;
    public static final int TAGET_PROPERTY = 2;

    /**
     * The view every callback reports to; it is set once in the constructor and never cleared
     * here.
     */
    private TradeResultContract.View mView;
    public TradeResultPresenter(TradeResultContract.View view){
        mView = view;
    }

    /**
     * Requests fund recommendations without a loading dialog, sending the user and certificate
     * ids, the fixed "1" and the transaction code from convertTradeTypeTpTansCode. Failures go to
     * the adapter's default handling and show nothing on the view.
     */
    public void requestRecommendFunds(String userId, String certId, String transId, int tradeType){
        FundManagerRpcService.requestRecommendFunds(new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
            }

            @Override
            public void onRpcSuccess(FundInfoResp response, boolean isFromCache) {
                super.onRpcSuccess(response, isFromCache);
                // A null response is ignored, and a result type other than "1" or "2" also leaves
                // the view untouched.
                if (response != null){
                    //1-banner 2-基金
                    if ("1".equals(response.getResultType())){
                        mView.showBanner(response.getResultBanners());
                    }else if ("2".equals(response.getResultType())){
                        mView.showRecommendFunds(response.fundInfos);
                    }
                }

            }
        },userId,certId,"1",convertTradeTypeTpTansCode(tradeType,transId));

    }

    // Maps the trade type to the transaction code sent with the recommendation request
    private String convertTradeTypeTpTansCode(int tradeType,String transId){
        String transCode = "";
        // Trade type 13 maps to "36", and types 1, 6, 8 and 11 share "24". Every other type falls
        // back to transId, so type 3 with transId "1" gives "20", and with any other transId,
        // including null, it gives "22".
        switch (tradeType){
            case 13:
                transCode = "36";
                break;
            case 1:
            case 6:
            case 8:
            case 11:
                transCode = "24";
                break;
            default:
                if ("1".equals(transId)){
                    transCode = "20";
                }else {
                    transCode = "22";
                }
        }
        return transCode;
    }

    /**
     * 是否显示“申请取消”按钮
     */
    public void isShowCancelBtn(String mobileNo){
        // Unlike the other requests, onRpcStart here does not call super before showing the
        // loading dialog.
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
            public void onRpcSuccess(CancelShowResp responseDto, boolean isFromCache) {
                // Only the exact string "1" enables the button; "0", null or any other value
                // disables it.
                mView.setCancelDealEnable("1".equals(responseDto.isShow));
            }

            @Override
            public void onRpcFail(String errorMessage) {
                super.onRpcFail(errorMessage);
                mView.hideLoadingDialog();
                // On failure the button is disabled, the same outcome as an answer other than "1".
                mView.setCancelDealEnable(false);
            }
        },mobileNo);
    }

    /**
     * Asks the server whether the given application can be cancelled and reports one of three
     * outcomes to the view. A failed call only hides the dialog and shows no message.
     */
    public void requestQueryCancel(String certId, ApplyInfo applyInfo) {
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
            public void onRpcSuccess(StringResponse response, boolean isFromCache) {
                super.onRpcSuccess(response, isFromCache);
                //  0：可以撤单   1：不可以撤单
                if ("0".equals(response.retValue)){
                    mView.showCancelDealAvailable();
                }else if ("1".equals(response.retValue)){
                    mView.showCancelDealUnavailable();
                }else {
                    // Any retValue other than "0" or "1", including null, is treated as a server
                    // error.
                    mView.showToastServerError();
                }
            }

            @Override
            public void onRpcFail(String errorMessage) {
                super.onRpcFail(errorMessage);
                mView.hideLoadingDialog();
            }
        },certId,applyInfo);
    }
    /**
     * Fetches the fund for fundCode and hands its first entry to the action chosen by target. A
     * target other than the two constants fetches the fund but does nothing with it.
     */
    public void queryFundInfo(int target,String fundCode,String transId){
        ConfigManagerRpcService.queryFundInfo(fundCode,transId,new RpcCallbackAdapter<FundInfoResp>(){

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoadingDialog();
            }

            @Override
            public void onRpcSuccess(FundInfoResp fundInfoResp, boolean isfromCache) {
                super.onRpcSuccess(fundInfoResp, isfromCache);
                // This callback has no onRpcCompleted override, so the dialog is hidden here and
                // in onRpcFail.
                mView.hideLoadingDialog();
                // An empty list or a null first entry leaves the view with the dialog hidden and
                // nothing shown; entries after the first are ignored.
                if (!ListUtils.isEmpty(fundInfoResp.fundInfos) && fundInfoResp.fundInfos.get(0) != null){
                    FundInfo fundInfo = fundInfoResp.fundInfos.get(0);
                    if (target == TARGET_SHARE_DIALOG){
                        mView.showShare(fundInfo);
                    }else if (target == TAGET_PROPERTY){
                        mView.toProperty(fundInfo.getCategory());//跳转到资产
                    }
                }
            }

            @Override
            public void onRpcFail(String errorMessage) {
                super.onRpcFail(errorMessage);
                mView.hideLoadingDialog();
            }
        });
    }
}
