/*
 * Fetches a fund's redeem and convert availability in one RPC and passes it to the view. The
 * view's loading indicator is shown when the call starts and hidden on both success and failure.
 * On success, redeem and convert each get an enabled state, a hint text and the card usage info.
 * The convert path also passes the fund, a default target fund, the holding return rate and the
 * risk descriptions.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.config.ConvertAndRedeemInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.ConvertAndRedeemInfoResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.trade.trade.contract.CommonFundSellContract;

public class CommonFundSellPresenter extends ThBasePresenter {

    private CommonFundSellContract.View mView;

    public CommonFundSellPresenter(CommonFundSellContract.View view) {
        mView = view;
    }

    public void queryConvertAndRedeemInfo(String fundCode) {
        // The subscription returned by the RPC service is passed to addDisposable so the base
        // presenter holds it, and fundCode is the request's only argument.
        addDisposable(ConfigManagerRpcService.getConvertAndRedeemInfo(new RpcCallbackAdapter<ConvertAndRedeemInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(ConvertAndRedeemInfoResp convertAndRedeemInfoResp, boolean fromCache) {
                super.onRpcSuccess(convertAndRedeemInfoResp, fromCache);
                mView.hideLoading();
                ConvertAndRedeemInfo redeemInfo = convertAndRedeemInfoResp.getRedeemInfo();
                // A missing redeem block disables redeem; otherwise isAvailable is converted by
                // DataConvertUtils.objectToBoolean.
                boolean enable = redeemInfo != null && DataConvertUtils.objectToBoolean(redeemInfo.getIsAvailable());
                mView.showRedeemEnable(enable, redeemInfo != null ? redeemInfo.getHintTxt() : null, convertAndRedeemInfoResp.getCardUsageInfo());

                ConvertAndRedeemInfo convertInfo = convertAndRedeemInfoResp.getConvertInfo();
                // The two flags exclude each other: "1" sets convertEnable, "2" sets convertPass,
                // and any other value or a null convertInfo leaves both false.
                boolean convertEnable = convertInfo != null && "1".equals(convertInfo.getIsAvailable());
                boolean convertPass = convertInfo != null && "2".equals(convertInfo.getIsAvailable());
                FundInfo fundInfo = convertAndRedeemInfoResp.getFundInfo();

                FundInfo converInfo = null;

                // 转换后的默认基金取列表第一个
                if (convertInfo != null && !ListUtils.isEmpty(convertInfo.getConvertFundList())) {
                    // converInfo stays null when the convert list is null or empty.
                    converInfo = convertInfo.getConvertFundList().get(0);
                }

                String holdRetrunrate = ""; // 持有收益
                // Stays an empty string when either the holding detail or its assets info is
                // absent.
                if (convertAndRedeemInfoResp.getAssetsHoldDetail() != null && convertAndRedeemInfoResp.getAssetsHoldDetail().getAssetsInfo() != null) {
                    holdRetrunrate = convertAndRedeemInfoResp.getAssetsHoldDetail().getAssetsInfo().getHoldReturnRate();
                }

                mView.showConvertEnable(convertEnable, convertPass, fundInfo, converInfo, holdRetrunrate, convertInfo != null ? convertInfo.getHintTxt() : null, convertAndRedeemInfoResp.getCardUsageInfo(), convertAndRedeemInfoResp.getRiskDescriptionMap());

            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                // On failure the view gets neither availability call, so whatever it showed before
                // is left unchanged.
                mView.hideLoading();
            }
        }, fundCode));
    }
}
