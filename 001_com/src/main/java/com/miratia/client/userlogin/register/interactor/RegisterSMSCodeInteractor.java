/*
 * Verifies an SMS code for registration. It packs the mobile number, the code and business code
 * "1" into MsgCodeParams. It then calls UserRpcService.verifyMsgCode with an RpcCallbackAdapter
 * that relays start, success and failure to a RegisterSMSCodeCallBack, and it returns the
 * Disposable for cancellation.
 */
package com.miratia.client.userlogin.register.interactor;

import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.login.MsgCodeParams;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.userlogin.register.contract.RegisterSMSCodeContract;

import io.reactivex.disposables.Disposable;

public class RegisterSMSCodeInteractor {

    /**
     * The callBack must be non-null; both mobileNo and msgCode go into the request unchanged, with
     * no checks here.
     */
    public Disposable verifyMsgCode(@NonNull final RegisterSMSCodeContract.RegisterSMSCodeCallBack callBack, String mobileNo, String msgCode) {
        MsgCodeParams params = new MsgCodeParams();
        params.setMobileNo(mobileNo);
        params.setVerifyCode(msgCode);
        //1注册
        params.setBusinessCode("1");
        return UserRpcService.verifyMsgCode(new RpcCallbackAdapter<StringResponse>() {
            @Override
            public boolean useDefaultToast() {
                // The default toast is disabled, so the caller shows failures itself from the
                // rpcFail message.
                return false;
            }

            @Override
            public void onRpcStart() {
                // super runs first in each override, so the adapter's base behaviour happens
                // before the callback sees the event.
                super.onRpcStart();
                callBack.rpcStart();
            }

            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                callBack.rpcFail(msg);
            }

            @Override
            public void onRpcSuccess(StringResponse resp, boolean isSecend) {
                super.onRpcSuccess(resp, isSecend);
                // The StringResponse is passed through as-is, and the isSecend flag is dropped.
                callBack.rpcSuccess(resp);
            }
        },
                params);
    }

}
