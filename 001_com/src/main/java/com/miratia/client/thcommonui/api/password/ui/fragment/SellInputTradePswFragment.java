/*
 * Submits a fund sell request once the user finishes typing a trade password, using a
 * SellInfoParams parcel passed in the fragment arguments. newInstance stores the parcel,
 * initExtraData restores it into sellInfoParams, and onInputFinish calls requestSell, which builds
 * an ApplyInfo from the params and their AssetsInfo channel and calls TransRpcService.requestSell.
 * On success it reports, posts event 1030 and plays the success animation; onSuccessPendingAction
 * then opens the trade-success screen and closes. Code 20001001 opens the trade-unknown screen.
 * Other codes re-show the input with an error, but for portfolio trades abnormalStatOperation
 * first checks for signal codes that show a dialog and close instead.
 */
package com.miratia.client.thcommonui.api.password.ui.fragment;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.resp.TradingSignalResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.thcommonui.api.LoadingCheckView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.password.DealAlertDialogFactory;
import com.miratia.client.thcommonui.api.password.model.SellInfoParams;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.ReportInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class SellInputTradePswFragment extends BaseInputTradePswFragment {

    /**
     * newInstance and initExtraData share this key. SellInfoParams travels as a Parcelable, so it
     * must stay one.
     */
    public static final String EXTRA_SELL_PARAMS = "extra_sell_params";

    private SellInfoParams sellInfoParams;

    public static SellInputTradePswFragment newInstance(SellInfoParams params) {
        SellInputTradePswFragment mSellInputTradePswFragment = new SellInputTradePswFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_SELL_PARAMS, params);
        mSellInputTradePswFragment.setArguments(args);

        return mSellInputTradePswFragment;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();

        Bundle args = getArguments();
        if (args != null) {
            // Reads back the parcel stored by newInstance; arguments without it leave
            // sellInfoParams null.
            sellInfoParams = args.getParcelable(EXTRA_SELL_PARAMS);
            if (sellInfoParams == null) {
                return;
            }
        }
    }

    @Override
    protected void onInputFinish(String password) {
        // Unlike the recharge fragment, no click analytics are logged when input finishes; only
        // the forget-password click is tracked.
        requestSell(password);
    }

    @Override
    protected void onClickForgetBtn() {
        if (getActivity() != null) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_sale_fund_till_pwd_push_forget_pwd");
        }
    }

    private void requestSell(final String password) {
        // Set once before the RPC so the anonymous callback can read it. It is true when a
        // portfolio code is present, and only then are signal error codes checked.
        final boolean isPortFolioDeal;
        // The channel type sent with the request is "0" unless the channel id equals 8901, which
        // switches it to "1".
        String channelType = "0";

        AssetsInfo channel = sellInfoParams.channel;

        // Without a channel no request is sent and no feedback is shown.
        if (channel != null) {
            String channelId = channel.getChannelId();

            ApplyInfo applyInfo = new ApplyInfo();
            applyInfo.setFundCode(sellInfoParams.fundCode);
            applyInfo.setPortfolioCode(sellInfoParams.portfolioCode);// 组合 code
            applyInfo.setChannelId(channel.getChannelId());// 渠道 ID
            applyInfo.setApplicationVol(sellInfoParams.sellAmount);// 申请份额
            applyInfo.setRedeemPercent(sellInfoParams.sellPercent);// 按比例赎回比例
            applyInfo.setTransPwd(password);// 交易密码

            applyInfo.setDepositAcct(channel.getDepositacct());// 银行卡号
            applyInfo.setTransactionAccountId(channel.getAccountNo());// 银行卡所对应的交易账户 id
            applyInfo.setIsFastRedeem(sellInfoParams.isFastRedeem);// 是否是快速赎回
            applyInfo.setBusinessKind(channel.businessKind);
            // 判断组合交易
            isPortFolioDeal = !TextUtils.isEmpty(sellInfoParams.portfolioCode);
            if ("8901".equals(channelId)) {
                channelType = "1";
            }

            TransRpcService.requestSell(new RpcCallbackAdapter<ApplyInfoResp>() {
                @Override
                public void onRpcStart() {
                    showLoading();
                }

                @Override
                public void onRpcSuccess(final ApplyInfoResp result, boolean isCache) {
                    pswInput.clearPassword();

                    // Outcomes by result: 000000 is success; 20001001 goes to the trade-unknown
                    // screen; any other non-null result re-shows the input and an error; a null
                    // result shows the generic server error.
                    if (result != null && "000000".equals(result.retCode)) {

                        Application appContext =
                                LauncherApplicationAgent.getInstance().getApplicationContext();
                        ReportInfoManager.getInstance().reportEvent(appContext, 4);
                        EventBusUtils.post(1030);

                        // The card description is computed before the animation and captured as a
                        // final local for the listener. It stays empty when params or channel are
                        // missing.
                        String bankCardDesc = "";
                        if (sellInfoParams !=null && sellInfoParams.channel != null) {
                            bankCardDesc = BankCardInfoManager.getInstance().getAppendBankNameForCardNo(sellInfoParams.channel.getChannelId(), sellInfoParams.channel.getDepositacct());
                        }
                        final String cardNo = bankCardDesc;

                        showPaySuccess(new LoadingCheckView.ShowSuccessListener() {
                            @Override
                            public void onShowSuccessFinished() {
                                onSuccessPendingAction(result, cardNo);
                            }
                        });

                    } else if (result != null && "20001001".equals(result.retCode)) {
                        // Opens the trade-unknown screen with type 14 and closes without showing
                        // any error text.
                        TradeSkipInterface.toTradeUnKnown("18706019", 14);
                        closeSelf();
                    } else if (result != null) {

                        // The input is shown again so the user can retry after the error.
                        showInput();
                        boolean needDefaultAction = true;

                        if (isPortFolioDeal) {// 组合交易
                            // If abnormalStatOperation handled a signal code, it has already shown
                            // a dialog and closed, so the generic error is skipped.
                            needDefaultAction = !abnormalStatOperation(result);
                        }
                        if (needDefaultAction) {
                            if (StringUtils.isEmpty(result.retMsg)) {
                                showError(getString(R.string.server_error));
                            } else {
                                showError(result.retMsg);
                            }
                        }
                    } else {
                        showInput();
                        showError(getString(R.string.server_error));
                    }

                }

                @Override
                public void onRpcFail(String errorMessage) {
                    // The failure message is shown as given, after the password field is cleared.
                    pswInput.clearPassword();
                    showError(errorMessage);

                }

                // These flags turn off the adapter's default toast and handling and turn timeout
                // handling on, so feedback comes from the methods here.
                @Override
                public boolean useDefaultToast() {
                    return false;
                }

                @Override
                public boolean useDefaultHandle() {
                    return false;
                }

                @Override
                public boolean handleTimeout() {
                    return true;
                }

                @Override
                public void onTimeout() {
                    showError(getString(R.string.time_out_error));

                    pswInput.clearPassword();
                    showError(getString(R.string.time_out_error));
                }
            }, UserManager.getInstance().getUserInfo().getCustToken(), channelType, applyInfo);
        }

    }

    /**
     * Private funds (fundType equal to FundInfo.PRIVATE_FUND) go to success screen type 11 with
     * the fund name; all others go to type 1 without it. When closeParentActivty is set, the host
     * activity is finished too, and then this fragment closes.
     */
    private void onSuccessPendingAction(ApplyInfoResp result, String cardNo) {
        if (sellInfoParams != null && FundInfo.PRIVATE_FUND == sellInfoParams.fundType) {
            TradeSkipInterface.toTradeSucceed("18706019", 11, result, sellInfoParams.fundName, cardNo);
        } else {
            TradeSkipInterface.toTradeSucceed("18706019", 1, result, cardNo);
        }

        if (getActivity() != null && sellInfoParams.closeParentActivty) {
            getActivity().finish();
        }
        closeSelf();
    }

    /**
     * @param applyInfoResp
     * @return true 已处理， false 未处理
     */
    private boolean abnormalStatOperation(ApplyInfoResp applyInfoResp) {
        // With no attached activity nothing is handled and false is returned, so the caller falls
        // back to the generic error message.
        if (getActivity() != null && getActivity() instanceof FragmentActivity) {
            boolean abnormalStatFlag = true;
            // Each of the three signal codes shows its own dialog with retMsg. Any other code
            // returns false and leaves the UI to the caller.
            if (TradingSignalResp.CODE_ERROR_SIGNAL_1.equals(applyInfoResp.retCode)) {
                DealAlertDialogFactory.showTargetInvalidDialog(getActivity(), applyInfoResp.retMsg);
                abnormalStatFlag = true;
            } else if (TradingSignalResp.CODE_ERROR_SIGNAL_3.equals(applyInfoResp.retCode)) {
                DealAlertDialogFactory.showSellTargetChangeDialog(getActivity(), applyInfoResp.retMsg);
                abnormalStatFlag = true;
            } else if (TradingSignalResp.CODE_ERROR_SIGNAL_4.equals(applyInfoResp.retCode)) {
                DealAlertDialogFactory.showTargetConfirmingDialog(getActivity(), applyInfoResp.retMsg);
                abnormalStatFlag = true;
            } else {
                abnormalStatFlag = false;
            }

            // After a handled signal code, event 1034 is posted and the fragment closes.
            if (abnormalStatFlag) {

                EventBusUtils.post(1034);
                closeSelf();
            }
            return abnormalStatFlag;
        }

        return false;
    }
}
