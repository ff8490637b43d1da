/*
 * Holds the recharge screen's limits and runs its checks before a recharge. Deposit limit and
 * position value are parsed from an assets response, either the one passed to the constructor or
 * one fetched through the interactor. nextSept validates the card and the amount in a fixed order,
 * then asks the config service whether applying is allowed before the view shows the password
 * step. The other requests fill the seven-day profit text and the fund info, and the view reads
 * the stored values back through the getters.
 */
package com.miratia.client.property.yuebao.presenter;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.config.YebCanApplySts;
import com.miratia.app.ifinance.share.trans.AppNotice;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.property.yuebao.contract.YebContract;
import com.miratia.client.property.yuebao.contract.YebRechargeContract;
import com.miratia.client.property.yuebao.interactor.YebInteractor;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

/**
 * A Presenter Of Yeb Recharge Activity
 */
public class YebRechargePresenter {

    /**
     * Receives TIP_ error codes or plain error text, loading dialog toggles and request results.
     */
    private YebRechargeContract.YebRechargeActivityView mView;
    //Input Recharge Value
    public static final int TIP_INPUT_RECHARGE_VALUE = 1;
    /**
     * Each TIP_ code belongs to exactly one check in nextSept and is passed to showNextError when
     * that check fails.
     */
    public static final int TIP_PLEASE_ADD_CARD = 0;
    public static final int TIP_RECHARGE_VALUE_CANT_ZERO = 2;
    public static final int TIP_RECHARGE_VALUE_BEYOND_LIMIT = 3;
    public static final int TIP_BANKCARD_DISABLE = 4;

    private YebInteractor mInteractor;
    /**
     * Set only when queryFundInfo succeeds with a non-empty list, so it is null until then.
     */
    private FundInfo mFundInfo;

    // Account Deposit Limit
    private double depositLimit = 0.0;

    /**
     * Comes from the first AssetsInfo entry only, and stays 0.0 when that list is empty.
     */
    private double positionValue = 0.0;

    public YebRechargePresenter(YebRechargeContract.YebRechargeActivityView view, YebInteractor interactor, AssetsInfoResp assetsInfoResp, UserInfo userInfo) {

        this.mView = view;
        this.mInteractor = interactor;

        // With no response or an empty deposit limit, both values stay 0.0 until the asynchronous
        // fetch returns, and nothing is fetched at all if userInfo has no token.
        if (assetsInfoResp == null || StringUtils.isEmpty(assetsInfoResp.getYebDepositLimit())) {
            requestYEBAssets(userInfo);
        } else {
            //There Is Assets Info
            AssetsInfoResp assetsInfoResp1 = assetsInfoResp;
            setDepositLimit(assetsInfoResp1.getYebDepositLimit());

            List<AssetsInfo> assetsInfos = assetsInfoResp1.assestsInfos;
            if (!ListUtils.isEmpty(assetsInfoResp1.assestsInfos)) {
                setPositionValue(assetsInfos.get(0).getPositionValue());
            }
        }
    }

