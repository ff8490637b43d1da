/*
 * Loads one fund's convert and redeem information, turns it into view state, and then guards the
 * convert and redeem actions with it. requestConvertAndRedeemInfo caches the response and sets two
 * availability flags. checkFundConvert and checkFundRedeem read that cache, and if the part they
 * need is missing they only start a new request and return, so the user must try again after the
 * reply. An action marked unavailable shows the server's toast text instead of navigating.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.config.ConvertAndRedeemInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.ConvertAndRedeemInfoResp;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.trade.trade.contract.CommonFundSellAndConversionContract;
import com.miratia.client.trade.trade.interactor.CommonFundSellAndConversionInteractor;

public class CommonFundSellAndConversionPresenter {

    private CommonFundSellAndConversionContract.View mView;
    private CommonFundSellAndConversionInteractor mInteractor;
    private String fundCode;

    public CommonFundSellAndConversionPresenter(CommonFundSellAndConversionContract.View view, CommonFundSellAndConversionInteractor interactor, String fundCode) {
        mView = view;
        mInteractor = interactor;
        this.fundCode = fundCode;
    }

    /**
     * Last successful response. It stays null until the first success and is kept when a later
     * request fails.
     */
    private ConvertAndRedeemInfoResp convertAndRedeemInfoResp;
    //一些判断数据
    private boolean isConvertAvaliable = false;
    /**
     * Both flags are written only inside the non-null branches, so a response that lacks a section
     * leaves that flag at its previous value.
     */
    private boolean isRedeemAvaliable = false;


    public void requestConvertAndRedeemInfo() {
        mInteractor.getConvertAndRedeemInfo(fundCode, new CommonFundSellAndConversionContract.SellAndConversionCallBack() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            // On failure the cached response and flags are left untouched, and the view switches
            // to its error content.
            @Override
            public void onRpcFail(String errMsg) {
                mView.dismissLoading();

                //请求失败
                mView.showErrorContent();
            }

            @Override
            public void onRpcSuccess(ConvertAndRedeemInfoResp data) {

                mView.dismissLoading();
                convertAndRedeemInfoResp = data;

                //有数据
                mView.showContent();

                ConvertAndRedeemInfo convertInfo = data.getConvertInfo();

                // A missing convert section hides the whole conversion item. checkFundConvert will
                // then re-request instead of navigating.
                if (convertInfo == null) {
                    //无数据隐藏转换的部分
                    mView.showConversionItem(false);
                } else {
                    mView.showConversionItem(true);
                    // Availability comes from the server field through
                    // DataConvertUtils.objectToBoolean, and the same flag drives the title, the
                    // availability state and the recommended fund display.
                    isConvertAvaliable = DataConvertUtils.objectToBoolean(convertInfo.isAvailable);
                    mView.showConversionTitle(isConvertAvaliable, convertInfo.getTitle(), convertInfo.getDesc());
                    mView.showConversionAvailable(isConvertAvaliable);

                    if (ListUtils.isEmpty(convertInfo.convertFundList)) {
                        mView.showConversionRecommendNoN();
                    } else {
                        // Only the first fund in convertFundList is shown, and checkFundConvert
                        // uses the same entry as the conversion target.
                        FundInfo convertFundInfo = convertInfo.convertFundList.get(0);
                        mView.showConversionRecommendFund(isConvertAvaliable, convertFundInfo);
                    }
                }

                ConvertAndRedeemInfo redeemInfo = data.getRedeemInfo();

                if (redeemInfo == null) {
                    mView.showRedeemItem(false);
                } else {
                    mView.showRedeemItem(true);
                    isRedeemAvaliable = DataConvertUtils.objectToBoolean(redeemInfo.getIsAvailable());
                    mView.showRedeemInfoTitle(isRedeemAvaliable, redeemInfo.getTitle(), redeemInfo.getDesc());

                    AssetsInfo assetsInfo;
                    String data1 = "";
                    String data2 = "";

                    // Hold return and return rate stay empty unless both the holding detail and
                    // its assets info are present.
                    if (data.getAssetsHoldDetail() != null && data.getAssetsHoldDetail().getAssetsInfo() != null) {
                        assetsInfo = data.getAssetsHoldDetail().getAssetsInfo();
                        data1 = assetsInfo.getHoldReturn();
                        data2 = assetsInfo.getHoldReturnRate();
                    }

                    mView.showRedeemAvailable(isRedeemAvaliable, data1, data2);
                    mView.showRedeemRateSummary(redeemInfo.getRedeemRateText());

                }
            }
        });
    }

    /**
     * @return true表示跳转转换页面，否则为false
     */
    public boolean checkFundConvert() {
        boolean result = false;
        // Both a missing response and a response without convertInfo start a new request and
        // return false.
        if (convertAndRedeemInfoResp == null || convertAndRedeemInfoResp.convertInfo == null) {
            requestConvertAndRedeemInfo();
            return result;
        }

        if (!isConvertAvaliable) {
            //弹toast
            mView.showToast(convertAndRedeemInfoResp.convertInfo.getToast());
            return result;
        }

        // Even when conversion is available, navigation needs fund info and a non-empty convert
        // list. Otherwise false is returned without any message.
        if (convertAndRedeemInfoResp.getFundInfo() == null ||
                convertAndRedeemInfoResp.getConvertInfo() == null
                || ListUtils.isEmpty(convertAndRedeemInfoResp.getConvertInfo().getConvertFundList())) {
            return result;

        }


        // Example: with convertInfo available and a convert list of two funds, this passes the
        // current fund, the first listed fund and the holding detail, then returns true.
        mView.skipToFundConvert(convertAndRedeemInfoResp.getFundInfo(),
                convertAndRedeemInfoResp.convertInfo.getConvertFundList().get(0),
                convertAndRedeemInfoResp.getAssetsHoldDetail());
        result = true;

        return result;

    }

    public void checkFundRedeem() {
        // Mirrors checkFundConvert: without cached redeem info a new request is made and this call
        // does nothing more.
        if (convertAndRedeemInfoResp == null || convertAndRedeemInfoResp.redeemInfo == null) {
            requestConvertAndRedeemInfo();
            return;
        }

        if (!isRedeemAvaliable) {
            //弹toast
            mView.showToast(convertAndRedeemInfoResp.getRedeemInfo().getToast());
            return;
        }
        //跳转赎回
        mView.skipToRedeem();
    }

}
