/*
 * Wraps three remote calls of the add-card flow: a card-support check through BankCardInfoManager,
 * and the verification-code send and the final add through UserInfoManagerRpcService. Each
 * listener turns the library's callbacks into BankCardAddContract callbacks and drops isFromCache.
 * The send and the add return a Disposable that the caller keeps in order to cancel the request.
 * Each check is tagged with a counter so that a late success from an older check is ignored.
 */
package com.miratia.client.property.bankCard.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.CommonUISkipInterface;
import com.miratia.client.property.bankCard.contract.BankCardAddContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.OnBankCardCheckInfoFinishListner;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;

import io.reactivex.disposables.Disposable;

public class BankCardAddInteractor {

    /**
     * Raised once for every check that starts; only the check holding the newest value has its
     * success forwarded.
     */
    private int checkBankCardRequestId;
    private boolean checkAndAuthRequestProcessing;

    public void checkBankCard(String bankNo, BankCardAddContract.CheckBankCardCallback callback) {
        // A check starts only while checkAndAuthRequestProcessing is false; the success and
        // failure callbacks set it back to false.
        if (!checkAndAuthRequestProcessing) {
            checkBankCardRequestId++;
            //进行查卡
            BankCardInfoManager.getInstance().checkBankCardIsSupport(
                    new OnBankCardCheckInfoFinishListner() {
                        private int requestId;
                        {
                            // The instance initializer runs when the listener is built, right
                            // after the increment, so requestId fixes this check's number.
                            requestId = checkBankCardRequestId;
                        }

                        @Override
                        public void onCheckSuccess(BankCardInfo info) {
                            // Example: check 1 starts, then check 2 raises the counter to 2. When
                            // check 1's success arrives, 1 != 2 and it is dropped. Start and
                            // failure events are passed on without this comparison.
                            if (requestId == checkBankCardRequestId) {
                                callback.onCheckSuccess(info);
                                checkAndAuthRequestProcessing = false;
                            }
                        }

                        @Override
                        public void onCheckStart() {
                            callback.onCheckStart();
                        }

                        @Override
                        public void onCheckFail(String msg) {
                            callback.onCheckFail(msg);
                            checkAndAuthRequestProcessing = false;
                        }

                    }, bankNo, "3", false);
        }
    }

    public Disposable requestAddBankCardSend(BankCardInfo cardInfo, BankCardAddContract.AddBankCardSendCallback callback) {
        return UserInfoManagerRpcService.requestAddBankCardSend(cardInfo, new RpcCallbackAdapter<AddCardResponse>() {
            @Override
            public void onRpcStart() {
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(AddCardResponse response, boolean isFromCache) {
                callback.onRpcSuccess(response);
            }

            @Override
            public void onRpcFail(String message) {
                callback.onRpcFail(message);
            }

            @Override
            public void onBusinessError(AddCardResponse baseResponse, int errorCode) {
                // A business error reaches the presenter as a failure with an empty message, which
                // the presenter does not display. When errorCode is 20001010 it also opens the
                // update reminder through CommonUISkipInterface.
                super.onBusinessError(baseResponse,errorCode);
                callback.onRpcFail("");
                if (errorCode==20001010){
                    CommonUISkipInterface.toUpdateRemind("18706002");
                }
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        });
    }

    public Disposable requestAddBankCard(BankCardInfo cardInfo, BankCardAddContract.AddBankCardCallback callback) {
        // There is no onBusinessError override here, so business errors follow
        // RpcCallbackAdapter's own handling.
        return UserInfoManagerRpcService.requestAddBankCard(cardInfo, new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(Response dRpcBaseResponse, boolean isFromCache) {
                callback.onRpcSuccess(dRpcBaseResponse);
            }


            @Override
            public void onRpcFail(String message) {
                callback.onRpcFail(message);
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        });
    }
}
