/*
 * Turns a fund-info query into UI state for the pre-trade screen. requestFundState sends the code
 * through the interactor and shows loading at start. On success it reads only the first FundInfo
 * to set price remind, net value and the buy, redeem/convert and directed controls, and checkType
 * then picks which skip method, if any, runs. queryRedeemAlertMsg is a separate RPC that hands an
 * alert, or null on failure, to the view. Both methods report back only through the view and
 * interactor given at construction.
 */
package com.miratia.client.thh5container.ui.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.thh5container.ui.contract.FundTradePreDataContract;
import com.miratia.client.thh5container.ui.interactor.FundTradePreDataInteractor;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

/**
 * Description:交易前判断数据 表现类 （可交易状态等）
 */
public class FundTradeProDataPresenter {

    private FundTradePreDataContract.View mView;
    private FundTradePreDataInteractor mInteractor;

    public FundTradeProDataPresenter(FundTradePreDataContract.View mView, FundTradePreDataInteractor interactor) {
        this.mView = mView;
        this.mInteractor = interactor;
    }


    /**
     * checkType values for requestFundState; CHECK_NET_VALUE_STATE and CHECK_NO match none of the
     * three skip branches, so they only refresh the controls.
     */
    public static final String CHECK_BUY_STATE = "check_buy_state";
    public static final String CHECK_SELL_STATE = "check_sell_state";
    public static final String CHECK_NET_VALUE_STATE = "check_net_value";
    public static final String CHECK_DIRECTED_STATE = "check_directed_state";
    public static final String CHECK_NO = "check_no";


    /**
     * checkType must be non-null because equals is called on it; it is checked only after the
     * trade flags are set, so the view is already updated when a skip method runs.
     */
    public void requestFundState(String zoneOfFundCode, final String checkType) {
        mInteractor.queryFundInfo(zoneOfFundCode, new FundTradePreDataContract.QueryFundInfoCallBack() {
            @Override
            public void onQueryFundInfoStart() {
                mView.showLoading();
            }

            @Override
            public void onQueryFundInfoSuccess(FundInfoResp fundInfoResp) {
                mView.dismissLoading();

                // An empty list disables every trade control and clears the button type; no skip
                // method is called, so the requested action does not go ahead.
                if (ListUtils.isEmpty(fundInfoResp.fundInfos)) {
                    mView.setPriceRemindEnable(false);
                    mView.setBuyEnable(false, "");
                    mView.setRedeemAndConvertEnable(false);
                    mView.setDirectedEnable(false);
                    mView.clearButtonType();

                } else {
                    FundInfo fundInfo = fundInfoResp.fundInfos.get(0);
                    if (fundInfo != null) {
                        //到价提醒
                        mView.setPriceRemindEnable(fundInfo.isNetWorthFlag());
                        //基金净值
                        String fundCode = fundInfo.getFundCode();
                        // 如果是货币基金，使用每万份收益
                        String netValue;
                        // For fund type FUNDTYPECODE_HUOBI (looked up by fund code) the income
                        // ratio is shown instead of the net value, both formatted to four
                        // decimals; an empty result leaves the previous value on screen.
                        if (!FundInfo.FUNDTYPECODE_HUOBI.equals(PropertyInfoManager.getInstance().getFundTypeByFundCode(fundCode))) {
                            netValue = PropertyInfoManager.getInstance().get4DecimalByString(fundInfo.getFundNetValue());
                        } else {
                            netValue = PropertyInfoManager.getInstance().get4DecimalByString(fundInfo.getFundIncomeRatio());
                        }
                        if (!StringUtils.isEmpty(netValue)) {
                            mView.setNetValue(netValue);
                        }
                        // 交易相关状态
                        TransPreInfo transPreInfo = fundInfo.getTransPreInfo();
                        // Without pre-trade info all trade controls are disabled and no skip
                        // method runs, even when checkType is CHECK_BUY_STATE.
                        if (transPreInfo == null) {
                            mView.setBuyEnable(false, "");
                            mView.setRedeemAndConvertEnable(false);
                            mView.setDirectedEnable(false);
                            mView.clearButtonType();

                        } else {
                            // Each flag is true only for the exact string "1"; null or any other
                            // value means not allowed.
                            boolean canBuy = "1".equals(transPreInfo.applyFlag); //能否买入
                            boolean canRedeem = "1".equals(transPreInfo.redeemFlag); //能否赎回
                            boolean canConvert = "1".equals(transPreInfo.getConvertFlag());//能否转换
                            boolean canDirected = "1".equals(transPreInfo.investFlag);//能否定投
                            boolean isOpenPeriod = "1".equals(fundInfo.getFundStatus());//是否为封闭期
                            mView.setBuyEnable(canBuy, transPreInfo.applyMsg);
                            // Redeem and convert share one control, enabled if either is allowed:
                            // redeemFlag "0" with convertFlag "1" still enables it.
                            mView.setRedeemAndConvertEnable(canRedeem || canConvert);
                            // When fundStatus or closePeriodFlag is "1", the directed control is
                            // hidden and its enabled state is left as it was; otherwise only
                            // enabled is set and visibility is untouched.
                            if (isOpenPeriod || "1".equals(transPreInfo.closePeriodFlag)) {//如果是封闭式，不能定投
                                mView.setDirectedVisible(false);
                            } else {
                                mView.setDirectedEnable(canDirected);
                            }
                            if (checkType.equals(CHECK_BUY_STATE)) {

                                String toast = "";
                                // A toast is sent only when buying is refused and applyToast has
                                // text; an allowed buy always gets an empty message.
                                if (!canBuy && !StringUtils.isEmpty(transPreInfo.applyToast)) {
                                    toast = transPreInfo.applyToast;
                                }

                                mView.skipToBuy(canBuy, toast, fundInfo);
                            }
                            if (checkType.equals(CHECK_SELL_STATE)) {

                                //赎回提示
                                String redeemToast = transPreInfo.getRedeemToast();
                                //赎回提示为空时取转换提示
                                String toast = StringUtils.isEmpty(redeemToast) ? transPreInfo.getConvertToast() : redeemToast;
                                // The redeem toast wins over the convert toast and is passed even
                                // when both actions are allowed.
                                mView.skipToConvertAndRedeem(canRedeem, canConvert, toast);
                            }
                            if (checkType.equals(CHECK_DIRECTED_STATE)) {

                                String toast = "";
                                if (!canDirected && !StringUtils.isEmpty(transPreInfo.investToast)) {
                                    toast = transPreInfo.investToast;
                                }

                                mView.skipToDirected(canDirected, toast, fundInfo);
                            }
                        }
                    }
                }


            }

            @Override
            public void onQueryFundInfoFail(String errorMsg) {
                mView.dismissLoading();
                mView.showToast(errorMsg);
                // Failure shows the error text as a toast and clears the button type, as the
                // empty-data path does.
                mView.clearButtonType();
            }
        });
    }


    public void queryRedeemAlertMsg(final String fundCode) {
        ConfigManagerRpcService.getAlertMsg(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(Response response, boolean isCacheData) {
                super.onRpcSuccess(response, isCacheData);

                mView.dismissLoading();
                mView.showRedeemAlertMsg(response.retAlert);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);

                mView.dismissLoading();
                // On failure the view receives null instead of an alert, so showRedeemAlertMsg
                // must accept null.
                mView.showRedeemAlertMsg(null);

            }

            @Override
            public boolean useDefaultToast() {
                // useDefaultToast is overridden to false; the failure path here shows no toast of
                // its own and only passes the null alert.
                return false;
            }
        }, "0", fundCode, "");
    }


}
