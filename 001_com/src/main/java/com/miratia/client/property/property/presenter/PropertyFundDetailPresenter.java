/*
 * Drives a fund detail page. requestData loads the holding detail and fills the header, the
 * subscribe state, a line chart of position returns and the transaction records. requestState
 * loads trade permissions, enables the buy, redeem/convert and directed buttons, and may trigger
 * one navigation call. The assetsInfo from requestData backs getFundName, and the fundInfo from
 * requestState backs getFundInfo, which returns null until that call succeeds.
 */
package com.miratia.client.property.property.presenter;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.property.property.contract.PropertyFundDetailContract;
import com.miratia.client.thcommonui.api.chart.linechart.bean.SingleLineLineChartDataEntity;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PropertyFundDetailPresenter {


    private PropertyFundDetailContract.View mView;

    /**
     * Set only by requestState; both are false until then.
     */
    private boolean sellEnable;
    private boolean convertEnable;
    /**
     * Replaced on every load that returns a holding detail, even with null assets, in which case
     * getFundName then returns "".
     */
    private AssetsInfo assetsInfo;//本期资产
    /**
     * First fund of the latest successful requestState; null before it.
     */
    private FundInfo fundInfo;
    public static final String CHECK_BUY_STATE = "check_buy_state";
    public static final String CHECK_SELL_STATE = "check_sell_state";
    public static final String CHECK_DIRECTED_STATE = "check_directed_state";
    public static final String CHECK_ALL_STATE = "check_all_state";

    public PropertyFundDetailPresenter(PropertyFundDetailContract.View view) {
        this.mView = view;
    }

    /**
     * Loads the holding detail. The refresh indicator is cleared in onRpcCompleted and again in
     * onRpcFail.
     */
    public void requestData(String fundCode) {
        PropertyRpcService.loadAssetsHoldDetail(new RpcCallbackAdapter<AssetsHoldDetailResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.setRefresh(true);
            }

            @Override
            public void onRpcSuccess(AssetsHoldDetailResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                // A null detail leaves the header, chart and records untouched.
                if (result.assetsHoldDetail != null) {
                    //本期资产
                    assetsInfo = result.assetsHoldDetail.getAssetsInfo();
                    mView.setHeaderView(result.assetsHoldDetail.getAssetsInfo(), result.assetsHoldDetail.getInvestText(), result.channelAssetsText);
                    if (assetsInfo != null) {
                        // The subscribe view receives whether the fund status is "1", together
                        // with the raise status from the detail.
                        mView.setSubscribeView("1".equals(assetsInfo.getFundStatus()), result.assetsHoldDetail.raiseFundStatus);
                    }

                    // Chart points are built in list order, one per assets entry. An absent list
                    // gives an empty chart rather than keeping an old one.
                    List<SingleLineLineChartDataEntity> data = new ArrayList<>();
                    if (!ListUtils.isEmpty(result.assetsHoldDetail.getAssetsInfos())) {
                        // The loop variable shadows the assetsInfo field, so the field keeps the
                        // current-period assets set above.
                        for (AssetsInfo assetsInfo : result.assetsHoldDetail.getAssetsInfos()) {
                            SingleLineLineChartDataEntity entity = new SingleLineLineChartDataEntity();
                            // X is the return date reformatted from yyyyMMdd to MM-dd. Y is the
                            // position return parsed to a double and narrowed to float.
                            entity.setX(TimeUtils.changeTimeFormat(assetsInfo.getReturnDate(), "yyyyMMdd", "MM-dd"));
                            entity.setY((float) MathUtils.getDecimalDouble(assetsInfo.getPositionReturn()));
                            data.add(entity);
                        }
                    }
                    mView.setChartView(data);
                    mView.setRecordView(result.assetsHoldDetail.getTransInfos());
                }
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
                mView.setRefresh(false);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.setRefresh(false);
            }
        }, fundCode, "000000", "0");

    }

    public String getFundName() {
        if (assetsInfo == null) {
            return "";
        }
        return assetsInfo.getFundName();
    }

    /**
     * Same permission logic as in the holding presenter, except the loading view is always shown
     * and skipToBuy also receives isDistribute.
     */
    public void requestState(String fundCode, final String checkType) {
        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                mView.hideLoading();
                if (!ListUtils.isEmpty(result.fundInfos)) {
                    fundInfo = result.fundInfos.get(0);
                    TransPreInfo transPreInfo = fundInfo.getTransPreInfo();
                    // Missing permission data disables all three buttons and clears both flags.
                    if (transPreInfo == null) {
                        mView.setBuyEnable(false);
                        mView.setRedeemAndConvertEnable(false);
                        mView.setDirectedEnable(false);
                        sellEnable = false;
                        convertEnable = false;
                    } else {
                        boolean canBuy = "1".equals(transPreInfo.applyFlag);
                        sellEnable = "1".equals(transPreInfo.redeemFlag);
                        convertEnable = "1".equals(transPreInfo.getConvertFlag());
                        boolean directedEnable = "1".equals(transPreInfo.investFlag);
                        boolean isDistribute = "1".equals(fundInfo.getFundStatus());
                        // Directed is allowed only when its flag is "1" and the fund status is not
                        // "1". Here that status is kept local rather than stored.
                        directedEnable = directedEnable && (!isDistribute);

                        mView.setBuyEnable(canBuy);
                        mView.setRedeemAndConvertEnable(sellEnable || convertEnable);
                        mView.setDirectedEnable(directedEnable);

                        if (checkType.equals(CHECK_BUY_STATE)) {
                            String toast = "";
                            if (!canBuy && !StringUtils.isEmpty(transPreInfo.applyToast)) {
                                toast = transPreInfo.applyToast;
                            }

                            mView.skipToBuy(canBuy, toast, isDistribute);
                        }

                        if (checkType.equals(CHECK_SELL_STATE)) {
                            // The redeem toast wins; the convert toast is the fallback when it is
                            // empty.
                            String sellToast = transPreInfo.getRedeemToast();
                            if (StringUtils.isEmpty(sellToast)) {
                                sellToast = transPreInfo.getConvertToast();
                            }
                            mView.skipToConvertAndRedeem(sellEnable || convertEnable, sellToast);
                        }

                        if (checkType.equals(CHECK_DIRECTED_STATE)) {
                            String toast = "";
                            if (!directedEnable && !StringUtils.isEmpty(transPreInfo.investToast)) {
                                toast = transPreInfo.investToast;
                            }
                            mView.skipToDirected(directedEnable, toast);
                        }
                    }
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.hideLoading();
            }
        });
    }

    /**
     * Returns null until requestState has stored a fund.
     */
    public FundInfo getFundInfo() {
        return fundInfo;
    }


}
