/*
 * Drives a bank-card binding screen by forwarding each public method to one
 * UserAuthBankCardInteractor call and turning its callbacks into view updates. Every callback set
 * follows the same shape: onRpcStart shows a loading indicator (page progress, button loading or
 * general loading) and the end callbacks dismiss it and report the result. Card data travels as
 * BankCardInfo objects that the interactor returns and the view receives. requestAuthSend,
 * authMsgCodeValidate, authAddCardAndCRS and requestResetTransPwdSend register their handles with
 * addDisposable, so the ON_DESTROY hook can release them through dispose().
 */
package com.miratia.client.userlogin.userAuth.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.auth.AuthParams;
import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.trans.BankMsgCodeParams;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.CommonUISkipInterface;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.userlogin.userAuth.contract.BindBankCardContract;
import com.miratia.client.userlogin.userAuth.contract.UserAuthBankCardContract310;
import com.miratia.client.userlogin.userAuth.interactor.UserAuthBankCardInteractor;

import java.util.HashMap;

public class BindBankCardPresenter extends ThBasePresenter {
    /**
     * Created once in the constructor and shared by every request method.
     */
    private UserAuthBankCardInteractor interactor = null;
    private BindBankCardContract.BindBankCardFragmentView mView;

    public BindBankCardPresenter(BindBankCardContract.BindBankCardFragmentView view) {
        mView = view;
        interactor = new UserAuthBankCardInteractor();
    }

    /**
     * The flag picks the check type sent to the interactor: "2" when true, "1" when false.
     */
    public void checkBankCard(BankCardInfo bankCardInfo, boolean isSecondCheck){
        String checkType = isSecondCheck ? "2" : "1";
        interactor.checkBankCard(bankCardInfo, checkType, new BindBankCardContract.CheckBankCardCallback() {

            @Override
            public void onRpcStart() {
                mView.showProgressBar();
            }

            @Override
            public void onRpcFail(String rui) {
                // A failed call only stops the progress bar; no message is shown from here.
                mView.dismissProgressBar();
            }

            @Override
            public void onCheckFail(String errorMsg) {
                mView.dismissProgressBar();
                mView.onCheckFail(errorMsg);
            }

            @Override
            public void onCheckSuccess(BankCardInfo checkBankCardInfo) {
                mView.dismissProgressBar();
                mView.onCheckSuccess(checkBankCardInfo);
                // The flag is true only when both bankId and channelId match these exact values;
                // then the phone field is hidden, otherwise it is shown only if the view's own
                // phone check fails.
                boolean isEBC = "007".equals(checkBankCardInfo.getBankId()) && "G000".equals(checkBankCardInfo.getChannelId());
                if (isEBC) {
                    mView.hidePhoneInput();
                } else {
                    boolean checkedPhone = mView.checkPhoneInput();
                    if (!checkedPhone) {
                        mView.showPhoneInput();
                    }
                }
            }
        });
    }

    public void requestAuthSend(BankCardInfo cardInfo, boolean isResend) {
        addDisposable(interactor.authMsgSend(cardInfo, isResend, new BindBankCardContract.RpcAuthSendCallback() {

            @Override
            public void onAuthSendSuccess(BankCardInfo bankCardInfo, boolean isResend) {
                mView.onSendVerifyCodeSuccess(bankCardInfo, isResend);
                mView.dismissBtnConfirmLoading();
            }

            @Override
            public void onRpcStart() {
                mView.showBtnConfirmLoading();
            }

            @Override
            public void onRpcFail(String rui) {
                // A null or empty message is not shown, but the button loading is still dismissed.
                if (!StringUtils.isEmpty(rui)) {
                    mView.showErrorMsg(rui);
                }
                mView.dismissBtnConfirmLoading();
            }
        }));
    }

    public void authMsgCodeValidate(BankCardInfo bankCardInfo) {
        addDisposable(interactor.authMsgCodeValidate(bankCardInfo, new BindBankCardContract.RpcAuthReceiveCallback() {
            @Override
            public void onAuthReceiveSuccess(BankCardInfo bankCardInfo, boolean isResend) {
                // Only the failure path dismisses the loading in this presenter; on success the
                // view handles what follows.
                mView.onAuthReceiveSuccess(bankCardInfo, isResend);
            }

            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcFail(String rui) {
                mView.showErrorOnSmsDialog(rui);
                mView.dismissLoading();
            }
        }));
    }

