/*
 * Sends an SMS verification code to a phone number, after first asking the backend whether a
 * graphic captcha must be shown before sending. sendSmsCode stores the phone number and business
 * code, creates the loading helper and presenter on first use, and queries the captcha status. If
 * a captcha is needed, it shows a non-cancelable GraphicCaptchaCodeFragment under a fixed tag.
 * Otherwise it requests the SMS directly with the logged-in user's token. All outcomes reach the
 * caller through one SendSmsCodeListener, which setListener also hands to a fragment the fragment
 * manager still holds under that tag. dispose releases the presenter and the loading dialog, and a
 * later sendSmsCode builds them again.
 */
package com.miratia.client.userlogin.userCenter;

import android.support.v4.app.FragmentManager;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.userCenter.contract.GraphicCaptchaCodeContract;
import com.miratia.client.userlogin.userCenter.fragment.GraphicCaptchaCodeFragment;
import com.miratia.client.userlogin.userCenter.interactor.GraphicCaptchaCodeInteractor;
import com.miratia.client.userlogin.userCenter.presenter.GraphicCaptchaCodePersenter;

import io.reactivex.annotations.NonNull;

/**
 * 图形验证码逻辑管理类
 */
public class GraphicCaptchaCodeManager {
    /**
     * Receives the results of every request. It is replaced by setListener when given a non-null
     * listener and fragment manager.
     */
    private SendSmsCodeListener listener;
    /**
     * Created on the first send and set to null by dispose.
     */
    private GraphicCaptchaCodePersenter presenter;
    /**
     * The phone number of the latest send. The asynchronous callbacks read this field when they
     * run, not the value at call time.
     */
    private String phoneNO;
    /**
     * The business code of the latest send, passed both to the captcha fragment and to the direct
     * SMS request.
     */
    private String businessCode;
    private LoadingHelper loadingHelper;


    /**
     * The same tag is used to show the fragment and to find it again in setListener, so the two
     * lookups depend on it.
     */
    private static String TAG_VERFICATION_CODE = "verificationCode_tag";

    public GraphicCaptchaCodeManager(FragmentManager fragmentManager, SendSmsCodeListener listener) {
        setListener(fragmentManager, listener);
    }

    public void setListener(FragmentManager fragmentManager, SendSmsCodeListener listener) {
        // If either argument is null, the previous listener stays in place and nothing else
        // happens.
        if (listener == null || fragmentManager == null) return;
        this.listener = listener;
        // The cast assumes that any fragment stored under this tag is a
        // GraphicCaptchaCodeFragment.
        GraphicCaptchaCodeFragment captchaCodeFragment = (GraphicCaptchaCodeFragment) fragmentManager.findFragmentByTag(TAG_VERFICATION_CODE);
        if (captchaCodeFragment != null) {
            captchaCodeFragment.setSendSmsListener(listener);
        }
    }

    /**
     * 发送验证码
     * <p>
     * 会先跟后台校验该手机号是否需要显示图形验证码
     */
    public void sendSmsCode(@NonNull ThBaseSupportActivity baseActivity, String phoneNO, String businessCode) {
        // An empty phone number returns silently, without any listener callback or loading
        // indicator.
        if (StringUtils.isEmpty(phoneNO)) return;
        sendSmsCode(baseActivity, phoneNO, businessCode, listener);
    }

    private void sendSmsCode(@NonNull ThBaseSupportActivity baseActivity, String phoneNO, String businessCode, SendSmsCodeListener listener) {
        this.listener = listener;
        this.phoneNO = phoneNO;
        this.businessCode = businessCode;
        // The helper is built from the first activity passed in and is reused for later calls
        // until dispose clears it.
        if (loadingHelper == null) {
            loadingHelper = LoadingHelper.newInstance(baseActivity);
        }
        if (this.presenter == null) {
            presenter = new GraphicCaptchaCodePersenter(new GraphicCaptchaCodeInteractor());
        }
        checkNeedGraphicVerificationCode(baseActivity);
    }

