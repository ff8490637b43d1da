/*
 * Submits a fund recharge once the user finishes typing a trade password. The fund, channel, card
 * and amount values come in through the fragment arguments. newInstance packs an ApplyInfoParams
 * into the argument Bundle, initExtraData unpacks it into fields, and onInputFinish passes the
 * password to requestRecharge, which builds an ApplyInfo and calls
 * TransRpcService.requestYebRecharge. Every callback path clears the password input first. Then,
 * by result: success posts events, notifies the optional OnRechargeListener and closes after the
 * success animation; 13018 shows a bind-card alert and closes; 13015/13016 report failure and
 * close; anything else shows an error and keeps the page open.
 */
package com.miratia.client.thcommonui.api.password.ui.fragment;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.ToastContentResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thcommonui.api.LoadingCheckView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.password.model.ApplyInfoParams;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.ReportInfoManager;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class RechargeInputTradePswFragment extends BaseInputTradePswFragment {

    /**
     * newInstance writes these argument keys and initExtraData reads them, so both sides must use
     * the same constants.
     */
    public static final String EXTRA_FUND_CODE = "extra_fund_code";
    public static final String EXTRA_RECHARGE_CHANNEL = "extra_recharge_channel";
    public static final String EXTRA_LOTTERY_CARD_ID = "extra_lottery_card_id";
    public static final String EXTRA_CARD_CONFIG_ID = "extra_card_config_id";
    public static final String EXTRA_RECHARGE_AMOUNT = "extra_recharge_amount";
    /**
     * 余额宝充值失败的错误码
     */
    private static final String RECHARGE_FAILED_CODE_13015 = "13015";
    /**
     * 13016 is handled exactly like 13015: the listener receives retMsg and the fragment closes,
     * but only when retMsg is non-empty.
     */
    private static final String RECHARGE_FAILED_CODE_13016 = "13016";

    private String mFundCode;
    private BankCardInfo mChannel;
    /**
     * Defaults to empty. initExtraData overwrites it with the Bundle value, which is null when the
     * params field was null. A non-empty value adds an extra 1038 event after a successful
     * recharge.
     */
    private String mLotteryCardId = "";
    private String mCardConfigId = "";
    private String mRechargeAmount;

    /**
     * Optional. It is set through setOnRechargeListener and checked for null before each callback.
     */
    private OnRechargeListener listener;

    /**
     * The channel goes in with putSerializable, so BankCardInfo must stay Serializable. buyAmount
     * becomes the recharge amount.
     */
    public static RechargeInputTradePswFragment newInstance(ApplyInfoParams applyInfoParams) {
        RechargeInputTradePswFragment mRechargeInputTradePswFragment = new RechargeInputTradePswFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_FUND_CODE, applyInfoParams.fundCode);
        args.putSerializable(EXTRA_RECHARGE_CHANNEL, applyInfoParams.channel);
        args.putString(EXTRA_LOTTERY_CARD_ID, applyInfoParams.lotteryCardId);
        args.putString(EXTRA_CARD_CONFIG_ID, applyInfoParams.cardConfigId);
        args.putString(EXTRA_RECHARGE_AMOUNT, applyInfoParams.buyAmount);

        mRechargeInputTradePswFragment.setArguments(args);
        return mRechargeInputTradePswFragment;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // The page-open event is logged before the arguments are read, so it fires even when no
        // Bundle was supplied.
        UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_yueb_buy_cfm");
        Bundle args = getArguments();
        // Without arguments every field keeps its default, which leaves mChannel null, so
        // requestRecharge does nothing.
        if (args != null) {
            mFundCode = args.getString(EXTRA_FUND_CODE);
            mChannel = (BankCardInfo) args.getSerializable(EXTRA_RECHARGE_CHANNEL);
            mLotteryCardId = args.getString(EXTRA_LOTTERY_CARD_ID);
            mCardConfigId = args.getString(EXTRA_CARD_CONFIG_ID);
            mRechargeAmount = args.getString(EXTRA_RECHARGE_AMOUNT);
        }
    }

    @Override
    protected void onInputFinish(String password) {
        if (getActivity() != null) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_yueb_till_pwd_push_finish");
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_yueb_buy_cfm_confirm");
            // This runs right after the two click events are logged and before the recharge RPC is
            // issued.
            UserEventAnalysis.forceUpload();
        }

        // This call runs even when no activity is attached; only the analytics above are guarded
        // by getActivity().
        requestRecharge(password);
    }

    @Override
    protected void onClickForgetBtn() {
        if (getActivity() != null) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_yueb_till_pwd_push_forget_pwd");
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_yueb_buy_cfm_pwd");
        }
    }

    private void requestRecharge(final String tradePasswrod) {
        // A missing channel drops the request silently: no loading state, no error, and the
        // password field is not cleared.
        if (mChannel == null) {
            return;
        }
        ApplyInfo applyInfo = new ApplyInfo();
        applyInfo.setFundCode(mFundCode);
        applyInfo.setChannelId(mChannel.getChannelId());
        applyInfo.setCardId(mLotteryCardId);
        applyInfo.setCardConfigId(mCardConfigId);
        applyInfo.setApplicationAmt(mRechargeAmount);
        applyInfo.setDepositAcct(mChannel.getCardNo());// 银行卡号
        applyInfo.setTransactionAccountId(mChannel.getTransactionAccountId());// 银行卡所对应的交易账户id
        applyInfo.setTransPwd(tradePasswrod);// 交易密码
        applyInfo.setPaycenterId(mChannel.getPaycenterId());
        applyInfo.setBankId(mChannel.getBankId());

        // onRpcStart shows the loading state. Each later result path clears the password input
        // first, so a retry starts with an empty field.
        TransRpcService.requestYebRecharge(new RpcCallbackAdapter<ToastContentResp>() {
            @Override
            public void onRpcStart() {
                showLoading();
            }

            @Override
            public void onRpcSuccess(ToastContentResp data, boolean isCache) {
                pswInput.clearPassword();

                if (data == null) {
                    showError(getString(R.string.server_error));
                } else {
                    // 000000 means success. Any other code falls through to the 13018 check and
                    // then to the retMsg-based error handling.
                    if ("000000".equals(data.retCode)) {// 返回成功
                        Application appContext =
                                LauncherApplicationAgent.getInstance().getApplicationContext();
                        ReportInfoManager.getInstance().reportEvent(appContext, 5);
                        Bundle msgBundle = new Bundle();
                        msgBundle.putSerializable("data", data);
                        // The same Bundle, holding the response under the key "data", is posted on
                        // both event ids 1030 and 1039.
                        EventBusUtils.post(1030, msgBundle);
                        EventBusUtils.post(1039, msgBundle);
                        if (!StringUtils.isEmpty(mLotteryCardId)) {
                            EventBusUtils.post(1038);
                        }

                        if (listener != null) {
                            listener.onRechargeSucceed(data);
                        }
                        // closeSelf waits for the success animation to finish. The listener was
                        // already notified before the animation started.
                        showPaySuccess(new LoadingCheckView.ShowSuccessListener() {
                            @Override
                            public void onShowSuccessFinished() {
                                closeSelf();
                            }
                        });

                        return;
                    } else if ("13018".equals(data.retCode)) {

                        // No error text is shown for 13018. The fragment closes right after the
                        // dialog is requested.
                        showTlBindCardAlert(data);
                        closeSelf();
                        return;
                    }
                    // An empty retMsg shows the generic server error even for 13015/13016, so in
                    // that case the listener is not told and the page stays open.
                    if (StringUtils.isEmpty(data.retMsg)) {
                        showError(getString(R.string.server_error));
                    } else {
                        if (RECHARGE_FAILED_CODE_13015.equals(data.retCode)
                                || RECHARGE_FAILED_CODE_13016.equals(data.retCode)) {// 通知监听并退出该页面
                            if (listener != null) {
                                listener.onRechargeFailed(data.retMsg);
                            }
                            closeSelf();
                        } else {
                            showError(data.retMsg);// 其他情况显示信息并保持当前页面
                        }
                    }
                }
            }

            @Override
            public void onRpcFail(String errorMessage) {
                pswInput.clearPassword();
                showError(errorMessage);

            }

            // These flags turn off the adapter's default toast and handling and turn timeout
            // handling on. The user-facing messages then come from onRpcFail and onTimeout here.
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
                pswInput.clearPassword();
                showError(getString(R.string.apply_time_out_error));
            }
        }, UserManager.getInstance().getUserInfo().getCustToken(), applyInfo);

    }

    /**
     * The dialog needs both an attached activity and a retAlert in the response; otherwise nothing
     * is shown, though the caller still closes the fragment.
     */
    private void showTlBindCardAlert(ToastContentResp data) {
        if (getActivity() == null || data.retAlert == null) {
            return;
        }
        final FragmentActivity context = getActivity();

        // The dialog cannot be dismissed by back or outside touch. Cancel only dismisses it, and
        // confirm opens the add-bank-card flow for the current channel.
        ThAlertDialogHelper
                .build(context)
                .cancelable(false)
                .cancelText(context.getString(R.string.cancel))
                .confirmText(context.getString(R.string.go_to_verify))
                .confirmBtnColor(ContextCompat.getColor(context, R.color.primary_gold))
                .content(data.retAlert.content)
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        toRebindBankCard();

                    }

                    @Override
                    public void onClickCancel() {

                    }
                }).create().show();

    }

    /**
     * Passes the channel's cardNo and mobileNo straight to the add-bank-card screen. It does
     * nothing when no channel was supplied.
     */
    private void toRebindBankCard() {
        if (mChannel != null) {
            PropertySkipInterface.toBankCardAdd
                    ("18706019", mChannel.cardNo, mChannel.mobileNo);
        }
    }

    /**
     * Set this before the request completes, because a listener set afterwards misses the result.
     */
    public void setOnRechargeListener(OnRechargeListener listener) {
        this.listener = listener;
    }

    /**
     * onRechargeSucceed receives the full response on 000000. onRechargeFailed receives retMsg,
     * only for 13015/13016 with a non-empty message.
     */
    public interface OnRechargeListener {
        void onRechargeSucceed(ToastContentResp respData);

        void onRechargeFailed(String reason);
    }
}
