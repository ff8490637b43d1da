/*
 * Shows the holding detail of one direct-sales fund account by starting three interactor requests
 * and turning each callback into view updates. requestData fills the header, an optional return
 * chart and the transaction records, and works out whether any share is held. requestState reads
 * the fund's redeem flag, and requestPropertyChanel loads the channel assets. The requestData and
 * requestState callbacks share sellEnable and positionShareEnable, and each passes both to
 * setSellEnable, so the sell control reflects whichever responses have arrived while a flag not
 * yet set stays false. The getters return the latest cached results, which are null, or "" for the
 * name, until the matching request succeeds.
 */
package com.miratia.client.property.property.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.property.property.contract.DirectInvestDetailContract;
import com.miratia.client.property.property.interactor.DirectInvsetDetailInteractor;
import com.miratia.client.thcommonui.api.chart.linechart.bean.SingleLineLineChartDataEntity;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直销账户持仓界面
 */

public class DirectInvestDetailPresenter {
    /**
     * Values for the checkType argument of requestState; only this one also triggers mView.onSell.
     */
    public static final String CHECK_SELL_STATE = "check_sell_state"; // 校验赎回权限
    /**
     * Any checkType other than CHECK_SELL_STATE, this one included, only refreshes the sell enable
     * state.
     */
    public static final String CHECK_ALL_STATE = "check_all_state"; // 校验申购&赎回权限

    private DirectInvestDetailContract.View mView;
    private DirectInvsetDetailInteractor mInteractor;

    private AssetsInfo assetsInfo; // 持仓基金相关信息
    private AssetsChannel assetsChannel; // 渠道资产

    /**
     * Written only by a successful requestState; false until then.
     */
    private boolean sellEnable; // 是否可赎回(根据交易规则校验)
    /**
     * Written only by a successful requestData in which assetsInfo is present.
     */
    private boolean positionShareEnable; // 是否有可卖份额(根据持仓份额校验)
    private FundInfo fundInfo; // 基金信息(含交易前信息)

