/*
 * Runs the captcha steps around sending an SMS code: it checks whether a mobile number needs a
 * graphic check, fetches a captcha, and verifies the answer while asking for the message. Each
 * method wraps a GraphicCaptchaCodeContract.CallBack, typed to its own response, in an
 * RpcCallbackAdapter. It forwards start, success and failure and returns the UserRpcService
 * Disposable for cancellation.
 */
package com.miratia.client.userlogin.userCenter.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.CaptchaResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.userlogin.userCenter.contract.GraphicCaptchaCodeContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Description 图形验证码&根据用户选择验证方式，发送验证码
 *
 */

public class GraphicCaptchaCodeInteractor {
    //查询是否需要图形校验
    public Disposable queryPhotoMsgSts(String mobileNo, @NonNull GraphicCaptchaCodeContract.CallBack<StringResponse> callBack){
        // Unlike the other two methods, this one takes mobileNo before the callback, skips the
        // adapter's super handlers and leaves the adapter's default toast setting as it is.
        return UserRpcService.queryPhotoMsgSts(new RpcCallbackAdapter<StringResponse>() {
            @Override
            public void onRpcStart() {
                callBack.onStart();
            }

            @Override
            public void onRpcSuccess(StringResponse response, boolean reported) {
                callBack.onSuccess(response);
            }

            @Override
            public void onRpcFail(String response) {
                callBack.onFail(response);

            }
        },mobileNo);

    }
    /**
     * 获取验证码
     */
    public Disposable getVerficationCodeCaptcha(@NonNull GraphicCaptchaCodeContract.CallBack<CaptchaResp> callBack,String mobileNo){
        // The callback comes first here and in verifyMobileAndSendMsg, and the CaptchaResp is
        // handed on unchecked, so the caller inspects it.
        return UserRpcService.getVerficationCodeCaptcha(new RpcCallbackAdapter<CaptchaResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onStart();
            }

            @Override
            public void onRpcSuccess(CaptchaResp response, boolean reported) {
                super.onRpcSuccess(response, reported);
                callBack.onSuccess(response);
            }

            @Override
            public void onRpcFail(String response) {
                super.onRpcFail(response);
                callBack.onFail(response);
            }

            // Returning false from useDefaultToast opts this request out of the adapter's default
            // toast.
            @Override
            public boolean useDefaultToast() {
                return false;
            }
        },mobileNo);
    }

    /**
     * 发送验证码
     */
    public Disposable verifyMobileAndSendMsg(@NonNull GraphicCaptchaCodeContract.CallBack<Response> callBack, String mobileNo, String validAnswer, String validCode, String captchaType){
       // The four strings go to UserRpcService in the order mobileNo, validAnswer, validCode,
       // captchaType. All of them are String, so the compiler would not catch two swapped
       // arguments at a call site.
       return  UserRpcService.verifyMobileAndSendMsg(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onStart();
            }

            @Override
            public void onRpcSuccess(Response response, boolean reported) {
                super.onRpcSuccess(response, reported);
                callBack.onSuccess(response);
            }

            @Override
            public void onRpcFail(String response) {
                super.onRpcFail(response);
                callBack.onFail(response);
            }

            // The default toast is off here too, as in getVerficationCodeCaptcha.
            @Override
            public boolean useDefaultToast() {
                return false;
            }
        },mobileNo,validAnswer,validCode,captchaType);
    }
}
