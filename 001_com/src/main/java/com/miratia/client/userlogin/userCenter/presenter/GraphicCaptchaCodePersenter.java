/*
 * Runs three captcha requests for a screen: it checks whether a graphic code is needed for a
 * mobile number, fetches the captcha image, and checks the code so that an SMS is sent. Each
 * method takes its own view, which may be null, and every callback checks for null first, so a
 * request that finishes after the view is gone makes no call on null. All three subscriptions are
 * registered with addDisposable.
 */
package com.miratia.client.userlogin.userCenter.presenter;

import android.graphics.Bitmap;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.CaptchaResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.BitmapUtils;
import com.miratia.client.userlogin.userCenter.contract.GraphicCaptchaCodeContract;
import com.miratia.client.userlogin.userCenter.interactor.GraphicCaptchaCodeInteractor;

public class GraphicCaptchaCodePersenter extends ThBasePresenter {

    private GraphicCaptchaCodeInteractor interactor;

    public GraphicCaptchaCodePersenter(GraphicCaptchaCodeInteractor interactor){
        this.interactor = interactor;
    }

    /**
     * 查询是否需要显示图片验证码
     * @param mobileNo
     */
    public void queryPhotoMsgSts(String mobileNo, final GraphicCaptchaCodeContract.QueryPhotoMsgStsView view){
        addDisposable(interactor.queryPhotoMsgSts(mobileNo, new GraphicCaptchaCodeContract.CallBack<StringResponse>() {
            @Override
            public void onStart() {
                if(view!=null) view.showLoading();
            }

            @Override
            public void onSuccess(StringResponse response) {
                if(view!=null) {
                    view.dismissLoading();
                    // Only the exact string "1" as return value asks for the dialog, and any other
                    // value, including null, passes false. Calling equals on the literal avoids a
                    // null dereference.
                    view.showGraphicCodeDialog("1".equals(response.retValue));
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if(view!=null) view.dismissLoading();
            }
        }));
    }

    /**
     * 获取图片验证码的接口
     */
    public void getVerficationCodeCaptcha(String userType, final GraphicCaptchaCodeContract.GetVerficationCodeCaptchaView view){
        // The callback is passed first and userType after it, in the parameter order this
        // interactor method takes.
        addDisposable(interactor.getVerficationCodeCaptcha(new GraphicCaptchaCodeContract.CallBack<CaptchaResp>() {
            @Override
            public void onStart() {
                if(view!=null) view.showLoadingCaptchaImage();
            }

            @Override
            public void onSuccess(CaptchaResp response) {
                if(view!=null) {
                    // The image arrives in the response's data field and is turned into a Bitmap
                    // by BitmapUtils before the view sees it.
                    Bitmap captchaImage = BitmapUtils.decodeImg(response.data, 1);
                    view.showCaptcha(captchaImage);
                    view.dismissLoadingCaptchaImage();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if(view!=null){
                    // The error text is shown before the loading state is cleared, the reverse of
                    // the order used on success.
                    view.showLoadCaptchaError(errorMsg);
                    view.dismissLoadingCaptchaImage();
                }
            }
        },userType));
    }

    /**
     * 校验图片验证码并且发送短信验证码
     * @param captchaCode 图片验证码
     * @param captchaTicket 图片验证码票据
     * @param bizType 业务类型
     * @param mobileNo 手机号码
     */
    public void verifyMobileAndSendMsg(String captchaCode, String captchaTicket,String bizType,String mobileNo,
                                       final GraphicCaptchaCodeContract.RequestSendSmsView view){
        // The four values are forwarded after the callback in the order captchaCode,
        // captchaTicket, bizType, mobileNo.
        addDisposable(interactor.verifyMobileAndSendMsg(new GraphicCaptchaCodeContract.CallBack<Response>() {
            @Override
            public void onStart() {
                if(view!=null) view.showLoadingSendSms();
            }

            @Override
            public void onSuccess(Response response) {
                if(view!=null){
                    view.dismissLoadingSendSms();
                    view.sendSmsSuccess();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if(view!=null){
                    view.dismissLoadingSendSms();
                    view.sendSmsFail(errorMsg);
                }
            }
        },captchaCode,captchaTicket,bizType,mobileNo));
    }

}
