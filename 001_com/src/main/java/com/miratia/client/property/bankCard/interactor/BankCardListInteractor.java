/*
 * Fetches the user's bank cards through UserInfoManagerRpcService and hands the response's
 * bankCardInfos list to a BankCardListContract.CallBack. It returns the request's Disposable for
 * the caller to manage.
 */
package com.miratia.client.property.bankCard.interactor;

import com.miratia.app.ifinance.share.resp.BankCardInfoResp;
import com.miratia.client.property.bankCard.contract.BankCardListContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;

import io.reactivex.disposables.Disposable;

public class BankCardListInteractor {

    public Disposable requestUserBankCard(BankCardListContract.CallBack callBack) {
        // "0" is passed unchanged as the first argument. The failure message is dropped because
        // CallBack.onRpcFail takes none.
        return UserInfoManagerRpcService.requestUserBankCard("0",new RpcCallbackAdapter<BankCardInfoResp>() {
            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(BankCardInfoResp response,boolean isFromCache) {
                callBack.onRpcSuccess(response.bankCardInfos);
            }

            @Override
            public void onRpcFail(String message) {
                callBack.onRpcFail();
            }
        });
    }
}
