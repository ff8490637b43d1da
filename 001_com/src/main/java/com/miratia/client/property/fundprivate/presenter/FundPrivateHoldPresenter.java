/*
 * Drives a private fund holding screen through two independent requests. requestData loads the
 * holding detail, turns each dated asset entry into a chart point and pushes header, chart and
 * records to the view. requestState fetches the latest fund info, decides whether buying and
 * selling are open and, depending on the check type, reports a buy or sell decision. The presenter
 * keeps state shared across calls: assetsInfo comes from requestData, while fundInfo and
 * sellEnable come from requestState. requestData re-sends sellEnable, so the sell button only
 * reflects the server once requestState has succeeded.
 */
package com.miratia.client.property.fundprivate.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.property.fundprivate.contract.FundPrivateHoldContract;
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

public class FundPrivateHoldPresenter
{
    /**
     * Check types for requestState. CHECK_ALL_STATE matches neither branch, so it only refreshes
     * button enablement without calling onBuy or onSell.
     */
    public static final String CHECK_ALL_STATE = "check_all_state";
    public static final String CHECK_BUY_STATE = "check_buy_state";
    public static final String CHECK_SELL_STATE = "check_sell_state";

    /**
     * Used in every callback without a null check, so the constructor must receive a non-null
     * view.
     */
    private FundPrivateHoldContract.View mView;
    /**
     * Null until a requestData success with a non-null detail; getFundName falls back to ""
     * meanwhile.
     */
    private AssetsInfo assetsInfo;
    private FundInfo fundInfo;
    /**
     * Starts false and is only changed by a successful requestState.
     */
    private boolean sellEnable;

    public FundPrivateHoldPresenter(FundPrivateHoldContract.View view) {
        mView = view;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The refresh indicator is switched on at start and off on either completion or failure, so it
     * cannot stay spinning after an error.
     */
    public void requestData(String fundCode) {
        PropertyRpcService.loadAssetsHoldDetail(new RpcCallbackAdapter<AssetsHoldDetailResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.setRefresh(true);
            }

            @Override
            public void onRpcSuccess(AssetsHoldDetailResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                // A response without detail leaves the view and assetsInfo untouched apart from
                // the refresh indicator.
                if (result.assetsHoldDetail != null) {
                    assetsInfo = result.assetsHoldDetail.getAssetsInfo();
                    mView.setHeaderView(result.assetsHoldDetail.getAssetsInfo(), result.channelAssetsText);

                    //进行图表数据的获取转换
                    List<SingleLineLineChartDataEntity> chartData = new ArrayList<>();
                    if (!ListUtils.isEmpty(result.assetsHoldDetail.getAssetsInfos())) {
                        for (AssetsInfo info : result.assetsHoldDetail.getAssetsInfos()) {
                            SingleLineLineChartDataEntity entity = new SingleLineLineChartDataEntity();
                            // X converts the yyyyMMdd return date into MM-dd form for the axis
                            // label.
                            entity.setX(TimeUtils.changeTimeFormat(info.getReturnDate(),"yyyyMMdd","MM-dd"));
                            // Y is the holding return string parsed by MathUtils.getDecimalDouble
                            // and narrowed to float.
                            entity.setY((float)MathUtils.getDecimalDouble(info.getPositionReturn()));
                            chartData.add(entity);
                        }
                    }
                    // An empty list is still pushed when there are no entries, replacing any
                    // earlier chart points.
                    mView.setChartView(chartData);
                    mView.setRecordView(result.assetsHoldDetail.getTransInfos());
                    // Re-applies the last known sell state, which is false if requestState has not
                    // yet succeeded.
                    mView.setSellEnable(sellEnable);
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
        }, fundCode, "000000","1");
    }



    public String getFundName() {
        return (assetsInfo == null) ? "" : assetsInfo.getFundName();
    }

    /**
     * 由于买入和卖出需要调用queryFundInfo获取最新的fundInfo信息
     * @param fundCode
     * @param checkType 检查类型
     */
    public void requestState(String fundCode, String checkType) {
        // Loading is shown at start and hidden on both success and failure, so every showLoading
        // is paired with a hideLoading.
        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                mView.hideLoading();
                // With no fund info returned, nothing changes: buttons keep their state, fundInfo
                // keeps its previous value and neither onBuy nor onSell fires. Otherwise only the
                // first entry is used.
                if (!ListUtils.isEmpty(result.fundInfos)) {
                    fundInfo = result.fundInfos.get(0);
                    TransPreInfo transPreInfo = fundInfo.getTransPreInfo();

                    // 买入状态
                    boolean canBuy = "1".equals(transPreInfo.applyFlag);
                    // 卖出状态
                    sellEnable = "1".equals(transPreInfo.redeemFlag);
                    // 分销状态
                    boolean isDistribute = "1".equals(fundInfo.getFundStatus());

                    // 买入 卖出
                    mView.setBuyEnable(canBuy);
                    mView.setSellEnable(sellEnable);

                    // checkType is expected to be one of the CHECK_ constants. Only the matching
                    // branch reports a decision.
                    if (checkType.equals(CHECK_BUY_STATE)) {
                        // With applyFlag "0" and applyToast "closed", canBuy is false and the tip
                        // is "closed". With applyFlag "1", the tip is "" even if a toast is
                        // present.
                        String buyTip = (!canBuy && !StringUtils.isEmpty(transPreInfo.applyToast)) ? transPreInfo.applyToast : "";

                        mView.onBuy(canBuy, buyTip, isDistribute);
                    }

                    if (checkType.equals(CHECK_SELL_STATE)) {
                        String sellTip = (!sellEnable && !StringUtils.isEmpty(transPreInfo.redeemToast)) ? transPreInfo.redeemToast : "";

                        mView.onSell(sellEnable, sellTip);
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
     * Null until requestState succeeds with at least one fund info.
     */
    public FundInfo getFundInfo() {
        return fundInfo;
    }

    public AssetsInfo getAssetsInfo() {
        return assetsInfo;
    }
}
