/*
 * Collects the trade password for creating or changing a fixed investment plan and sends the plan
 * to the server. The plan details arrive as a Parcelable InvestPlanParams in the fragment
 * arguments and are read by initExtraData. onInputFinish logs events, then saveOrUpdateInvestPlan
 * builds an InvestPlanInfo with the encrypted password and calls DirectedInvestRpcService. The
 * response's retCode picks the outcome: a success animation followed by an action-specific step,
 * an error dialog, a call to an optional OnInvestTradeErrorListener, or a payment account lookup
 * that ends in a rebind-card prompt. Each response clears the password field first.
 */
package com.miratia.client.thcommonui.api.password.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.salary.InvestPlanInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.thcommonui.api.LoadingCheckView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.password.model.InvestPlanParams;
import com.miratia.client.thcommonui.api.risk.TradeDoubleConfirm.TradeDoubleConfirmDataProvider;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class InvestPlanTradePswFragment extends BaseInputTradePswFragment {

    public static final String EXTRA_INVEST_PLAN_PARAMS = "extra_invest_plan_params";

    /**
     * Set from the arguments in initExtraData and read by every later step; queryPaymentChannel
     * may overwrite its channel card number and mobile number, which toRebindBankCard then uses.
     */
    private InvestPlanParams mParams;
    /**
     * Optional; when null, retCode 20001023 is not routed here and instead reaches the generic
     * branch that shows retMsg.
     */
    private OnInvestTradeErrorListener mOnInvestTradeErrorListener;

    /**
     * Stores the params in the arguments Bundle under EXTRA_INVEST_PLAN_PARAMS, where
     * initExtraData reads them back.
     */
    public static InvestPlanTradePswFragment newInstance(InvestPlanParams params){
        InvestPlanTradePswFragment fragment = new InvestPlanTradePswFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_INVEST_PLAN_PARAMS, params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // mParams stays null when no arguments were set; the methods below read it without a
            // check, so they need a fragment created through newInstance.
            mParams = bundle.getParcelable(EXTRA_INVEST_PLAN_PARAMS);
        }
    }

    /**
     * Does nothing here, so a forget-button click records no event in this fragment.
     */
    @Override
    protected void onClickForgetBtn() {
    }

    @Override
    protected void gotoForgetPswActivity(){
        super.gotoForgetPswActivity();
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_fund_till_pay_push_forget_pwd");
    }

    @Override
    protected void onInputFinish(String password) {
        if (getActivity() != null) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_fund_till_pay_push_confirm");
        }
        // The extra event is logged only when TradeInfoManager classes the params' product code as
        // smart direct investment.
        if (mParams!=null && TradeInfoManager.isSmartDirectInvestByProductCode(mParams.productCode)) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_intelligent_sure");
        }
        // Events are flushed before the save request starts.
        UserEventAnalysis.forceUpload();
        saveOrUpdateInvestPlan(password);
        // listener is notified right after the request is started, not after its result arrives.
        if(listener!=null){
            listener.onConfirmClick();
        }
    }

    private void saveOrUpdateInvestPlan(String tPasswd){
        // With no payment channel the method returns before any request, so nothing is sent and no
        // loading is shown.
        BankCardInfo bankCardInfo = mParams.channel;
        if(bankCardInfo == null){
            return;
        }
        InvestPlanInfo investPlanInfo = new InvestPlanInfo();
        investPlanInfo.setFundCode(mParams.fundCode);
        investPlanInfo.setChannelId(bankCardInfo.getChannelId());
        // Mode, periods value, save flag, status and the empty next date are fixed constants; only
        // the fields taken from mParams and the card change between calls.
        investPlanInfo.setInvestMode("2");
        // The same investAmount is used for both the first and the continuing payments.
        investPlanInfo.setFirstInvestAmount(mParams.investAmount);
        investPlanInfo.setContinueInvestAmount(mParams.investAmount);
        investPlanInfo.setInvestPeriods(mParams.investPeriodValue);
        investPlanInfo.setInvestPeriodsValue("1");
        investPlanInfo.setInvestCycleValue(mParams.investDateValue);
        investPlanInfo.setSavePlanFlag("0");
        // The password goes into the request only in its H5DESUtils-encrypted form.
        investPlanInfo.settPasswd(H5DESUtils.encrytorStirng(tPasswd));
        investPlanInfo.setBuyPlanNo(mParams.buyPlanNo);
        investPlanInfo.setAction(mParams.action);
        investPlanInfo.setNextInvestDate("");
        investPlanInfo.setStatus("0");
        investPlanInfo.setBankSerialNo(bankCardInfo.getCardNo());
        investPlanInfo.setPaycenterId(bankCardInfo.getPaycenterId());
        investPlanInfo.setAccountNo(bankCardInfo.getTransactionAccountId());
        investPlanInfo.setBankId(bankCardInfo.getBankId());
        investPlanInfo.setBuyPlanName(mParams.planName);
        investPlanInfo.businessKind = mParams.businessKind;
        investPlanInfo.setTransactionAccountId(bankCardInfo.getTransactionAccountId());
        investPlanInfo.setProductCode(mParams.productCode);
        investPlanInfo.setTargetProfitRate(mParams.targetProfitRate);
        investPlanInfo.setOpenOkb(mParams.openOkb);
        // Long.valueOf throws NumberFormatException for null or non-numeric text such as "abc". In
        // that case cardId is left unset, the failure is logged, and the request is still sent.
        try{
            investPlanInfo.cardId = Long.valueOf(mParams.cardId);
        }catch (NumberFormatException ex){
            LoggerFactory.getTraceLogger().info("InvestPlanTradePswFragment", "cardId parse exception.");
        }
        investPlanInfo.setProtocols(mParams.protocols);
        investPlanInfo.setProtocolTime(mParams.protocolTime);
        // The three confirmation payloads come from the shared TradeDoubleConfirmDataProvider and
        // are keyed by fund and product code. That shared data is cleared only after a successful
        // save.
        investPlanInfo.setfConfirm(TradeDoubleConfirmDataProvider.getInstance().getFirstConfirmData(mParams.fundCode, mParams.productCode));
        investPlanInfo.setsConfirm(TradeDoubleConfirmDataProvider.getInstance().getSecondConfirmData(mParams.fundCode, mParams.productCode));
        investPlanInfo.settConfirm(TradeDoubleConfirmDataProvider.getInstance().getHigherConfirmData(mParams.fundCode, mParams.productCode));
        DirectedInvestRpcService.saveOrUpdateInvestPlan(UserManager.getInstance().getUserInfo().custToken,investPlanInfo, new RpcCallbackAdapter<InvestPlanResp>() {
            @Override
            public void onRpcStart() {
                showLoading();
            }

            @Override
            public void onRpcSuccess(final InvestPlanResp result, boolean useCache) {
                // The entered password is cleared on every response, so a retry starts from an
                // empty field.
                pswInput.clearPassword();
                // Checks run in order: the success code, then numeric codes parsed with
                // DataConvertUtils.stringToInt, then the string code 13018. Any other non-null
                // result shows its retMsg, and a null result shows the generic server error.
                if(result!=null && "000000".equals(result.retCode)){
                    EventBusUtils.post(1030);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("invest_plan_resp", result);
                    EventBusUtils.post(1046, bundle);
                    // This extra event is posted only when the params carry a non-empty cardId.
                    if(!StringUtils.isEmpty(mParams.cardId)){
                        EventBusUtils.post(1038);
                    }
                    TradeDoubleConfirmDataProvider.getInstance().clearDoubleConfirmData();
                    // The action-specific follow-up runs only after the success animation
                    // finishes.
                    showPaySuccess(new LoadingCheckView.ShowSuccessListener() {
                        @Override
                        public void onShowSuccessFinished() {
                            onSuccessPendingAction(result);
                        }
                    });
                }else if(result != null && 20001021 == DataConvertUtils.stringToInt(result.retCode)){
                    // For codes 20001021 and 20001022 the fragment closes first, and the dialog is
                    // then built from the activity.
                    closeSelf();
                    showModifyDirectedInvestErrorDialog(result.retMsg);
                }else if(result != null && 20001022 == DataConvertUtils.stringToInt(result.retCode)){
                    closeSelf();
                    showProfitInvestErrorDialog(result.retMsg);
                }else if(result != null && 20001023 == DataConvertUtils.stringToInt(result.retCode)
                        && mOnInvestTradeErrorListener!=null){
                    closeSelf();
                    // Code 20001023 hands the message to the listener instead of showing it here.
                    mOnInvestTradeErrorListener.onValuationInvestError(result.retMsg);
                }else if(result!=null && "13018".equals(result.retCode)) {
                    // Code 13018 leads to a payment account lookup instead of an immediate error.
                    queryPaymentChannel(result);
                } else if(result!=null){
                    showError(result.retMsg);
                }else{
                    showError(getString(R.string.server_error));
                }
            }

            // Both hooks return false, so the adapter's default handling and toast are off and
            // this callback alone shows errors.
            @Override
            public boolean useDefaultHandle() {
                return false;
            }

            @Override
            public boolean useDefaultToast(){
                return false;
            }

            @Override
            public void onRpcFail(String error) {
                pswInput.clearPassword();
                showError(error);
            }
        });
    }

    /**
     * Action A opens the trade success page and finishes the activity, and M shows a toast and
     * finishes it. P, R and C show only a toast, and any other value goes straight to closeSelf,
     * which runs in every case.
     */
    private void onSuccessPendingAction(InvestPlanResp result){
        if("A".equals(mParams.action)){
            TradeSkipInterface.toTradeSucceed("18706019", mParams.fundCode, mParams.investAmount, result);
            if(getActivity() != null){
                getActivity().finish();
            }
        }else if("M".equals(mParams.action)){
            ToastUtil.showMsg("定投计划修改成功");
            if(getActivity() != null){
                getActivity().finish();
            }
        }else if("P".equals(mParams.action)){
            ToastUtil.showMsg("定投计划已暂停");
        }else if("R".equals(mParams.action)){
            ToastUtil.showMsg("定投计划已恢复");
        }else if("C".equals(mParams.action)){
            ToastUtil.showMsg("定投计划已终止");
        }
        closeSelf();
    }

    private void queryPaymentChannel(final InvestPlanResp result){
        if(mParams!=null) {
            String questFlag;
            // For example, action A sends query flag 2, and every other action, such as M, sends
            // 1.
            if ("A".equals(mParams.action)) {
                questFlag = "2";
            } else {
                questFlag = "1";
            }
            ConfigManagerRpcService.listPaymentAccount(new RpcCallbackAdapter<PaymentAccountResponse>() {
                @Override
                public void onRpcFail(String error) {
                    pswInput.clearPassword();
                    showError(error);
                }

                @Override
                public void onRpcSuccess(PaymentAccountResponse response, boolean useCache) {
                    pswInput.clearPassword();
                    showInput();
                    // For actions other than A that have a default account, its card and mobile
                    // numbers replace those in mParams.channel, so the rebind page opens with
                    // them.
                    if (response.defaultPaymentAccount != null && !"A".equals(mParams.action)) {
                        mParams.channel.cardNo = response.defaultPaymentAccount.cardNo;
                        mParams.channel.mobileNo = response.defaultPaymentAccount.mobileNo;
                    }
                    // The alert is shown before the fragment closes itself.
                    showTlBindCardAlert(result);
                    closeSelf();
                }
            }, mParams.fundCode, "39", questFlag, mParams.buyPlanNo);
        }
    }

    private void showTlBindCardAlert(InvestPlanResp result) {
        // Nothing is shown when the activity is gone or retMsg is empty; only confirm leads on,
        // and cancel runs no action.
        if (getActivity() != null && !StringUtils.isEmpty(result.retMsg)) {
            FragmentActivity activity = getActivity();
            ThAlertDialogHelper.build(activity)
                    .cancelable(false)
                    .cancelText(activity.getString(R.string.cancel))
                    .confirmText(activity.getString(R.string.go_to_verify))
                    .confirmBtnColor(ContextCompat.getColor(activity, R.color.primary_gold))
                    .content(result.retMsg)
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {
                            toRebindBankCard();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    })
                    .create()
                    .show();
        }
    }

    private void toRebindBankCard(){
        // Navigation is skipped when no channel was given.
        if(mParams.channel!=null){
            PropertySkipInterface.toBankCardAdd("18706019", mParams.channel.cardNo, mParams.channel.mobileNo);
        }
    }

    private void showModifyDirectedInvestErrorDialog(String errMsg){
        if(getActivity()!=null){
            com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper.build(getActivity())
                    .cancelable(false)
                    .title(getString(R.string.modify_invest_error_dialog_title))
                    .confirmText(getString(R.string.know_it))
                    .showCancel(false)
                    .content(errMsg)
                    .create()
                    .show();
        }
    }

    private void showProfitInvestErrorDialog(String errMsg){
        if(getActivity()!=null){
            com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper.build(getActivity())
                    .cancelable(false)
                    .title(getString(R.string.profit_invest_error_dialog_title))
                    .confirmText(getString(R.string.know_it))
                    .showCancel(false)
                    .content(errMsg)
                    .create()
                    .show();
        }
    }

    public void setOnInvestTradeErrorListener(OnInvestTradeErrorListener mOnInvestTradeErrorListener) {
        this.mOnInvestTradeErrorListener = mOnInvestTradeErrorListener;
    }

    public interface OnInvestTradeErrorListener{
        void onValuationInvestError(String errorMsg);
    }



}
