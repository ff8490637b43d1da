/*
 * Collects the trade password to unbind a bank card and reports the result. The card arrives as a
 * Serializable BankCardInfo in the arguments. onInputFinish flags whether its channelId is 8901,
 * then unbundlingBankCard encrypts the password into the card object and calls
 * UserInfoManagerRpcService. On success the animation runs, after which the user's link flag may
 * be reset, the fragment closes and event 1058 is posted; on failure the field is cleared and an
 * error shown.
 */
package com.miratia.client.thcommonui.api.password.ui.fragment;

import android.os.Bundle;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.LoadingCheckView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class OperateBankCardTradePswFragment extends BaseInputTradePswFragment {

    public static final String EXTRA_BANKCARD_INFO = "extra_bankcard_info";

    private BankCardInfo bankCardInfo;

    public static OperateBankCardTradePswFragment newInstance(BankCardInfo bankCardInfo){
        OperateBankCardTradePswFragment fragment = new OperateBankCardTradePswFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_BANKCARD_INFO, bankCardInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // The page-open event is logged on each initExtraData call.
        if (getActivity() != null) {
            UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_unbund_pw");
        }
        Bundle bundle = getArguments();
        if(bundle!=null){
            bankCardInfo = (BankCardInfo)bundle.getSerializable(EXTRA_BANKCARD_INFO);
        }
    }

    @Override
    protected void onClickForgetBtn() {
        if (getActivity() != null) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_unbund_pw_forget");
        }
    }

    @Override
    protected void gotoForgetPswActivity(){
        super.gotoForgetPswActivity();
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_fund_till_pay_push_forget_pwd");
    }

    @Override
    protected void onInputFinish(String password) {
        if (getActivity() != null) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_unbund_pw_sure");
        }
        UserEventAnalysis.forceUpload();
        // For example, a card with channelId 8901 sets yuEBaoChannel to true. A null card gives
        // false, and unbundlingBankCard then returns without sending a request.
        boolean yuEBaoChannel = (bankCardInfo!=null && "8901".equals(bankCardInfo.channelId));
        unbundlingBankCard(password, yuEBaoChannel);
        // listener is told at once, before the request's result arrives.
        if(listener!=null){
            listener.onConfirmClick();
        }
    }

    void unbundlingBankCard(String tPasswd, final boolean yuEBaoChannel){
        if(bankCardInfo==null){
            return;
        }
        // The encrypted password is written into the passed card object itself, which is then sent
        // as the request.
        bankCardInfo.setPassword(H5DESUtils.encrytorStirng(tPasswd));
        UserInfoManagerRpcService.unbundlingBankCard(bankCardInfo, new RpcCallbackAdapter<Response>(){
            @Override
            public void onRpcStart() {
                showLoading();
            }

            @Override
            public void onRpcSuccess(Response result, boolean useCache) {
                pswInput.clearPassword();
                if(result!=null && "000000".equals(result.retCode)){
                    showPaySuccess(new LoadingCheckView.ShowSuccessListener() {
                        @Override
                        public void onShowSuccessFinished() {
                            // Only for the flagged channel does the stored user info get link flag
                            // 0 and get saved back; this happens before the fragment closes and
                            // event 1058 is posted.
                            if (yuEBaoChannel) {
                                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                                userInfo.setLinkFlag("0");
                                UserManager.getInstance().saveUserInfo(userInfo);
                            }
                            closeSelf();
                            EventBusUtils.post(1058);
                        }
                    });
                    // The success toast is called directly after showPaySuccess and does not wait
                    // for the animation listener.
                    ToastUtil.showMsg(R.string.unbind_bankcard_success);
                }else{
                    String errorText = null;
                    if(result!=null){
                        errorText = result.retMsg;
                    }
                    // A null result or an empty retMsg falls back to the unbind failure string.
                    if(StringUtils.isEmpty(errorText)){
                        errorText = getString(R.string.unbind_bankcard_fail);
                    }
                    pswInput.clearPassword();
                    showError(errorText);
                }
            }

            @Override
            public void onRpcFail(String error) {
                pswInput.clearPassword();
                showError(error);
            }

            // Default handling is off, so every outcome reaches the branches above.
            @Override
            public boolean useDefaultHandle() {
                return false;
            }
        });
    }
}
