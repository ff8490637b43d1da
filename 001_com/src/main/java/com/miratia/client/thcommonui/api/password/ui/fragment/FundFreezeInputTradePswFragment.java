/*
 * Trade-password screen for freezing a fund amount. newInstance stores a FundFreezeParams in the
 * arguments. initExtraData reads it back and fills the product name, a title with the freeze
 * amount and a bank channel label. On confirm, the entered password is encrypted and a FreezeInfo
 * built from the params is sent through FundFreezeRpcService. On success an event is posted, the
 * success page opens with the response's freeze info, and the host activity and this fragment
 * close. initExtraData must run before confirm, because requestRecharge reads mParams.
 */
package com.miratia.client.thcommonui.api.password.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeInfo;
import com.miratia.app.ifinance.share.freeze.resp.FreezeInfoResp;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.password.model.FundFreezeParams;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.fundfreezeRpcService.FundFreezeRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;

public class FundFreezeInputTradePswFragment extends BaseInputTradePswFragment implements View.OnClickListener{

    /**
     * Arguments key that newInstance writes and initExtraData reads back.
     */
    public final static String EXTRA_FUND_FREEZE_PARA = "extra_fund_freeze_para";

    private FundFreezeParams mParams;

    /**
     * Passing params through the arguments bundle lets them be restored if the system recreates
     * the fragment.
     */
    public static FundFreezeInputTradePswFragment newInstance(FundFreezeParams params){
        FundFreezeInputTradePswFragment fragment = new FundFreezeInputTradePswFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_FUND_FREEZE_PARA, params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_yueb_buy_cfm");
        Bundle bundle = getArguments();
        if(bundle != null){
            mParams = bundle.getParcelable(EXTRA_FUND_FREEZE_PARA);
            // If the arguments hold no params, the views keep their defaults and nothing else is
            // set up.
            if(mParams == null){
                return;
            }
            mProductName.setText(mParams.fundName == null ? "" : mParams.fundName);
            if(mParams.freezeInfo != null){
                // A null freeze amount is shown as an empty string inside the formatted title.
                setTitle(getString(R.string.freeze_monty, mParams.freezeInfo.freezeAmt == null ? "" : mParams.freezeInfo.freezeAmt));
            }
            String chan = "";
            if(mParams.channel != null && getContext() != null){
                AssetsInfo channel = mParams.channel;
                // The label joins the bank name, business kind and channel id with a card-number
                // string from BankCardInfoManager. onRpcSuccess computes the same card-number
                // string again.
                StringBuilder bankStringBuilder = BankCardInfoManager.getInstance().appendBankName(getContext(), channel.getBankName(), channel.getBusinessKind(), channel.getChannelId(), BankCardInfoManager.getInstance().getAppendBankNameForCardNo(channel.getChannelId(), channel.getDepositacct()));
                chan = bankStringBuilder.toString();
            }
            // With no channel or no attached context, the label is set to an empty string.
            mChannelName.setText(chan);
        }
    }

    @Override
    protected void onClickConfirm() {
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_freeze_form_sure");
        requestRecharge(mPswInput.getText().toString());
    }

    @Override
    protected void onClickCloseBtn() {
        showCancelAlerDialog();
    }

    @Override
    protected void onClickForgetBtn() {
        if(getActivity() == null){
            return;
        }
        // Forget-password only records an analytics event, and only while attached to an activity.
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_freeze_form_forget_pw");
    }

    private void requestRecharge(String password){
        // The request takes fields from both channel and freezeInfo, so if either is missing it
        // returns quietly without showing loading.
        if(mParams.channel == null || mParams.freezeInfo == null){
            return;
        }
        FreezeInfo param = new FreezeInfo();
        param.fundCode = mParams.fundCode;
        param.channelId = mParams.channel.getChannelId();
        param.freezeAmt = mParams.freezeInfo.freezeAmt;
        // Only the encrypted form of the typed password goes into the request.
        param.transPwd = H5DESUtils.encrytorStirng(password);
        param.transAccountId = mParams.channel.getAccountNo();
        param.freezeCycle = mParams.freezeInfo.freezeCycle;
        param.activityId = mParams.activityId;
        param.taskId = mParams.freezeInfo.taskId;
        param.rewardTxt = mParams.freezeInfo.rewardTxt;
        // onRpcStart shows the loading indicator, and both success and failure dismiss it.
        FundFreezeRpcService.freeze(param, new RpcCallbackAdapter<FreezeInfoResp>(){
            @Override
            public void onRpcStart() {
                showLoading();
            }

            @Override
            public void onRpcSuccess(FreezeInfoResp result, boolean isFromCache) {
                dismissLoading();
                String depositAcctNoChanged = "";
                if(mParams != null && mParams.channel != null){
                    depositAcctNoChanged = BankCardInfoManager.getInstance().getAppendBankNameForCardNo(mParams.channel.getChannelId(), mParams.channel.getDepositacct());
                }
                // The response's deposit account is replaced with the display card string before
                // the freeze info is handed to the success page.
                result.freezeInfo.setDepositAcct(depositAcctNoChanged);
                //通知冻结成功并跳转到成功页
                EventBusUtils.post(1054);
                DirectInvestSkipInterface.toFundFreezeTradeSuccess("18706019", result.freezeInfo);
                // The host activity is finished before closeSelf, so both the screen and this
                // fragment close after success.
                if(getActivity() != null){
                    getActivity().finish();
                }
                closeSelf();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // Failure only hides loading, leaving the password screen open.
                dismissLoading();
            }
        });
    }

}
