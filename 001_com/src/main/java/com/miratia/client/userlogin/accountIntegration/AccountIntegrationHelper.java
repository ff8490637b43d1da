/*
 * Routes account maintenance requests to the right verification or input screen, based on the
 * current UserInfo and on what CheckAuthHelper reports: changing or binding the phone number, and
 * binding or unbinding the payment account. Each public entry point either starts one screen
 * through the host activity's micro-application context, or shows an alert when a deal password
 * must be set first or a phone must be bound first. After a password check, skipToCheckPswNext
 * receives the result and either moves on to the next screen or, when messageStatus is 2, posts
 * event 1075 and finishes the host. On the SMS path, sendSms saves the account data and callback
 * in fields before asking GraphicCaptchaCodeManager to send a code, and the manager's success and
 * error callbacks read those fields back, so sendSms must run before either callback arrives.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.UserAuthActivity;
import com.miratia.client.userlogin.userCenter.GraphicCaptchaCodeManager;

public class AccountIntegrationHelper implements GraphicCaptchaCodeManager.SendSmsCodeListener {

    /**
     * Host activity, used for its fragment manager, for building dialogs and strings, for being
     * finished, and for the application context that starts every screen.
     */
    private ThBaseSupportActivity activity;

    public static final String CURRENT_ACCOUNT = "1";
    public static final String OTHER_ACCOUNT = "2";

    public static final int NONE_SMS = 1;
    public static final int CHECK_SMS = 2;

    /**
     * Compared with accountRetResp.passwordStatus in onVerifyAccountInfoNext: LOGIN_PASSWORD leads
     * to the login password check, DEAL_PASSWORD to the deal password check, and any other value
     * falls through to the SMS branch.
     */
    public static final int NONE_PASSWORD = 1;
    public static final int LOGIN_PASSWORD = 2;
    public static final int DEAL_PASSWORD = 3;

    /**
     * Request codes that record which flow a password check screen was opened for; they are passed
     * as enterType and matched again in skipToCheckPswNext to choose the next step.
     */
    public static final int BIND_PHONE = 1001;
    public static final int CHANGE_PHONE = 1002;
    public static final int BIND_ALIPAY = 1003;
    public static final int UNBIND_ALIPAY = 1004;

    /**
     * Created with this helper as its SendSmsCodeListener, so SMS results come back through
     * onSendSmsCodeSuccess and onSendSmsCodeError; dispose sets it to null.
     */
    private GraphicCaptchaCodeManager graphicCaptchaCodeManager;

    public AccountIntegrationHelper(ThBaseSupportActivity activity) {
        this.activity = activity;
        graphicCaptchaCodeManager = new GraphicCaptchaCodeManager(activity.getSupportFragmentManager(), this);
    }

    /**
     * Chooses change when realBindMobileFlag is "1" and bind otherwise; returns without any UI
     * when no user info is loaded.
     */
    public void changeOrBindPhone() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (isRealBindMobile(userInfo)) {
            changePhone();
        } else {
            bindPhone();
        }
    }

    /**
     * If isAuth is true but there is no trader password, shows the set-deal-password alert and
     * stops; in every other case, including isAuth false, it opens the phone confirmation screen.
     */
    public void changePhone() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (CheckAuthHelper.getInstance().isAuth()) {
            if (!CheckAuthHelper.getInstance().hasTraderPWD()) {
                showSetDealPswAlert();
                return;
            }
        }

        skipToBindPhoneConfirm();
    }

    /**
     * Has three outcomes: isAuth with a trader password opens the deal password check for
     * CHANGE_PHONE; isAuth without one starts nothing; not isAuth opens the login password check
     * when a login password exists, otherwise the new-phone input with flag "3", and a null
     * UserInfo counts as having none.
     */
    public void changePhoneCheckAccount() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (CheckAuthHelper.getInstance().isAuth()) {
            if (CheckAuthHelper.getInstance().hasTraderPWD()) {
                skipToCheckDealPsw(CHANGE_PHONE);
            }
        } else {
            if (hasLoginPsw(userInfo)) {
                skipToCheckLoginPsw(CHANGE_PHONE);
            } else {
                skipToBindPhoneInput("3");
            }
        }
    }

    /**
     * A null resp means go on, and requestCode picks the next step; for example, CHANGE_PHONE
     * opens the new-phone input with flag "0". The callback runs only for UNBIND_ALIPAY and only
     * when it is non-null, and any other code does nothing.
     */
    public void skipToCheckPswNext(AccountRetResp resp, String alipayAccount, int requestCode, UnbindAlipayCallback callback) {
        if (resp == null) {
            if (requestCode == BIND_PHONE) {
                skipToBindPhoneInput("1");
            } else if (requestCode == CHANGE_PHONE) {
                skipToBindPhoneInput("0");
            } else if (requestCode == BIND_ALIPAY) {
                skipToAlipayAuth();
            } else {
                if (callback != null) {
                    if (requestCode == UNBIND_ALIPAY) {
                        callback.unbindAlipay(alipayAccount);
                    }
                }
            }
        } else {
            // A non-null response acts only when messageStatus is 2, and then the event is posted
            // before the host finishes; any other value is ignored here.
            if (resp.messageStatus == 2) {
                EventBusUtils.post(1075);
                activity.finish();
            }
        }
    }

    /**
     * With isAuth and a trader password, opens the deal password check tagged BIND_PHONE; with
     * isAuth and no trader password, shows the alert; otherwise opens the new-phone input with
     * flag "1", the same flag skipToCheckPswNext uses after a BIND_PHONE check.
     */
    public void bindPhone() {
        if (CheckAuthHelper.getInstance().isAuth()) {
            if (CheckAuthHelper.getInstance().hasTraderPWD()) {
                skipToCheckDealPsw(BIND_PHONE);
            } else {
                showSetDealPswAlert();
            }
        } else {
            skipToBindPhoneInput("1");
        }
    }

    /**
     * Uses the same isAuth branching as bindPhone, but when isAuth is false it sends the user to
     * the login password check tagged BIND_ALIPAY instead of going straight on.
     */
    public void bindAlipay() {
        if (CheckAuthHelper.getInstance().isAuth()) {
            if (CheckAuthHelper.getInstance().hasTraderPWD()) {
                skipToCheckDealPsw(BIND_ALIPAY);
            } else {
                showSetDealPswAlert();
            }
        } else {
            skipToCheckLoginPsw(BIND_ALIPAY);
        }
    }

    /**
     * Unbinding requires realBindMobileFlag "1"; otherwise a bind-phone-first alert is shown, and
     * a null UserInfo returns silently.
     */
    public void unbindAlipay() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (isRealBindMobile(userInfo)) {
            skipToCheckLoginPsw(UNBIND_ALIPAY);
        } else {
            showBindPhoneFirstAlert();
        }
    }

    /**
     * passwordStatus is checked first; the SMS branch runs only when passwordStatus matches
     * neither constant and messageStatus is 2. accountRetResp must be non-null, because its fields
     * are read without a guard. The check screens receive both objects so they can carry the flow
     * on.
     */
    public void onVerifyAccountInfoNext(AccountVo accountVo, AccountRetResp accountRetResp, SendSmsCallback sendSmsCodeErrorCallback) {
        if (accountRetResp.passwordStatus == LOGIN_PASSWORD) {
            skipToCheckLoginPsw(BIND_PHONE, accountVo, accountRetResp);
        } else if (accountRetResp.passwordStatus == DEAL_PASSWORD) {
            skipToCheckDealPsw(BIND_PHONE, accountVo, accountRetResp);
        } else {
            if (accountRetResp.messageStatus == 2) {
                sendSms(accountVo, accountRetResp, sendSmsCodeErrorCallback);
            }
        }
    }

    /**
     * State of the latest sendSms call, held until the captcha manager reports back; a later
     * sendSms overwrites all three fields.
     */
    private AccountVo accountVo;
    private AccountRetResp accountRetResp;
    private SendSmsCallback sendSmsCallback;

    public void sendSms(AccountVo accountVo, AccountRetResp accountRetResp, SendSmsCallback sendSmsCallback) {
        this.accountVo = accountVo;
        this.accountRetResp = accountRetResp;
        this.sendSmsCallback = sendSmsCallback;
        // Sends to accountVo.mobileNo with the fixed type "4"; the result arrives through the
        // listener methods below.
        graphicCaptchaCodeManager.sendSmsCode(activity, accountVo.mobileNo, "4");
    }

    /**
     * The null guard makes repeated calls harmless; after this, sendSms cannot be used because the
     * manager field is null.
     */
    public void dispose() {
        if (graphicCaptchaCodeManager != null) {
            graphicCaptchaCodeManager.dispose();
            graphicCaptchaCodeManager = null;
        }
    }

    /**
     * Only the exact string "1" counts; a null user, a null flag or any other value gives false.
     */
    private boolean isRealBindMobile(UserInfo userInfo) {
        if (userInfo == null) {
            return false;
        }
        if ("1".equals(userInfo.realBindMobileFlag)) {
            return true;
        }
        return false;
    }

    private boolean hasLoginPsw(UserInfo userInfo) {
        if (userInfo == null) {
            return false;
        }

        if (userInfo.hasLoginPwd) {
            return true;
        }
        return false;
    }

    /**
     * Confirm opens the auth screen through skipToSetPswAuth; cancel only dismisses the dialog.
     */
    private void showSetDealPswAlert() {
        ThAlertDialogHelper.build(activity)
                .confirmBtnColor(ContextCompat.getColor(activity, R.color.primary_gold))
                .cancelBtnColor(ContextCompat.getColor(activity, R.color.primary_grey))
                .content(activity.getString(R.string.please_set_deal_password))
                .confirmText(activity.getString(R.string.set_now))
                .cancelText(activity.getString(R.string.later))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        skipToSetPswAuth();
                    }

                    @Override
                    public void onClickCancel() {
                    }
                })
                .create().show();
    }

    /**
     * 先绑定手机
     */
    private void showBindPhoneFirstAlert() {
        // Single-button dialog; showCancel(false) leaves only the acknowledgement button.
        ThAlertDialogHelper.build(activity)
                .confirmBtnColor(ContextCompat.getColor(activity, R.color.primary_gold))
                .content(activity.getString(R.string.bind_phone_before_unbind_alipay))
                .confirmText(activity.getString(R.string.has_know))
                .showCancel(false)
                .create().show();
    }

    /**
     * Starts UserAuthActivity with an empty Bundle.
     */
    private void skipToSetPswAuth() {
        Bundle bundle = new Bundle();
        activity.getActivityApplication().getMicroApplicationContext().startActivity(
                activity.getActivityApplication(), UserAuthActivity.newIntent(bundle));
    }

    private void skipToBindPhoneConfirm() {
        activity.getActivityApplication().getMicroApplicationContext().startActivity(activity.getActivityApplication(),
                AccountConfirmPhoneActivity.newIntent());
    }

    /**
     * The flag is stored under "key_extra_entrance"; this class passes "0", "1" or "3".
     */
    private void skipToBindPhoneInput(String flag) {
        Bundle bundle = new Bundle();
        bundle.putString("key_extra_entrance", flag);
        activity.getActivityApplication().getMicroApplicationContext().startActivity(activity.getActivityApplication(),
                AccountInputNewPhoneActivity.newIntent(bundle));
    }

    /**
     * Shorthand for entry points that have no account data; it forwards null for both objects.
     */
    private void skipToCheckDealPsw(int enterType) {
        skipToCheckDealPsw(enterType, null, null);
    }

    private void skipToCheckDealPsw(int enterType, AccountVo accountVo, AccountRetResp accountRetResp) {
        activity.getActivityApplication().getMicroApplicationContext().startActivity(activity.getActivityApplication(),
                AccountCheckDealPswActivity.newIntent(enterType, accountVo, accountRetResp));
    }

    private void skipToCheckLoginPsw(int enterType) {
        skipToCheckLoginPsw(enterType, null, null);
    }

    private void skipToCheckLoginPsw(int enterType, AccountVo accountVo, AccountRetResp accountRetResp) {
        activity.getActivityApplication().getMicroApplicationContext().startActivity(activity.getActivityApplication(),
                AccountCheckLoginPswActivity.newIntent(enterType, accountVo, accountRetResp));
    }

    /**
     * Reached only from onSendSmsCodeSuccess, with the fields saved by sendSms.
     */
    private void skipToCheckSms(AccountVo accountVo, AccountRetResp accountRetResp) {
        activity.getActivityApplication().getMicroApplicationContext().startActivity(activity.getActivityApplication(),
                AccountCheckSMSActivity.newIntent(accountVo, accountRetResp));
    }

    private void skipToAlipayAuth() {
        activity.getActivityApplication().getMicroApplicationContext().startActivity(activity.getActivityApplication(),
                AccountAlipayAuthActivity.newIntent());
    }

    /**
     * The phone number argument is not used; the SMS screen gets the account data stored by the
     * latest sendSms call.
     */
    @Override
    public void onSendSmsCodeSuccess(String phoneNum) {
        skipToCheckSms(accountVo, accountRetResp);
    }

    @Override
    public void onSendSmsCodeError(String errorMsg) {
        // Forwards to the callback saved by sendSms, so that call must have supplied a non-null
        // callback.
        sendSmsCallback.onSendSmsCodeError(errorMsg);
    }

    /**
     * This and the next two graphic captcha hooks have empty bodies, so the helper adds no
     * behaviour to those events.
     */
    @Override
    public void showGraphicVerificationCodeDialog() {

    }

    @Override
    public void onClickResetGraphicCode() {

    }

    @Override
    public void onClickGraphicCancelButton() {

    }

    /**
     * Carries SMS send failures back to whoever called sendSms or onVerifyAccountInfoNext.
     */
    public interface SendSmsCallback {
        void onSendSmsCodeError(String errorMsg);
    }

    /**
     * Called by skipToCheckPswNext with the account string when the request is UNBIND_ALIPAY.
     */
    public interface UnbindAlipayCallback {
        void unbindAlipay(String alipayAccount);
    }
}
