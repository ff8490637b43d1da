/*
 * Decides whether a trade request coming from page script may go ahead, and reports one yes/no
 * answer per request to a TradeStateListener. checkAuthAndRisk parses the request parameters and
 * accepts only purchase requests that carry a fund code. It then asks the presenter for the fund's
 * buy state, and the presenter answers through the View callbacks. skipToBuy continues with the
 * login check, then the authentication check, then the risk check. Each branch ends in canTrade,
 * which passes the original request object back with the result. Only skipToBuy, showToast and the
 * loading methods act; the other View methods are empty.
 */
package com.miratia.client.thh5container.ui.utils;

import android.support.v4.app.FragmentManager;

import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.ui.contract.FundTradePreDataContract;
import com.miratia.client.thh5container.ui.interactor.FundTradePreDataInteractor;
import com.miratia.client.thh5container.ui.presenter.FundTradeProDataPresenter;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.beans.JsInterfaceJsonObject;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.user.UserManager;

public class TradeCheckHandler implements FundTradePreDataContract.View {

    /**
     * Holds the request that is waiting for an answer; it is null once canTrade has reported that
     * request.
     */
    private JsInterfaceJsonObject jsInterfaceJsonObject;
    private TradeParams tradeParams;

    public void setListener(TradeStateListener listener) {
        this.listener = listener;
    }

    public interface TradeStateListener {
        public void tradeStatusResult(boolean isSuccess, JsInterfaceJsonObject jsInterfaceJsonObject);

    }

    private TradeStateListener listener;

    private MiratiaBaseActivity activity;
    private FundTradeProDataPresenter mPresenter;

    public TradeCheckHandler(MiratiaBaseActivity activity) {
        this.activity = activity;
        mPresenter = new FundTradeProDataPresenter(this, new FundTradePreDataInteractor());
    }


    public void checkAuthAndRisk(JsInterfaceJsonObject jsInterfaceJsonObject) {
        this.jsInterfaceJsonObject = jsInterfaceJsonObject;
        // The request's params string is parsed as JSON into TradeParams, and later steps read
        // fund code and trade type from it.
        this.tradeParams = GsonUtils.fromJson(jsInterfaceJsonObject.getParams(), TradeParams.class);
        String tradeType = tradeParams.getTradeType();
        String fundCode = tradeParams.getFundCode();
        // A missing trade type is treated as "0", which is the only type let through. For example,
        // {fundCode:"X"} with no tradeType goes on to the state query.
        if (StringUtils.isEmpty(tradeType)) {
            tradeType = "0";
        }
        if (!StringUtils.isEmpty(tradeParams.getFundCode())) {
            if ("0".equals(tradeType)) {
                requestFundState(fundCode, "check_buy_state");
            } else {
                // Unsupported types and a missing fund code show only a toast; the listener gets
                // no answer on these paths.
                ToastUtil.showMsg(R.string.not_support_function);
            }

        } else {
            ToastUtil.showMsg(R.string.not_support_function);
        }
    }

    private void checkAuth() {
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            // Failure is reported straight away while the login screen opens, so the script does
            // not wait for the login to finish.
            UserLoginSkipInterface.toUserLoginBundle("18706017", 0 );
            canTrade(false);
        } else if (CheckAuthHelper.getInstance().isAuth(activity)) {
            checkRisk();

        } else {
            canTrade(false);
        }
    }


    private void checkRisk() {
        if (activity != null && activity.getSupportFragmentManager() != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // A true return reports success at once. Otherwise the result comes later from the
            // risk alert, where continue reports success and abandon reports failure.
            boolean bolValue = CheckRiskHelper.getInstance().checkRisk(tradeParams, fm, new PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter() {
                @Override
                public void onRiskAlertBuyContinue() {
                    canTrade(true);
                }
            }, new PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter() {
                @Override
                public void onRiskAlertBuyAbondon() {
                    canTrade(false);

                }
            });
            if (bolValue) {
                canTrade(true);
            }
        } else {
            // Without an activity or fragment manager, no risk dialog can be shown, so the request
            // fails.
            canTrade(false);
        }
    }


    private void requestFundState(String fundCode, String checkType) {
        mPresenter.requestFundState(fundCode, checkType);
    }

    /**
     * Reports once per request. The first call clears jsInterfaceJsonObject, so any later call is
     * ignored until checkAuthAndRisk sets a new request. The request is cleared even when no
     * listener is set.
     */
    public void canTrade(boolean isSuccess) {
        if (jsInterfaceJsonObject != null) {
            if (listener != null) {
                listener.tradeStatusResult(isSuccess, jsInterfaceJsonObject);
            }
            jsInterfaceJsonObject = null;
        }
    }


    private MiratiaLoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        // The dialog is created once on first use and then reused for later loading phases.
        if (loadingDialog == null && activity != null) {
            loadingDialog = new MiratiaLoadingDialog(activity);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * This and the following empty overrides belong to the detail-page View contract; the buy
     * check does not need them.
     */
    @Override
    public void setPriceRemindEnable(boolean visible) {
    }

    @Override
    public void setBuyEnable(boolean enable, String fundCode) {
    }

    @Override
    public void setRedeemAndConvertEnable(boolean enable) {
    }

    @Override
    public void setDirectedEnable(boolean enable) {
    }

    @Override
    public void setDirectedVisible(boolean visible) {
    }

    @Override
    public void setNetValue(String netValue) {
    }

    @Override
    public void clearButtonType() {
    }

    /**
     * When queryFundStatusFlag is false, failure is reported and checkAuth does not run.
     */
    @Override
    public void skipToBuy(boolean queryFundStatusFlag, String fundCode, FundInfo fundInfo) {
        if (!queryFundStatusFlag) {
            canTrade(false);
            return;
        }
        checkAuth();
    }

    @Override
    public void skipToConvertAndRedeem(boolean isFailed, boolean queryFundStatusFlag, String remainShare) {
    }

    @Override
    public void showRedeemAlertMsg(RetAlert retAlert) {
    }

    @Override
    public void skipToDirected(boolean queryFundStatusFlag, String remainShare, FundInfo fundInfo) {
    }

    /**
     * Any message from the presenter is treated as a failed check; the tip text is not shown.
     */
    @Override
    public void showToast(String tip) {
        canTrade(false);
    }
}
