/*
 * Defines one generic request callback, bound to a Response subtype so onSuccess receives the
 * typed reply, and three view interfaces for the graphic captcha flow: loading and showing the
 * captcha bitmap, sending an SMS, and querying a status before the graphic-code dialog. Each view
 * has its own loading show and dismiss pair.
 */
package com.miratia.client.userlogin.userCenter.contract;

import android.graphics.Bitmap;

import com.miratia.app.ifinance.share.Response;

/**
 * 图形验证码 contract
 */
public class GraphicCaptchaCodeContract {
    public interface CallBack<T extends Response> {
        void onStart();

        void onSuccess(T response);

        void onFail(String msg);
    }

    public interface GetVerficationCodeCaptchaView {
        void showLoadingCaptchaImage();

        void dismissLoadingCaptchaImage();

        void showCaptcha(Bitmap bitmap);

        void showLoadCaptchaError(String errorMsg);
    }

    public interface RequestSendSmsView {
        void showLoadingSendSms();

        void dismissLoadingSendSms();

        void sendSmsSuccess();

        void sendSmsFail(String errorMsg);
    }

    public interface QueryPhotoMsgStsView {
        void showLoading();

        void dismissLoading();

        /**
         * Takes a boxed Boolean, so an implementation that unboxes it throws on null.
         */
        void showGraphicCodeDialog(Boolean success);

        void showError(String msg);
    }
}
