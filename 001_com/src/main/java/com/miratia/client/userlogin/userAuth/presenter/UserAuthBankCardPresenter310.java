/*
 * Runs a card-entry step: it checks a card number, sends an SMS code and verifies it before the
 * view moves to setting the deal password. Two fields carry state between calls: bankCardChecking
 * stops a second check from starting while one is in flight, and clickNextStep records whether the
 * next button started the request. That flag decides whether the next-button loading or the page
 * loading is used, and whether a successful check goes straight on to onNextSendSms. The last card
 * that passed the check is kept in bankCardInfoData and read through getBankId.
 */
package com.miratia.client.userlogin.userAuth.presenter;

import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.trans.BankMsgCodeParams;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.userlogin.userAuth.contract.UserAuthBankCardContract310;
import com.miratia.client.userlogin.userAuth.interactor.UserAuthBankCardInteractor310;

import java.util.HashMap;

public class UserAuthBankCardPresenter310 extends ThBasePresenter {
    private UserAuthBankCardContract310.View mView;
    private UserAuthBankCardInteractor310 interactor = new UserAuthBankCardInteractor310();

    /**
     * Null until a check succeeds or the setter is called.
     */
    private BankCardInfo bankCardInfoData;

    public BankCardInfo getBankCardInfoData() {
        return bankCardInfoData;
    }

    public void setBankCardInfoData(BankCardInfo bankCardInfoData) {
        this.bankCardInfoData = bankCardInfoData;
    }

    private boolean bankCardChecking = false;//正在校验银行卡
    private boolean clickNextStep = false;//是否手动点击下一步触发的请求

    public UserAuthBankCardPresenter310(UserAuthBankCardContract310.View view) {
        mView = view;
    }

    public void checkBankCard(String cardNo, boolean isClickNextStep) {
        // This is set even while a check is running, so a next-button press during a check changes
        // what that check does when it succeeds.
        this.clickNextStep = isClickNextStep;
        if (!bankCardChecking) {
            bankCardChecking = true;
            interactor.checkBankCard(cardNo, new UserAuthBankCardContract310.CardIsSupportCallback() {
                // Stores which indicator onRpcStart showed, so it can be dismissed correctly even
                // if clickNextStep changes while the request is in flight.
                private boolean shownOnNextBtn;

                @Override
                public void onRpcStart() {
                    shownOnNextBtn = clickNextStep;
                    showLoadingCompat(shownOnNextBtn);
                }

                @Override
                public void onCheckFail(String rui) {
                    // Clearing the guard before the view calls lets the user retry the check at
                    // once.
                    bankCardChecking = false;
                    mView.showSupportCards();
                    mView.showInfoError(rui);
                    dismissLoadingCompat(shownOnNextBtn);
                    clickNextStep = false;
                }

                @Override
                public void onCheckSuccess(BankCardInfo bankCardInfo) {
                    bankCardChecking = false;
                    mView.showCardInfo(bankCardInfo);
                    bankCardInfoData = bankCardInfo;
                    boolean isEBC = "007".equals(bankCardInfo.getBankId()) && "G000".equals(bankCardInfo.getChannelId());
                    if (isEBC) {
                        mView.tryHidPhoneInputWithAnim();
                        mView.setNextButtonEnable(true);
                    } else {
                        mView.tryShowPhoneInputWithAnim();
                    }

                    // Example: a check started by typing shows the page loading; if next is
                    // pressed before it succeeds, that loading is dismissed here and the flow
                    // continues. If next started the check, the button loading stays on when
                    // onNextSendSms is called and is dismissed only when the phone check fails.
                    if (clickNextStep) {
                        if (!shownOnNextBtn) {
                            dismissLoadingCompat(false);
                        }
                        if (isEBC) {
                            mView.onNextSendSms(bankCardInfo);
                        } else {
                            boolean checkedPhone = mView.checkPhoneInput();
                            if (checkedPhone) {
                                mView.onNextSendSms(bankCardInfo);
                            } else if (shownOnNextBtn) {
                                dismissLoadingCompat(true);
                            }
                        }
                    } else{
                        dismissLoadingCompat(shownOnNextBtn);
                    }
                    // Reset after each result, so a later automatic check does not go on to the
                    // SMS step.
                    clickNextStep = false;
                }
            });
        }
    }

    /**
     * This clickNextStep parameter hides the field and only chooses which loading indicator the
     * request uses.
     */
    public void requestResetTransPwdSend(BankCardInfo bankCardInfo, boolean isResend, boolean clickNextStep) {
        addDisposable(interactor.requestResetTransPwdSend(bankCardInfo, new UserAuthBankCardContract310.ResetTransPwdSendCallback() {
            @Override
            public void onRpcStart() {
                showLoadingCompat(clickNextStep);
            }

            @Override
            public void onSendSuccess(AddCardResponse data) {
                // The caller's bankCardInfo is changed in place before branching; a null comType
                // or any value other than 1 takes the SMS path.
                bankCardInfo.setHasCard(data.getHasCard());
                bankCardInfo.setBankSerial(data.getBankSerial());
                if (data.getComType() != null && 1 == data.getComType()) {
                    // 需跳转H5页面完成验证
                    HashMap<String, String> map = new HashMap<>();
                    map.put("data", data.getDataStr());
                    mView.skipToH5PageWithPostLoad(data.getUrl(), "", map);
                } else {
                    // A first send opens the code input dialog; a resend only shows a toast.
                    if(!isResend) {
                        mView.showInputSmsDialog(bankCardInfo);
                    }else{
                        mView.showSendSmsToast();
                    }
                }
                dismissLoadingCompat(clickNextStep);
            }

            @Override
            public void onSendFail(String rui) {
                // An empty message shows nothing, but the loading is still dismissed.
                if (!StringUtils.isEmpty(rui)) {
                    mView.showInfoError(rui);
                }
                dismissLoadingCompat(clickNextStep);
            }
        }));
    }

    public void verifySms(BankMsgCodeParams params) {
        interactor.verifySms(params, new UserAuthBankCardContract310.VerifyBankMsgCodeCallback() {

            @Override
            public void onVerifySuccess(String authRsToken) {
                mView.dismissInputSms();
                mView.dismissLoading();
                mView.skipToSetDealPsw(authRsToken);
            }

            @Override
            public void onVerifyFail(String rui) {
                // With an empty receiveMap the error goes to the SMS input, even if it is empty;
                // otherwise only a non-empty message is shown.
                if(ListUtils.isEmpty(params.receiveMap)){
                    mView.showVerifySmsError(rui);
                }else if(!StringUtils.isEmpty(rui)){
                    mView.showInfoError(rui);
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
     * True selects the next-button loading, false the page loading; dismissLoadingCompat must get
     * the same value to clear the same indicator.
     */
    private void showLoadingCompat(boolean clickNextStep){
        if(clickNextStep)
            mView.showNextBtnLoading();
        else
            mView.showLoading();
    }

    private void dismissLoadingCompat(boolean clickNextStep){
        if(clickNextStep)
            mView.dismissNextBtnLoading();
        else
            mView.dismissLoading();

    }

    public String getBankId() {
        // Returns an empty string, not null, when no card has been stored.
        return bankCardInfoData != null ? bankCardInfoData.getBankId() : "";
    }
}
