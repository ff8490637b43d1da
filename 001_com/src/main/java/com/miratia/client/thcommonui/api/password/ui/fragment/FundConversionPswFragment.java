/*
 * Collects the trade password for a fund conversion and sends the conversion request. newInstance
 * puts the ApplyInfo into the arguments, and initExtraData reads it. onInputFinish logs a click
 * and calls requestConversion. That method fills in the password, three double-confirm values for
 * the target fund and portfolio, and a protocol timestamp, then sends the request. On success the
 * success animation plays and then the trade success page opens with the bank card name. On
 * failure the error is shown and the window stays open.
 */
package com.miratia.client.thcommonui.api.password.ui.fragment;

import android.os.Bundle;

import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.thcommonui.api.LoadingCheckView;
import com.miratia.client.thcommonui.api.risk.TradeDoubleConfirm.TradeDoubleConfirmDataProvider;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.TimeUtils;

/**
 * 基金转换输入密码界面
 */
public class FundConversionPswFragment extends BaseInputTradePswFragment {
    /**
     * newInstance stores the apply info under this key and initExtraData reads it back with the
     * same key.
     */
    private static final String EXTRA_APPLY_INFO = "extra_apply_info";
    private ApplyInfo mApplyInfo;

    public static FundConversionPswFragment newInstance(ApplyInfo applyInfo){
        FundConversionPswFragment fragment = new FundConversionPswFragment();

        Bundle args = new Bundle();
        args.putSerializable(EXTRA_APPLY_INFO,applyInfo);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle bundle = getArguments();
        if(bundle != null){
            mApplyInfo = (ApplyInfo) bundle.getSerializable(EXTRA_APPLY_INFO);
        }
    }

    @Override
    protected void onInputFinish(String psw) {
        UserEventAnalysis.forceUpload();
        // The click event is logged only when apply info is present. requestConversion likewise
        // sends nothing when it is null, so the spinner never starts.
        if(mApplyInfo != null) {
            UserEventAnalysis.onCommenEvent(getContext(), "click",
                    "clk_adjust_security_pwd_ok","fundcode",mApplyInfo.getFundCode());
        }
        requestConversion(psw);
    }

    /**
     * This is left empty, so tapping the forget button logs nothing in this class.
     */
    @Override
    protected void onClickForgetBtn() {
    }

    /*
    请求转换
     */
    private void requestConversion(String tPasswd) {
        if(mApplyInfo != null){
            mApplyInfo.setTransPwd(tPasswd);
            // The confirm values are keyed by the target fund code and the portfolio code.
            mApplyInfo.setfConfirm(TradeDoubleConfirmDataProvider.getInstance().getFirstConfirmData(mApplyInfo.getTargetFundCode(),mApplyInfo.getPortfolioCode()));
            mApplyInfo.setsConfirm(TradeDoubleConfirmDataProvider.getInstance().getSecondConfirmData(mApplyInfo.getTargetFundCode(),mApplyInfo.getPortfolioCode()));
            mApplyInfo.settConfirm(TradeDoubleConfirmDataProvider.getInstance().getHigherConfirmData(mApplyInfo.getTargetFundCode(),mApplyInfo.getPortfolioCode()));
            // This is the device's current time as fourteen digits, yyyyMMddHHmmss. For example,
            // 14:05:09 ends in 140509.
            mApplyInfo.setProtocolTime(TimeUtils.getFormatedDateTimeStr(System.currentTimeMillis(),"yyyyMMddHHmmss"));

            //请求转换
            TransRpcService.requestConvert(new RpcCallbackAdapter<ApplyInfoResp>(){
                @Override
                public void onRpcStart() {
                    super.onRpcStart();
                    showLoading();
                }

                @Override
                public void onRpcSuccess(final ApplyInfoResp result, boolean isNetEmpty) {
                    super.onRpcSuccess(result, isNetEmpty);
                    // No retCode is checked here, so any successful reply clears the input, posts
                    // the event, clears confirm data and plays the success animation.
                    pswInput.clearPassword();
                    EventBusUtils.post(1030);

                    //获取跳转数据
                    String bankCardName = mApplyInfo == null ? "" : BankCardInfoManager.getInstance().getAppendBankNameForCardNo(mApplyInfo.getChannelId(),mApplyInfo.getDepositAcct());
                    TradeDoubleConfirmDataProvider.getInstance().clearDoubleConfirmData();
                    showPaySuccess(new LoadingCheckView.ShowSuccessListener() {
                        String finalBankCardName = bankCardName;
                        @Override
                        public void onShowSuccessFinished() {
                            onSuccessPendingAction(result, finalBankCardName);
                        }
                    });
                }

                @Override
                public void onRpcFail(String errorMsg) {
                    super.onRpcFail(errorMsg);
                    pswInput.clearPassword();
                    showError(errorMsg);
                }

                @Override
                public boolean useDefaultToast() {
                    // Only the default toast is turned off here. useDefaultHandle keeps the
                    // adapter's own behaviour.
                    return false;
                }
            },mApplyInfo);
        }
    }


    private void onSuccessPendingAction(ApplyInfoResp result, String bankCardName){
        //跳转转换成功
        TradeSkipInterface.toTradeSucceed("18706019", 13, result, bankCardName);
        // The activity is finished and the fragment closed only while the fragment is still
        // attached. The success page is opened either way.
        if (getActivity() != null) {
            getActivity().finish();
            closeSelf();
        }
    }

}
