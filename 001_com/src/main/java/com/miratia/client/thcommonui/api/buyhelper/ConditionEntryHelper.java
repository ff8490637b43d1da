/*
 * Starts a conditional-trade flow for a plan type of conditionApply or conditionRedeem. go
 * prepares the trade parameters and asks a ConditionPrePresenter, which gets this helper as its
 * view, to check the user's condition status for that plan type. After the check,
 * goAfterCheckStatus branches. An apply plan either fetches fund info or continues with an empty
 * FundInfo, then goes on to goCreateConditionBuyOrder. Any other plan type goes to the sell flow.
 * The order step copies fund details and a business type into tradeParams and passes login,
 * authentication and trade-password interceptors before entering the buy flow.
 */
package com.miratia.client.thcommonui.api.buyhelper;

import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.inter.OnInterceptorCompletedListener;
import com.miratia.client.thbusinessbus.api.interceptor.AuthInterceptor;
import com.miratia.client.thbusinessbus.api.interceptor.LoginInterceptor;
import com.miratia.client.thbusinessbus.api.interceptor.TradePwdInterceptor;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.buyhelper.contract.ConditionPreContract;
import com.miratia.client.thcommonui.api.buyhelper.presenter.ConditionPrePresenter;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.risk.SellProcessSkipHelper;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

/**
 * 条件交易的进入口，请携带好对应参数
 */
public class ConditionEntryHelper implements ConditionPreContract.View{

    private final MiratiaBaseActivity activity;
    private final LoadingHelper loadingHelper;

    //类型为conditionApply / conditionRedeem
    @NonNull
    private String planType;
    private String fundCode;

    /**
     * Non-null for conditionApply after go, since go creates it when missing. For other plan types
     * it keeps whatever the caller set, possibly null.
     */
    private TradeParams tradeParams;

    /**
     * Kept as a field because goAfterCheckStatus reuses the same presenter to request fund info.
     */
    private ConditionPrePresenter presenter;

    public ConditionEntryHelper(MiratiaBaseActivity activity) {
        this.activity = activity;
        loadingHelper = LoadingHelper.newInstance(activity);
    }

    public static ConditionEntryHelper build(MiratiaBaseActivity activity){
        return new ConditionEntryHelper(activity);
    }

    public ConditionEntryHelper planType(String planType) {
        this.planType = planType;
        return this;
    }

    public ConditionEntryHelper fundCode(String fundCode) {
        this.fundCode = fundCode;
        return this;
    }

    /**
     * 这里仅仅为了透传因子部分，如有不够的，请直接修改
     */
    public ConditionEntryHelper tradeParams(TradeParams tradeParams){
        this.tradeParams = tradeParams;
        return this;
    }

    public void go(){
        // Only an apply plan without caller-supplied params gets fresh params. When params are
        // supplied, the value from the fundCode setter is not copied into them.
        if ("conditionApply".equals(planType) && tradeParams == null) {
            tradeParams = new TradeParams();
            tradeParams.setFundCode(fundCode);
        }
        presenter = new ConditionPrePresenter(this);
        presenter.checkUserConditionSts(planType);
    }

    @Override
    public void showLoading() {
        loadingHelper.show();
    }

    @Override
    public void dismissLoading() {
        loadingHelper.dismiss();
    }

    @Override
    public void showCanNotBuyToast(String errMsg) {
        ToastUtil.showMsg(StringUtils.isEmpty(errMsg) ? activity.getString(R.string.buy_error) : errMsg);
    }

    @Override
    public void showConditionLimitAlert(){
        if (activity!=null){
            // A cancelable dialog with only a confirm button labelled with the introduce string.
            // Pressing confirm dismisses it.
            ThAlertDialogHelper.build(activity).cancelable(true)
                    .showCancel(false)
                    .showConfirm(true).confirmText(activity.getString(R.string.introduce))
                    .content(activity.getString(R.string.condition_over_limit))
                    .autoDismissOnConfirm(true)
                    .autoDismissOnCancel(false)
                    .create().show();
        }
    }

    @Override
    public void goAfterCheckStatus() {
        // Any plan type other than conditionApply takes the sell branch, not just conditionRedeem.
        if ("conditionApply".equals(planType)) {
            String fundCode = tradeParams.getFundCode();
            if (StringUtils.isEmpty(fundCode)){
                //无基金代码时以空的基金信息继续
                goCreateConditionBuyOrder(new FundInfo());
            } else {
                presenter.requestFundInfo(fundCode);
            }
        } else {
            SellProcessSkipHelper.enter(activity, 1004, tradeParams, "");
        }
    }

    @Override
    public void goCreateConditionBuyOrder(FundInfo fundInfo) {
        // Overwrites the fund fields in tradeParams with those from fundInfo, so the
        // empty-FundInfo path replaces them with that object's defaults.
        tradeParams.fundCode = fundInfo.getFundCode();
        tradeParams.fundStatus = fundInfo.getFundStatus();
        tradeParams.fundModule = fundInfo.getFundModule();
        tradeParams.fundRisk = fundInfo.getFundRiskLevel();

        //按计划类型设置业务类型
        if ("conditionApply".equals(planType)) {
            // When planType matches neither value, businessType keeps whatever it already held.
            tradeParams.businessType = 1010;
        } else if ("conditionRedeem".equals(planType)) {
            tradeParams.businessType = 1011;
        }

        // BuyProcessSkipHelper is entered only from onCompleted, after the login, authentication
        // and trade-password interceptors passed to the bus.
        THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
            @Override
            public void onCompleted() {
                //拦截校验完成
                BuyProcessSkipHelper.enter(tradeParams, activity.getSupportFragmentManager());
            }
        }, activity,
                new LoginInterceptor(),
                new AuthInterceptor(activity),
                new TradePwdInterceptor(activity));
    }
}