    public void authAddCardAndCRS(AuthParams authParams, BankCardInfo cardInfo, String dealPwd, String msgCode) {
        addDisposable(interactor.authAddCardAndCRS(authParams, cardInfo, dealPwd, msgCode, new BindBankCardContract.AuthAddCardAndCRSCallback() {
            @Override
            public void onSuccess(BankCardInfo bankCardInfo, boolean isResend) {
                mView.onAuthAddCardAndCRSSuccess(bankCardInfo, isResend);
                mView.dismissLoading();
            }

            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcFail(String rui) {
                mView.dismissLoading();
                mView.showErrorOnSmsDialog(rui);
            }
        }));
    }

    public void requestResetTransPwdSend(BankCardInfo bankCardInfo, boolean isResend) {
        // Uses RpcCallbackAdapter directly, and each override calls super first so the adapter's
        // default handling still runs.
        addDisposable(interactor.requestResetTransPwdSend(bankCardInfo, new RpcCallbackAdapter<AddCardResponse>() {
            @Override
            public boolean useDefaultToast() {
                return false;
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showBtnConfirmLoading();
            }

            @Override
            public void onRpcFail(String rui) {
                super.onRpcFail(rui);
                mView.showErrorMsg(rui);
                mView.dismissBtnConfirmLoading();
            }

            @Override
            public void onRpcSuccess(AddCardResponse data, boolean isFromCache) {
                super.onRpcSuccess(data, isFromCache);
                // The caller's bankCardInfo is updated in place before either branch, so the H5
                // page or the SMS step sees the new hasCard and bankSerial values.
                bankCardInfo.setHasCard(data.getHasCard());
                bankCardInfo.setBankSerial(data.getBankSerial());
                // getComType can be null, and the null check stops the unboxing in the comparison
                // from throwing; null or any value other than 1 takes the SMS branch.
                if (data.getComType() != null && 1 == data.getComType()) {
                    // 需跳转H5页面完成验证
                    HashMap<String, String> map = new HashMap<>();
                    map.put("data", data.getDataStr());
                    mView.skipToH5PageWithPostLoad(data.getUrl(), "", map);
                } else {
                    mView.onSendVerifyCodeSuccess(bankCardInfo, isResend);
                }
                mView.dismissBtnConfirmLoading();
            }

            @Override
            public void onBusinessError(AddCardResponse data, int errorCode) {
                super.onBusinessError(data, errorCode);
                mView.dismissBtnConfirmLoading();
                // This one business error code also routes through
                // CommonUISkipInterface.toUpdateRemind; any other code only stops the button
                // loading.
                if (errorCode == 20001010) {
                    CommonUISkipInterface.toUpdateRemind("18706001");
                }
            }
        }));
    }

    public void verifyResetTransPwdSms(BankMsgCodeParams params) {
        interactor.verifySms(params, new UserAuthBankCardContract310.VerifyBankMsgCodeCallback() {
            @Override
            public void onVerifySuccess(String authRsToken) {
                mView.onVerifyResetTransPwdSmsSuccess(authRsToken);
                mView.dismissLoading();
            }

            @Override
            public void onVerifyFail(String rui) {
                // Example: with a non-empty receiveMap and message "X", "X" goes to showErrorMsg;
                // with an empty receiveMap, or an empty message, the text goes to the SMS dialog
                // instead.
                if(!ListUtils.isEmpty(params.receiveMap)&&!StringUtils.isEmpty(rui)){
                    mView.showErrorMsg(rui);
                }else{
                    mView.showErrorOnSmsDialog(rui);
                }
                mView.dismissLoading();
            }

            @Override
            public void onRpcStart() {
                mView.showLoading();
            }
        });
    }

    /**
     * Called when the lifecycle owner reaches ON_DESTROY, and releases every request registered
     * with addDisposable.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory(LifecycleOwner owner) {
        dispose();
    }
}
