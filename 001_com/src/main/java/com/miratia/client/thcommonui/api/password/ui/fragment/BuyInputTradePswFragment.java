/*
 * Builds a purchase request from the ApplyInfoParams passed in the fragment arguments, sends it
 * with the entered trade password, and routes the reply to a success page, an error message, a
 * rebind-card dialog or a trading-signal dialog. newInstance stores the params in the Bundle,
 * initExtraData reads them back and logs a page-open event, and onInputFinish logs a click, calls
 * requestBuy and then notifies the listener. Every later step reads the params field, so
 * initExtraData has to run before the password is entered. On success the double-confirm data is
 * cleared and, once the success animation ends, onSuccessPendingAction opens the trade-success
 * page and closes this fragment.
 */
package com.miratia.client.thcommonui.api.password.ui.fragment;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.resp.TradingSignalResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.thcommonui.api.LoadingCheckView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.password.DealAlertDialogFactory;
import com.miratia.client.thcommonui.api.password.model.ApplyInfoParams;
import com.miratia.client.thcommonui.api.risk.TradeDoubleConfirm.TradeDoubleConfirmDataProvider;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.ReportInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 申购输入密码页
 *
 */
public class BuyInputTradePswFragment extends BaseInputTradePswFragment
{

    /**
     * Bundle key under which newInstance stores the Parcelable params and initExtraData reads them
     * back.
     */
    public static final String EXTRA_APPLY_INFO = "extra_apply_info";

    /**
     * Set only in initExtraData; it stays null when the fragment has no arguments, and requestBuy
     * then sends nothing.
     */
    private ApplyInfoParams params;

    /**
     * The params go through setArguments rather than a constructor, so the fragment framework can
     * restore them when it recreates the fragment.
     */
    public static BuyInputTradePswFragment newInstance(ApplyInfoParams params)
    {
        BuyInputTradePswFragment buyInputTradePswFragment = new BuyInputTradePswFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_APPLY_INFO, params);
        buyInputTradePswFragment.setArguments(bundle);

