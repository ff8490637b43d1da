/*
 * Drives the add-card screen through a shared bankCardInfo. This object collects the card number,
 * the bank details from the check, the send result and finally the SMS code. checkBankCard fills
 * in the bank fields, requestAddBankCardSend asks for the verification code, and
 * requestAddBankCard(String) submits the card with that code. requestAddBankCard(HashMap) instead
 * submits a fresh object and skips the send step. isCheckingBankCard and needRequestSend let a
 * send that is asked for during a check run once the check succeeds. Each RPC's Disposable goes to
 * addDisposable from ThBasePresenter.
 */
package com.miratia.client.property.bankCard.presenter;

import android.os.Bundle;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.property.bankCard.contract.BankCardAddContract;
import com.miratia.client.property.bankCard.interactor.BankCardAddInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.goldcoinstask.GoldCoinsTaskManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.HashMap;

public class BankCardAddPresenter extends ThBasePresenter {

    private BankCardAddInteractor interactor;

    private BankCardAddContract.View view;

    /**
     * Public and mutable, and setBankCardInfo replaces it. The customer name must be set on it
     * before any send can start.
     */
    public BankCardInfo bankCardInfo = new BankCardInfo();

    /**
     * True from the start of checkBankCard until its success or failure callback; it blocks
     * overlapping checks and defers sends.
     */
    private boolean isCheckingBankCard;
    /**
     * Set when a send is asked for during a check, and cleared after the deferred send runs.
     */
    private boolean needRequestSend;