    public DirectInvestDetailPresenter(DirectInvestDetailContract.View view) {
        mView = view;
        mInteractor = new DirectInvsetDetailInteractor();
        // Boolean.FALSE unboxes to false, so this log call never runs; the same holds for each
        // such block below.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void requestData(String fundCode, String productCode) {
        // The refresh indicator is switched on at start and off on both success and failure.
        mInteractor.requestData(fundCode, productCode, new DirectInvestDetailContract.LoadAssetsHoldDetailCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onLoadAssetsHoldDetailStart() {
                mView.setRefresh(true);
            }

            @Override
            public void onLoadAssetsHoldDetailSuccess(AssetsHoldDetailResp result) {
                mView.setRefresh(false);
                // With no assetsHoldDetail, or no assetsInfo inside it, the view is left as it was
                // and the previous assetsInfo is overwritten only when assetsHoldDetail exists.
                if (result.assetsHoldDetail != null) {
                    DirectInvestDetailPresenter.this.assetsInfo = result.assetsHoldDetail.getAssetsInfo();
                    if (DirectInvestDetailPresenter.this.assetsInfo != null) {
                        mView.showActionBarTitle(assetsInfo.getFundName(), assetsInfo.getFundCode());

                        // Smart direct-invest products get the invest text and a return chart;
                        // other products get the stop-win text and no chart.
                        if (TradeInfoManager.isSmartDirectInvestByProductCode(productCode)) { // 智能直销展示chart图及特殊文案
                            mView.setHeaderView(assetsInfo,result.assetsHoldDetail.getInvestText(),result.channelAssetsText);
                            // 图
                            List<SingleLineLineChartDataEntity> data = new ArrayList<>();
                            // A null or empty list still reaches setChartView as an empty list, so
                            // the chart is cleared rather than left stale.
                            if (!ListUtils.isEmpty(result.assetsHoldDetail.getAssetsInfos())) {
                                for (AssetsInfo a : result.assetsHoldDetail.getAssetsInfos()) {
                                    SingleLineLineChartDataEntity entity = new SingleLineLineChartDataEntity();
                                    // Each point's x label keeps only month and day, converting
                                    // from the yyyyMMdd pattern to MM-dd.
                                    entity.setX(TimeUtils.changeTimeFormat(a.getReturnDate(), "yyyyMMdd", "MM-dd"));
                                    // The position return is read as a double and narrowed to
                                    // float for the chart's y value.
                                    entity.setY((float) MathUtils.getDecimalDouble(a.getPositionReturn()));
                                    data.add(entity);
                                }
                            }
                            mView.setChartView(data);
                        } else {
                            mView.setHeaderView(assetsInfo, result.assetsHoldDetail.getStopWinText(), result.channelAssetsText);
                            mView.dismissChartView();
                        }

                        mView.setRecordView(result.assetsHoldDetail.getTransInfos());//记录
                        // A position share of 0 gives false, so the sell control stays disabled
                        // even when redemption is allowed.
                        positionShareEnable = MathUtils.getDecimalDouble(assetsInfo.getPositionShare()) > 0;
                        // sellEnable here is whatever the last requestState left, false if it has
                        // not succeeded yet.
                        mView.setSellEnable(sellEnable, positionShareEnable);
                    }
                }
            }

            @Override
            public void onLoadAssetsHoldDetailFail() {
                mView.setRefresh(false);
            }
        });
    }

    public String getFundName() {
        // Returns "" instead of null before a detail response has supplied assetsInfo.
        return assetsInfo == null ? "" : assetsInfo.getFundName();
    }

    public void requestState(String fundCode, String checkType) {
        // Loading is shown at start and hidden on both success and failure; an empty fundInfos
        // list changes nothing else.
        mInteractor.requestState(fundCode, new DirectInvestDetailContract.QueryFundInfoCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onQueryFundInfoStart() {
                mView.showLoading();
            }

            @Override
            public void onQueryFundInfoSuccess(FundInfoResp result) {
                mView.hideLoading();
                if (!ListUtils.isEmpty(result.fundInfos)) {
                    // Only the first fund in the response is used and cached for getFundInfo.
                    fundInfo = result.fundInfos.get(0);
                    TransPreInfo info = fundInfo.getTransPreInfo();
                    // Only the exact string "1" enables redemption; any other value, or null,
                    // disables it.
                    sellEnable = "1".equals(info.redeemFlag);
                    mView.setSellEnable(sellEnable, positionShareEnable);
                    if (checkType.equals(CHECK_SELL_STATE)) {
                        // The toast text is passed only when redemption is refused and the server
                        // supplied a message; otherwise onSell gets "".
                        String toast = (!sellEnable && !StringUtils.isEmpty(info.redeemToast)) ? info.redeemToast : "";
                        mView.onSell(sellEnable, positionShareEnable, toast);
                    }
                }
            }

            @Override
            public void onQueryFundInfoFail() {
                mView.hideLoading();
            }
        });
    }

    public FundInfo getFundInfo() {
        return fundInfo;
    }

    /**
     * 请求渠道资产
     */
    public void requestPropertyChanel(String fundCode, String productCode) {
        // The interactor takes the callback first and the codes after it.
        mInteractor.requestChannelAssets(new DirectInvestDetailContract.RequestChannelAssetsCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRequestChannelAssetsStart() {
                mView.showLoading();
            }

            @Override
            public void onRequestChannelAssetsSuccess(AssetsChannelResp result) {
                mView.hideLoading();
                // A null response is still reported, with an empty error message.
                if (result == null) {
                    mView.toastError("");
                } else {
                    // Only the return code "000000" counts as success; only then is assetsChannel
                    // replaced, so a failed call keeps the previous value.
                    if ("000000".equals(result.retCode)) {
                        assetsChannel = result.getAssetsChannel();
                        mView.showSellChannel(result.getAssetsChannel());
                    } else {
                        // Falls back to an empty message when the server gave none.
                        if (!StringUtils.isEmpty(result.retMsg)) {
                            mView.toastError(result.retMsg);
                        } else {
                            mView.toastError("");
                        }
                    }
                }
            }

            @Override
            public void onRequestChannelAssetsFail() {
                // A transport failure only hides loading and shows no error toast.
                mView.hideLoading();
            }
        }, fundCode, productCode);
    }

    // 渠道资产
    public AssetsChannel getAssetsChannel() {
        // Null until a request with return code "000000" has succeeded.
        return assetsChannel;
    }
}