        return buyInputTradePswFragment;
    }

    @Override protected void initExtraData()
    {
        super.initExtraData();
        Bundle arguments = getArguments();
        if(arguments != null){
            params = arguments.getParcelable(EXTRA_APPLY_INFO);
            if(params != null){
                // Private funds log their own page id, and every other fund type shares the
                // generic payment page id.
                String pageId = FundInfo.PRIVATE_FUND == params.fundType ? "page_private_password" : "page_fund_till_pay_push";
                UserEventAnalysis.onCommenEvent(getActivity(),"openpage",pageId);
            }
        }
    }

    @Override protected void onInputFinish(String psw){
        if (getActivity() != null)
        {
            // Default event id: a private fund overrides it first, and a non-private trade gets
            // the rotation id only when isExponentWheeledbyPortfolioCode accepts its portfolio
            // code.
            String eventID = "clk_fund_till_pay_push_confirm";
            if (FundInfo.PRIVATE_FUND == params.fundType)
            {
                eventID = "clk_private_password_sure";
            }else if(PortFolioInfoManager.isExponentWheeledbyPortfolioCode(params.portfolioCode))
            {
                eventID = "clk_Indexrotation_password";
            }
            UserEventAnalysis.onCommenEvent(getActivity(),"click",eventID);
            //点击确定按钮立即上传点击事件
            UserEventAnalysis.forceUpload();
        }
        // The request is sent and the listener told of the confirm click even when no activity is
        // attached; only the analytics calls need one.
        requestBuy(psw);
        if(null != listener){
                listener.onConfirmClick();
            }
    }

    @Override protected void onClickForgetBtn()
    {
        // Only private funds log a forget-button click here; other fund types log nothing.
        if(FundInfo.PRIVATE_FUND == params.fundType){
            UserEventAnalysis.onCommenEvent(getActivity(),"click","clk_private_password_forget");
        }
    }

    @Override protected void gotoForgetPswActivity()
    {
        // Runs the base navigation first, then logs the forget-password click for every fund type.
        super.gotoForgetPswActivity();
        UserEventAnalysis.onCommenEvent(getActivity(),"click","clk_fund_till_pay_push_forget_pwd");
    }

    /**
     * Copies params and the selected payment channel into a new ApplyInfo and sends it; when
     * params or its channel is null it does nothing, so no loading state is shown.
     */
    private void requestBuy(String psw)
    {
        if (params != null && params.channel != null)
        {
            ApplyInfo applyInfo = new ApplyInfo();
            applyInfo.setFundCode(params.fundCode);
            applyInfo.setPortfolioCode(params.portfolioCode);
            applyInfo.setCardId(params.lotteryCardId);
            applyInfo.setCardConfigId(params.cardConfigId);
            applyInfo.setChannelId(params.channel.getChannelId());
            applyInfo.setApplicationAmt(params.buyAmount);
            applyInfo.setTransPwd(psw);
            applyInfo.setDepositAcct(params.channel.getCardNo());
            applyInfo.setTransactionAccountId(params.channel.getTransactionAccountId());
            applyInfo.setPaycenterId(params.channel.getPaycenterId());
            applyInfo.setBankId(params.channel.getBankId());
            //自动转化GZB
            applyInfo.setAutoConvertGZB(params.autoConvertGZB);
            applyInfo.setCodeInfo(params.codeInfo);
            applyInfo.setBusinessKind(params.businessKind);
            applyInfo.setSubBussinessKind(params.subBussinessKind);
            applyInfo.setUserContractId(params.userContractId);
            applyInfo.setDeductCoinCount(params.deductCoinCount);
            applyInfo.setActivityId(params.activityId);
            applyInfo.setOpenOkb(params.openOkb);
            applyInfo.setProtocols(params.protocols);
            applyInfo.setProtocolTime(params.protocolTime);

            // The three confirmation levels are looked up by fund and portfolio code in the shared
            // TradeDoubleConfirmDataProvider; this fragment clears them only after a successful
            // buy, so a failed attempt keeps them for the next try.
            applyInfo.setfConfirm(TradeDoubleConfirmDataProvider.getInstance().getFirstConfirmData(params.fundCode,params.portfolioCode));
            applyInfo.setsConfirm(TradeDoubleConfirmDataProvider.getInstance().getSecondConfirmData(params.fundCode,params.portfolioCode));
            applyInfo.settConfirm(TradeDoubleConfirmDataProvider.getInstance().getHigherConfirmData(params.fundCode,params.portfolioCode));
            //设置预约基金交易信息
            if(!ListUtils.isEmpty(params.fundCodes)){
                applyInfo.applyPreFunds = params.fundCodes;
            }
            // Captured before the call so the callback can tell portfolio trades, which get
            // trading-signal handling, from single-fund trades; a null or empty portfolio code
            // counts as a single fund.
            final boolean isPortFolioDeal = !TextUtils.isEmpty(params.portfolioCode);
            TransRpcService.requestBuy(new RpcCallbackAdapter<ApplyInfoResp>()
            {
                @Override public void onRpcStart()
                {
                    showLoading();
                }

                @Override public void onRpcSuccess(final ApplyInfoResp result, boolean isCache)
                {
                    // The password is cleared on every reply, so a retry starts from an empty
                    // field.
                    pswInput.clearPassword();
                    // Each return-code check puts the constant first, so a null retCode falls
                    // through to the final error branch.
                    if (result != null && "000000".equals(result.retCode))
                    {
                        Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
                        ReportInfoManager.getInstance().reportEvent(context, 3);
                        // Event 1030 is posted on every successful buy, and 1038 is added only
                        // when a lottery card was used.
                        EventBusUtils.post(1030);
                        //使用抽奖卡的交易另行通知
                        if(!TextUtils.isEmpty(params.lotteryCardId))
                        {
                            EventBusUtils.post(1038);
                        }
                        //出参添加fundStatus来标识当前申购基金的状态
                        result.applyInfo.fundStatus = params.fundStatus;
                        //出参添加活动id
                        result.applyInfo.activityId = params.activityId;
                        // The bank name is looked up now, while params.channel is at hand, and
                        // carried into the deferred success action.
                        final String bankName = params.channel != null ? BankCardInfoManager.getInstance().getAppendBankNameForCardNo(params.channel.getChannelId(), params.channel.getCardNo()) : null;
                        // Cleared only on success, so the next trade does not reuse these
                        // confirmations.
                        TradeDoubleConfirmDataProvider.getInstance().clearDoubleConfirmData();
                        // Navigation waits until the success animation finishes;
                        // onSuccessPendingAction then opens the result page and closes this
                        // fragment.
                        showPaySuccess(new LoadingCheckView.ShowSuccessListener()
                        {
                            @Override public void onShowSuccessFinished()
                            {
                                onSuccessPendingAction(result,bankName);
                            }
                        });
                    }else if(result != null && "600002".equals(result.retCode)){
                        // For this code an event is posted and the server's message shown, falling
                        // back to the generic server error when the message is empty.
                        EventBusUtils.post(1069);
                        if(StringUtils.isEmpty(result.retMsg)){
                            showError(getString(R.string.server_error));
                        }else{
                            showError(result.retMsg);
                        }
                    }else if(result != null && "13018".equals(result.retCode)){
                        // For this code the rebind-card dialog is built on the activity and the
                        // fragment is closed at once.
                        showTlBindCardAlert(result);
                        closeSelf();
                    }else if(result != null && String.valueOf(20001001).equals(result.retCode)){
                        TradeSkipInterface.toTradeUnKnown("18706019",14);
                        if(getActivity() != null && params.closeParentActivty){
                            getActivity().finish();
                        }
                        closeSelf();
                    }else
                    {
                        if(result != null)
                        {
                            // For portfolio trades abnormalStatOperation gets the first chance,
                            // and the message is shown only if it did not recognise the code.
                            boolean needShowError = false;
                            if(isPortFolioDeal){
                                //具有理财属性的交易，需要处理异常状态
                                needShowError = !abnormalStatOperation(result);
                            }else{
                                needShowError = true;
                            }
                            if(needShowError){
                                if(StringUtils.isEmpty(result.retMsg)){
                                    showError(getString(R.string.server_error));
                                }else{
                                    showError(result.retMsg);
                                }
                            }
                        }else
                        {
                            // A null reply is reported as a generic server error.
                            showError(getString(R.string.server_error));
                        }
                    }
                }

                // Network failures show the message from the RPC layer as is, while timeouts use a
                // fixed string.
                @Override public void onRpcFail(String msg)
                {
                    pswInput.clearPassword();
                    showError(msg);
                }

                // Both default hooks return false, so replies and failures are reported only by
                // the handlers in this callback.
                @Override public boolean useDefaultHandle()
                {
                    return false;
                }

                @Override public boolean useDefaultToast()
                {
                    return false;
                }

                // Returning true sends timeouts to onTimeout below.
                @Override public boolean handleTimeout()
                {
                    return true;
                }

                @Override public void onTimeout()
                {
                    pswInput.clearPassword();
                    showError(getString(R.string.apply_time_out_error));
                }
            }, UserManager.getInstance().getUserInfo().getCustToken(),applyInfo);
        }
    }

    /**
     * Chooses the success page. Ordinary funds use flag 0 and pass pagePath only when it equals 1;
     * private funds and portfolios accepted by isExponentWheeledbyPortfolioCode use flag 10 and
     * also pass the fund name. Example: a public fund with pagePath 2 takes the four-argument call
     * without pagePath.
     */
    private void onSuccessPendingAction(ApplyInfoResp result,String bankName){
        if(FundInfo.PRIVATE_FUND != params.fundType && !PortFolioInfoManager.isExponentWheeledbyPortfolioCode(params.portfolioCode)){
            //pagePath为1时需要传递交易发起页标识
            if(1 == params.pagePath){
                TradeSkipInterface.toTradeSucceed("18706019",0,params.pagePath,result,bankName);
            }else{
                TradeSkipInterface.toTradeSucceed("18706019",0,result,bankName);
            }
        }else{
            TradeSkipInterface.toTradeSucceed("18706019",10,result,params.fundName,bankName);
        }
        // The hosting activity is finished only when the caller asked for it, but the fragment
        // itself is always closed.
        if(getActivity() != null && params.closeParentActivty){
            getActivity().finish();
        }
        closeSelf();
    }

    /**
     * Shown only when an activity is attached and the server sent a message, since that message is
     * the dialog's whole content; cancelable(false) keeps the dialog from being dismissed by back
     * or an outside touch.
     */
    private void showTlBindCardAlert(ApplyInfoResp result){
        if(getActivity() != null && !StringUtils.isEmpty(result.retMsg)){
            final FragmentActivity activity = getActivity();
            ThAlertDialogHelper.build(activity).cancelable(false)
                    .cancelText(activity.getString(R.string.cancel))
                    .confirmText(activity.getString(R.string.go_to_verify))
                    .confirmBtnColor(ContextCompat.getColor(activity,R.color.primary_gold))
                    .content(result.retMsg)
                    .listener(new ThAlertDialogClickListener()
                    {
                        @Override
                        public void onClickConfirm()
                        {
                            toRebindBankCard();
                        }

                        @Override public void onClickCancel()
                        {

                        }
                    }).create().show();
        }
    }

    /**
     * Opens the add-bank-card page with the current channel's card number and phone number;
     * skipped when no channel is set.
     */
    private void toRebindBankCard()
    {
        if(params.channel != null){
            PropertySkipInterface.toBankCardAdd("18706019",params.channel.cardNo,params.channel.mobileNo);
        }

    }

    /**
     * Returns true when the code is one of three trading-signal errors and a dialog was shown, so
     * the caller skips its own error message. Without an activity it returns false, and the caller
     * falls back to showing the error. Example: CODE_ERROR_SIGNAL_2 shows the target-changed
     * dialog, posts 1034, closes the page and returns true.
     */
    private boolean abnormalStatOperation(ApplyInfoResp result)
    {
        boolean shouldCloseSelf = false;
        if(getActivity() != null){
            if(TradingSignalResp.CODE_ERROR_SIGNAL_1.equals(result.retCode))
            {//交易目标已失效
                DealAlertDialogFactory.showTargetInvalidDialog(getActivity(),result.retMsg);
                shouldCloseSelf = true;
            }else if(TradingSignalResp.CODE_ERROR_SIGNAL_2.equals(result.retCode)){//交易目标已变更
                DealAlertDialogFactory.showBuyTargetChangeDialog(getActivity(),result.retMsg);
                shouldCloseSelf = true;
            }else if(TradingSignalResp.CODE_ERROR_SIGNAL_4.equals(result.retCode))
            {//交易目标确认中
                DealAlertDialogFactory.showTargetConfirmingDialog(getActivity(),result.retMsg);
                shouldCloseSelf = true;
            }

            if(shouldCloseSelf){//通知并关闭页面
                // Event 1034 is posted before the page closes.
                EventBusUtils.post(1034);
                closeSelf();
            }
        }
        return shouldCloseSelf;
    }


}