    public BankCardAddPresenter(BankCardAddContract.View view) {
        this.view = view;

        interactor = new BankCardAddInteractor();

        UserManager.getInstance().getUserInfo().getCustName();
    }

    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }

    public void checkBankCard(String bankNo) {
        if (!isCheckingBankCard) {
            isCheckingBankCard = true;

            // The number is stored before the check, so a send asked for while the check runs
            // already has cardNo.
            bankCardInfo.setCardNo(bankNo);
            interactor.checkBankCard(bankNo, new BankCardAddContract.CheckBankCardCallback() {
                @Override
                public void onCheckSuccess(BankCardInfo info) {
                    isCheckingBankCard = false;
                    view.dismissBankIconLoading();
                    bankCardInfo.setBankId(info.getBankId());
                    bankCardInfo.setBankName(info.getBankName());
                    // The checked number replaces the typed one only when the service returns a
                    // non-empty value.
                    if (!StringUtils.isEmpty(info.getCardNo())) {
                        bankCardInfo.setCardNo(info.getCardNo());
                    }
                    bankCardInfo.setPaycenterId(info.getPaycenterId());
                    bankCardInfo.setChannelId(info.getChannelId());
                    bankCardInfo.setBankIcon(info.getBankIcon());
                    bankCardInfo.setBankSupport(info.getBankSupport());
                    view.showBankName(bankCardInfo.getBankName());
                    view.showBankIcon(bankCardInfo.getBankIcon());
                    // Only bankId "007" together with channelId "G000" hides the phone field; any
                    // other pair shows it.
                    if ("007".equals(bankCardInfo.getBankId()) && "G000".equals(bankCardInfo.getChannelId())) {
                        view.hidePhoneEditText();
                    } else {
                        view.showPhoneEditText();
                    }

                    // Both the button refresh and the deferred send wait for a valid phone. If the
                    // phone is invalid, needRequestSend stays set until a later successful check
                    // sees a valid phone.
                    if (view.checkPhoneValidate()) {

                        view.checkNextBtnEnable();
                        //只有预留手机号输入正确后才进行发送
                        if (needRequestSend) {
                            requestAddBankCardSend(false);
                            needRequestSend = false;
                        }
                    }
                }

                @Override
                public void onCheckFail(String msg) {
                    isCheckingBankCard = false;
                    view.dismissBankIconLoading();
                    view.showErrorMsg(msg);
                    view.setNextBtnEnable(false);
                    view.showDefaultBankName();
                    view.hideBankIcon();
                    // With cardNo cleared, requestAddBankCardSend does nothing until a new check
                    // stores a number.
                    bankCardInfo.setCardNo("");
                }

                @Override
                public void onCheckStart() {
                    view.showBankIconLoading();
                }
            });
        }
    }

    /**
     * 获取发送绑卡验证码
     *
     * @param isResend 是否重发
     */
    public void requestAddBankCardSend(boolean isResend) {
        // A missing name, number or bank id makes the call do nothing and shows no error. If a
        // check is running, the send is only flagged, and onCheckSuccess starts it later.
        if (!StringUtils.isEmpty(bankCardInfo.getCustName()) && !StringUtils.isEmpty(bankCardInfo.getCardNo()) && !StringUtils.isEmpty(bankCardInfo.getBankId())) {
            if (isCheckingBankCard) {
                needRequestSend = true;
            } else {
                addDisposable(interactor.requestAddBankCardSend(bankCardInfo, new BankCardAddContract.AddBankCardSendCallback() {
                    @Override
                    public void onRpcSuccess(AddCardResponse response) {
                        view.dismissBtnConfirmLoading();
                        // When comType is 1, the page at url is opened with dataStr posted under
                        // "data" and an empty title, and no SMS dialog is shown.
                        if (response.getComType() != null && 1 == response.getComType().intValue()) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("data", response.getDataStr());
                            view.skipToH5PageWithPostLoad(response.getUrl(), "", map);
                        } else {
                            // hasCard and bankSerial are stored on bankCardInfo for the later add
                            // request. A resend does not open the SMS dialog again and only shows
                            // the toast.
                            bankCardInfo.setHasCard(response.getHasCard());
                            bankCardInfo.setBankSerial(response.bankSerial);
                            if (!isResend) {
                                view.showSmsCodeDialog();
                            }
                            view.showSendSuccessToast();
                        }
                    }

                    @Override
                    public void onRpcStart() {
                        view.showBtnConfirmLoading();
                    }

                    @Override
                    public void onRpcFail(String msg) {
                        view.dismissBtnConfirmLoading();
                        // The interactor reports business errors with an empty message, so those
                        // failures only dismiss the button loading.
                        if (!StringUtils.isEmpty(msg)) {
                            view.showErrorMsg(msg);
                        }
                    }
                }));
            }
        }
    }

    /**
     * 绑定银行卡
     *
     * @param smsCode
     */
    public void requestAddBankCard(String smsCode) {
        // The code is written into the shared bankCardInfo, so the add request carries everything
        // the check and the send stored.
        bankCardInfo.setVerifyCode(smsCode);
        addDisposable(interactor.requestAddBankCard(bankCardInfo, new BankCardAddContract.AddBankCardCallback() {
            @Override
            public void onRpcSuccess(Response response) {
                view.dismissLoading();

                Bundle bundle = new Bundle();
                // Listeners of event 1024 receive the added card number under this key. This
                // overload also reports bankId to GoldCoinsTaskManager.
                bundle.putString("extra_data_property_add_card_card_no", bankCardInfo.cardNo);
                GoldCoinsTaskManager.getInstance().processAddBankCardTask(bankCardInfo.bankId);
                EventBusUtils.post(1024, bundle);
                view.showAddSuccessToast();
                view.setResultAndFinish();
            }

            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcFail(String msg) {
                // Errors are shown on the SMS dialog, where the user entered the code.
                view.showErrorOnSmsDialog(msg);
                view.dismissLoading();
            }
        }));
    }

    /**
     * 用于不需要发送验证码的绑卡
     *
     * @param receiveMap
     */
    public void requestAddBankCard(HashMap<String, String> receiveMap) {
        // The new object gets only the name, number, bank id and receiveMap. Fields set during the
        // send step, such as bankSerial and the verify code, are not copied into it.
        BankCardInfo bankCardInfoData = new BankCardInfo();
        bankCardInfoData.setCustName(bankCardInfo.getCustName());
        bankCardInfoData.setCardNo(bankCardInfo.getCardNo());
        bankCardInfoData.setBankId(bankCardInfo.getBankId());
        bankCardInfoData.setReceiveMap(receiveMap);
        addDisposable(interactor.requestAddBankCard(bankCardInfoData, new BankCardAddContract.AddBankCardCallback() {
            @Override
            public void onRpcSuccess(Response response) {
                view.dismissLoading();

                Bundle bundle = new Bundle();
                // Posts the same event as the SMS path, but GoldCoinsTaskManager is not called
                // here.
                bundle.putString("extra_data_property_add_card_card_no", bankCardInfoData.cardNo);
                EventBusUtils.post(1024, bundle);
                view.showAddSuccessToast();
                view.setResultAndFinish();
            }

            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcFail(String msg) {
                // When ListUtils.isEmpty reports receiveMap empty, the error goes to the SMS
                // dialog. Otherwise a non-empty message is shown as a general error, and an empty
                // one is suppressed.
                if (ListUtils.isEmpty(receiveMap)) {
                    view.showErrorOnSmsDialog(msg);
                } else if (!StringUtils.isEmpty(msg)) {
                    view.showErrorMsg(msg);
                }
                view.dismissLoading();
            }
        }));
    }

}