    /**
     * 查询是否需要显示图形验证码
     */
    private void checkNeedGraphicVerificationCode(@NonNull ThBaseSupportActivity baseActivity) {
        // The presenter reports back through this view: it drives the loading dialog, the captcha
        // decision and query errors.
        presenter.queryPhotoMsgSts(phoneNO, new GraphicCaptchaCodeContract.QueryPhotoMsgStsView() {
            @Override
            public void showGraphicCodeDialog(Boolean isNeed) {
                if (isNeed) {
                    // Captcha path: the fragment is given the phone number, business code and
                    // listener, and is shown in the activity's fragment manager.
                    showGraphicVerificationCodeFragment(phoneNO, baseActivity.getSupportFragmentManager());
                } else {
                    // No captcha is needed, so the SMS request goes out straight away.
                    sendSMSVerificationCode();
                }
            }

            @Override
            public void showLoading() {
                if (loadingHelper != null) loadingHelper.show();
            }

            @Override
            public void dismissLoading() {
                if (loadingHelper != null) loadingHelper.dismiss();
            }

            @Override
            public void showError(String msg) {
                // Query failures go to onSendSmsCodeError, the same callback that SMS send
                // failures use.
                if (listener != null) listener.onSendSmsCodeError(msg);
            }
        });
    }

    /**
     * 显示图形验证码
     *
     * @param phoneNO         手机号
     * @param fragmentManager manager
     */
    private void showGraphicVerificationCodeFragment(String phoneNO, FragmentManager fragmentManager) {
        if (listener != null) {
            // The listener is notified even when fragmentManager is null and no fragment is then
            // shown.
            listener.showGraphicVerificationCodeDialog();
        }
        if (null != fragmentManager) {
            GraphicCaptchaCodeFragment verficationFragment = new GraphicCaptchaCodeFragment();
            // Not cancelable, so a back press or an outside touch does not dismiss the captcha
            // dialog.
            verficationFragment.setCancelable(false);
            verficationFragment.setParams(phoneNO, businessCode);
            verficationFragment.setSendSmsListener(listener);
            verficationFragment.show(fragmentManager, TAG_VERFICATION_CODE);
        }
    }

    /**
     * 发送短信验证码方法
     */
    private void sendSMSVerificationCode() {
        if (StringUtils.isEmpty(phoneNO)) return;
        // The request carries the token of the user currently held by UserManager.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        presenter.verifyMobileAndSendMsg(userInfo.getCustToken(), phoneNO, businessCode, "",
                new GraphicCaptchaCodeContract.RequestSendSmsView() {
                    @Override
                    public void showLoadingSendSms() {
                        if (loadingHelper != null) loadingHelper.show();
                    }

                    @Override
                    public void dismissLoadingSendSms() {
                        if (loadingHelper != null) loadingHelper.dismiss();
                    }

                    @Override
                    public void sendSmsSuccess() {
                        // Success reports the phone number stored in the field when the response
                        // arrives.
                        if (listener != null)
                            listener.onSendSmsCodeSuccess(phoneNO);
                    }

                    @Override
                    public void sendSmsFail(String msg) {
                        if (listener != null) listener.onSendSmsCodeError(msg);
                    }
                });
    }

    /**
     * 资源释放
     */
    public void dispose() {
        // The listener is not cleared here, so a later sendSmsCode can still report to it once the
        // presenter is rebuilt.
        if (presenter != null) {
            presenter.dispose();
            presenter = null;
        }
        if (loadingHelper != null) {
            loadingHelper.dismiss();
            loadingHelper = null;
        }
    }

    /**
     * 发送验证码监听接口
     */
    public interface SendSmsCodeListener {

        /**
         * 发送短信验证码成功回调
         *
         * @param phoneNO 发送成功的手机号码
         */
        void onSendSmsCodeSuccess(String phoneNO);

        /**
         * 发送短信失败回调
         *
         * @param errorMsg 错误信息
         */
        void onSendSmsCodeError(String errorMsg);

        /**
         * 点击图形验证下方重新获取
         */
        void onClickResetGraphicCode();

        /**
         * 点击图形验证码取消按钮
         */
        void onClickGraphicCancelButton();

        /**
         * 显示图形验证码回调
         */
        void showGraphicVerificationCodeDialog();
    }
}