    /**
     * Checks run as card present, amount entered, amount nonzero, card available, per-time limit;
     * the first failure shows its code and returns, so a null card with an empty amount reports
     * only TIP_PLEASE_ADD_CARD.
     */
    public void nextSept(final BankCardInfo cardInfo, final String rechargeValue) {
        if (cardInfo==null){
            mView.showNextError(TIP_PLEASE_ADD_CARD);
            return;
        }
        if (StringUtils.isEmpty(rechargeValue)) {
            mView.showNextError(TIP_INPUT_RECHARGE_VALUE);
            return;
        }
        // Conversion goes through DataConvertUtils, and any amount that converts to zero is
        // rejected with TIP_RECHARGE_VALUE_CANT_ZERO.
        double recharge = DataConvertUtils.stringToDouble(rechargeValue);
        if (MathUtils.isEqualTo(recharge,0d)){
            mView.showNextError(TIP_RECHARGE_VALUE_CANT_ZERO);
            return;
        }

        // Only the exact string "0" marks the card unusable; any other value, null included,
        // passes this check.
        if ("0".equals(cardInfo.getIsAvailable())) {
            mView.showNextError(TIP_BANKCARD_DISABLE);
            return;
        }

        Integer perTimeLimit = cardInfo.getPerTimeLimit();
        // A null limit means there is no per-time cap; the comparison is strict, so with a limit
        // of 5000 an amount of 5000 passes and 5000.01 is rejected.
        if (perTimeLimit != null && recharge > perTimeLimit) {
            mView.showNextError(TIP_RECHARGE_VALUE_BEYOND_LIMIT);
            return;
        }


        // The loading dialog opens on start and is hidden on both success and failure, so it never
        // stays open after a reply.
        ConfigManagerRpcService.queryYebCanApplySts(new RpcCallbackAdapter<YebCanApplySts>() {


            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoadingDialog();
            }

            @Override
            public void onRpcSuccess(final YebCanApplySts sts, boolean isCache) {
                super.onRpcSuccess(sts, isCache);
                mView.hideLoadingDialog();
                // Status 0 lets the recharge proceed, and the view gets the original card and the
                // unparsed amount string.
                if (sts.getCanApplySts() == 0) {
                    mView.showPswView(cardInfo, rechargeValue);
                } else {

                    // The text stays empty when there are no notices or none has this module code;
                    // if several match, the last title wins.
                    String noticeTxt = "";
                    if ( ListUtils.isEmpty(sts.getNoticeList())) {
                        mView.showNextError(noticeTxt);
                    }else{
                        for (AppNotice appNotice : sts.getNoticeList()) {
                            if ("yuebao_close_window".equals(appNotice.getModuleCode())){
                                noticeTxt = appNotice.getTitle();
                            }
                        }
                        mView.showNextError(noticeTxt);
                    }
                }
            }

            @Override
            public void onRpcFail(String message) {
                mView.hideLoadingDialog();
                // A failed call shows the RPC message as the error text instead of a TIP_ code.
                mView.showNextError(message);
            }
        });

    }

    public void requestSevenDayProfit() {
        mInteractor.requestIncomeRatioAndIncomeUnit(new YebContract.RequestIncomeRatioAndIncomeUnitCallBack() {
            @Override
            public void onRequestSucceed(List<FundInfo> fundInfos) {
                // Only the first fund's income ratio is shown; an empty result or an error shows
                // an empty string.
                String sevenDayProfit = fundInfos.get(0).fundIncomeRatio;
                mView.showSevenDayProfit(sevenDayProfit);
            }

            @Override
            public void onRequestEmpty() {
                mView.showSevenDayProfit("");
            }

            @Override
            public void onRequestError() {
                mView.showSevenDayProfit("");
            }
        });
    }

    //重新请求额度，主要用于首次获取没有数据的情况
    public void requestYEBAssets(UserInfo userInfo) {
        // Without a user or a token this does nothing, and no loading dialog appears.
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getCustToken())) {
            mInteractor.requestYEBAssets(userInfo.getCustToken(), new YebContract.RequestYEBAssetsCallBack() {
                @Override
                public void onRequestStart() {
                    mView.showLoadingDialog();
                }

                @Override
                public void onRequestSucceed(AssetsInfoResp assetsInfoResp) {
                    mView.hideLoadingDialog();
                    // An empty limit in the reply leaves the previous deposit limit in place
                    // instead of resetting it to zero.
                    if (!StringUtils.isEmpty(assetsInfoResp.getYebDepositLimit())) {
                        setDepositLimit(assetsInfoResp.getYebDepositLimit());
                    }

                    List<AssetsInfo> assetsInfos = assetsInfoResp.assestsInfos;
                    if (!ListUtils.isEmpty(assetsInfoResp.assestsInfos)) {
                        setPositionValue(assetsInfos.get(0).getPositionValue());

                    }
                }

                @Override
                public void onRequestFail() {
                    // A failure leaves the stored limit and position value unchanged.
                    mView.hideLoadingDialog();
                }
            });
        }
    }

    public void queryFundInfo(String fundCode){
        mInteractor.queryFundInfo(fundCode, new YebRechargeContract.QueryFundInfoCallback() {
            @Override
            public void onQueryFundInfoSuccess(FundInfoResp fundInfoResp) {
                // Only the first fund is kept; an empty list or a failure leaves mFundInfo as it
                // was, and no tip is shown.
                if (!ListUtils.isEmpty(fundInfoResp.fundInfos)) {
                    mFundInfo = fundInfoResp.fundInfos.get(0);
                    mView.showFundLimitTip();
                }
            }

            @Override
            public void onQueryFundInfoFail() {

            }
        });
    }


    /**
     * Public so that callers can override the value parsed from the assets response.
     */
    public void setDepositLimit(String depositLimit) {
        this.depositLimit = DataConvertUtils.stringToDouble(depositLimit);
    }

    public void setPositionValue(String positionValue) {
        this.positionValue = DataConvertUtils.stringToDouble(positionValue);
    }

    public FundInfo getFundInfo() {
        return mFundInfo;
    }

    public double getDepositLimit() {
        return depositLimit;
    }

    public double getPositionValue() {
        return positionValue;
    }
}
