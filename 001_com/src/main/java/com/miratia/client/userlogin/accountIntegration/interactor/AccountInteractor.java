/*
 * Sends the account-management requests (SMS code check, login and trade password checks,
 * quick-login unbinding through unbindAliLogin, account info verification and register info
 * changes) and turns their results into AccountContract callbacks, EventBus event codes and alert
 * dialogs. Each public method builds the request and passes an RpcCallbackAdapter. Most of its
 * overrides call the adapter's own handler first and then forward to the caller's callback. Each
 * method returns the Disposable from the RPC service, so the caller can cancel the request.
 * Business error codes go through handleBusinessError or a dedicated dialog, and the activity
 * given to the constructor supplies the context for every dialog, color and string.
 */
package com.miratia.client.userlogin.accountIntegration.interactor;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.app.ifinance.share.login.MsgCodeParams;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.accountRpcService.AccountManagerRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.app.R;

import io.reactivex.disposables.Disposable;

public class AccountInteractor {


    /**
     * Context for dialogs, colors and strings; showSmsCodeOutTimeDialog also finishes it.
     */
    private MiratiaBaseActivity activity;

    public AccountInteractor(MiratiaBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 校验短信验证码
     *
     * @param verifyCode
     * @param callback
     */
    public Disposable verifyMsgCode(String mMobileNo, String verifyCode, @NonNull final AccountContract.CheckSMSCallBack callback) {
        // Business code "4" is sent with every check made here. The mobile number and code are
        // passed as given, without the hashing that the password methods apply.
        MsgCodeParams params = new MsgCodeParams();
        params.setMobileNo(mMobileNo);
        params.setVerifyCode(verifyCode);
        params.setBusinessCode("4");
        return UserRpcService.verifyMsgCode(new RpcCallbackAdapter<StringResponse>() {
            @Override
            public boolean useDefaultToast() {
                // Turns off the adapter's default toast, leaving error display to the callback;
                // verifyLoginPwd and verifyTransPwd do the same.
                return false;
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcFail(String errMsg) {
                super.onRpcFail(errMsg);
                callback.onRpcFail(errMsg);
            }

            @Override
            public void onRpcSuccess(StringResponse result, boolean reset) {
                super.onRpcSuccess(result, reset);
                callback.onRpcSuccess(result);
            }
        }, params);
    }

    /**
     * 解除绑定支付宝账号快捷登录
     * @param loginPwd
     * @param callback
     */
    public Disposable unbindAliLogin(String loginPwd, final AccountContract.UnbindAliLoginCallback callback) {

        AccountVo accountVo = new AccountVo();
        // The password goes through StringUtils.getMD5String and then H5DESUtils.encrytorStirng,
        // the same two steps verifyLoginPwd applies; verifyTransPwd skips the first step.
        accountVo.loginPwd = H5DESUtils.encrytorStirng(StringUtils.getMD5String(loginPwd));
        return AccountManagerRpcService.unbindAliLogin(accountVo, new RpcCallbackAdapter<AccountRetResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcFail(String errMsg) {
                super.onRpcFail(errMsg);
                callback.onRpcFail(errMsg);
            }

            @Override
            public void onRpcSuccess(AccountRetResp result, boolean reset) {
                super.onRpcSuccess(result, reset);
                // The cached UserInfo is updated before anyone is told. pwd is replaced only when
                // the server returns a non-empty loginPwd, and userType is set to "90". The info
                // is then saved, event 1077 is posted, and the callback is notified last.
                UserInfo info = UserManager.getInstance().getUserInfo();

                if (!StringUtils.isEmpty(result.loginPwd)) {
                    info.pwd = result.loginPwd;
                }
                info.userType = "90";

                //更新缓存数据
                UserManager.getInstance().saveUserInfo(info);

                EventBusUtils.post(1077);
                callback.onRpcSuccess(result);
            }
        });
    }

    /**
     * 校验登录密码
     * @param loginPwd
     * @param callback
     */
    public Disposable verifyLoginPwd(String loginPwd, String mMobileNo, boolean otherLoginAccount, final AccountContract.VerifyLoginPwdCallback callback) {

        AccountVo accountVo = new AccountVo();
        accountVo.loginPwd = H5DESUtils.encrytorStirng(StringUtils.getMD5String(loginPwd));
        accountVo.verifyLoginAccount = otherLoginAccount;
        accountVo.mobileNo = mMobileNo;
        return AccountManagerRpcService.verifyLoginPwd(accountVo, new RpcCallbackAdapter<AccountRetResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcFail(String errMsg) {
                super.onRpcFail(errMsg);
                callback.onRpcFail(errMsg);
            }

            @Override
            public void onRpcSuccess(AccountRetResp result, boolean reset) {
                super.onRpcSuccess(result, reset);
                callback.onRpcSuccess(result);
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        });
    }

    /**
     * 校验交易密码
     * @param transPwd
     * @param callback
     */
    public Disposable verifyTransPwd(String transPwd, String mMobileNo, boolean otherLoginAccount, final AccountContract.VerifyAccountInfoCallback callback) {

        AccountVo accountVo = new AccountVo();
        accountVo.transPwd = H5DESUtils.encrytorStirng(transPwd);
        accountVo.verifyLoginAccount = otherLoginAccount;
        accountVo.mobileNo = mMobileNo;
        return AccountManagerRpcService.verifyTransPwd(accountVo, new RpcCallbackAdapter<AccountRetResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcFail(String errMsg) {
                super.onRpcFail(errMsg);
                callback.onRpcFail(errMsg);
            }

            @Override
            public void onRpcSuccess(AccountRetResp result, boolean reset) {
                super.onRpcSuccess(result, reset);
                callback.onRpcSuccess(result);
            }

            @Override
            public void onBusinessError(AccountRetResp result, int errorCode) {
                // Business errors are reported twice: first onRpcFail with an empty message, then
                // handleBusinessError with an empty entrance. Because the entrance is not "2",
                // codes 20000002 to 20000004 always reach callback.onBusinessAlertMsg here rather
                // than the skip dialogs.
                super.onBusinessError(result, errorCode);
                callback.onRpcFail("");
                handleBusinessError(result, errorCode, "", callback);
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        });
    }

    /**
     * 注册时绑定手机号 or 修改手机号
     * @param accountVo
     * @param isBindPhone
     * @param callback
     * @return
     */
    public Disposable changeRegisterInfo(AccountVo accountVo, boolean isBindPhone, final AccountContract.ChangeAccountInfoCallback callback) {

        return AccountManagerRpcService.changeRegisterInfo(accountVo, new RpcCallbackAdapter<AccountRetResp>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(AccountRetResp result, boolean reset) {
                super.onRpcSuccess(result, reset);
                // Event choice: logoutFlag false with isBindPhone true posts 1031, and logoutFlag
                // false with isBindPhone false posts 1078. logoutFlag true posts 1074 whatever
                // isBindPhone is. In every case the callback receives the result after the event.
                if (!result.logoutFlag) {
                    if ( isBindPhone ) {
                        EventBusUtils.post(1031);
                    } else {
                        EventBusUtils.post(1078);
                    }

                } else {
                    EventBusUtils.post(1074);
                }
                callback.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String errMsg) {
                super.onRpcFail(errMsg);
                callback.onRpcFail(errMsg);
            }

            @Override
            public void onBusinessError(AccountRetResp result, int errorCode) {
                super.onBusinessError(result, errorCode);
                // Code 20000006 shows the dialog offering a new SMS code instead of handing the
                // error to the callback. Every business error then ends with onRpcComplete.
                if ( errorCode ==  20000006 ) {
                    showSmsCodeOutTimeDialog( callback,result.retMsg );
                } else {
                    callback.onBusinessAlertMsg(result, errorCode);
                }
                callback.onRpcComplete();
            }

            @Override
            public boolean handleRpcException() {
                return true;
            }

            @Override
            public void onRpcException(Throwable throwable) {
                callback.onRpcException();
            }
        });
    }

    /**
     * 校验账户信息
     * @param accountVo
     * @param callback
     * @return
     */
    public Disposable verifyAccountInfo(AccountVo accountVo, final AccountContract.VerifyAccountInfoCallback callback) {

        return AccountManagerRpcService.verifyAccountInfo(accountVo, new RpcCallbackAdapter<AccountRetResp>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(AccountRetResp result, boolean reset) {
                super.onRpcSuccess(result, reset);

                // A non-empty tipTxt makes the user confirm first, and the dialog later calls
                // either onRpcSuccess or onBusinessCancel. onRpcComplete is still called right
                // away, so it arrives before the user answers. With an empty tipTxt, success and
                // completion follow at once.
                if (!TextUtils.isEmpty(result.tipTxt)) {
                    showContinueConfirmDialog(result, callback);
                } else {
                    callback.onRpcSuccess(result);
                }
                callback.onRpcComplete();
            }

            @Override
            public void onRpcFail(String errMsg) {
                super.onRpcFail(errMsg);
                callback.onRpcFail( errMsg );
            }

            @Override
            public void onBusinessError(AccountRetResp result, int errorCode) {
                super.onBusinessError(result, errorCode);
                callback.onRpcFail( "" );
                // accountVo.entrance decides whether codes 20000002 to 20000004 show the skip
                // dialogs. It is read when the error arrives, not when the request is made.
                handleBusinessError(result, errorCode, accountVo.entrance, callback);
            }
        });
    }

    /**
     * Maps a business error code to a dialog, a callback or both. 20000001 shows a plain alert and
     * also notifies the callback. For 20000002 to 20000004, entrance "2" shows only a dialog,
     * skippable if CheckAuthHelper reports authentication; any other entrance notifies the
     * callback instead. 20000005 only notifies the callback, and any other code is ignored.
     * Example: code 20000003 with entrance "1" calls onBusinessAlertMsg(result, 20000003).
     */
    private void handleBusinessError(AccountRetResp result, int errorCode, String entranceSource, final AccountContract.VerifyAccountInfoCallback callback) {
        switch ( errorCode ) {
            case 20000001:
                showCommonAlert(result.retMsg);
                callback.onBusinessAlertMsg(result, errorCode);
                break;
            case 20000002:
            case 20000003:
            case 20000004:
                boolean idAuthed = CheckAuthHelper.getInstance().isAuth();
                if ("2".equals(entranceSource)) {
                    if ( idAuthed) {
                        showEnableSkipAlert(result.retMsg);
                    } else {
                        showDisableSkipAlert(result.retMsg);
                    }
                } else {
                    if (callback != null) {
                        callback.onBusinessAlertMsg(result, errorCode);
                    }
                }
                break;
            case 20000005:
                if (callback != null) {
                    callback.onBusinessAlertMsg(result, errorCode);
                }
                break;
        }
    }

    /**
     * 显示提示dialog
     */
    private void showCommonAlert(String retMsg) {
        // A null message shows nothing. Otherwise the dialog is built non-cancelable, with only a
        // confirm button.
        if (retMsg != null) {
            ThAlertDialogHelper.build(activity)
                    .cancelable(false)
                    .content(retMsg)
                    .showCancel(false)
                    .confirmBtnColor(ContextCompat.getColor(activity, R.color.primary_gold))
                    .confirmText(activity.getString(R.string.has_know))
                    .create()
                    .show();
        }
    }

    // 未认证 不可跳过的提示dialog
    private void showDisableSkipAlert(String retMsg) {
        // Built the same way as showCommonAlert and used when the user is not authenticated, so
        // only the confirm button is offered.
        if (retMsg != null) {
            ThAlertDialogHelper.build(activity)
                    .cancelable(false)
                    .content(retMsg)
                    .showCancel(false)
                    .confirmBtnColor(ContextCompat.getColor(activity, R.color.primary_gold))
                    .confirmText(activity.getString(R.string.has_know))
                    .create()
                    .show();
        }
    }

    // 已认证 可跳过的提示dialog
    private void showEnableSkipAlert(String retMsg) {
        // Adds a cancel button with the skip label, and pressing it posts event 1074. The confirm
        // button runs no code of its own.
        if (retMsg != null) {
            ThAlertDialogHelper.build(activity)
                    .cancelable(false)
                    .content(retMsg)
                    .confirmBtnColor(ContextCompat.getColor(activity, R.color.primary_gold))
                    .confirmText(activity.getString(R.string.has_know))
                    .cancelText(activity.getString(R.string.skip_over))
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {

                        }

                        @Override
                        public void onClickCancel() {
                            EventBusUtils.post(1074);
                        }
                    })
                    .create()
                    .show();
        }
    }

    private void showContinueConfirmDialog(final AccountRetResp result, final AccountContract.VerifyAccountInfoCallback callback) {
        // Defers the caller's outcome. Confirm passes the same result to callback.onRpcSuccess,
        // while cancel passes it to callback.onBusinessCancel.
        ThAlertDialogHelper.build(activity)
                .cancelable(false)
                .content(result.tipTxt)
                .confirmBtnColor(ContextCompat.getColor(activity, R.color.primary_gold))
                .confirmText(activity.getString(R.string.continue_change))
                .cancelText(activity.getString(R.string.later))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        callback.onRpcSuccess(result);
                    }

                    @Override
                    public void onClickCancel() {
                        callback.onBusinessCancel(result);
                    }
                })
                .create()
                .show();
    }

    private void showSmsCodeOutTimeDialog(final AccountContract.ChangeAccountInfoCallback callback, String tipMsg) {

        // Confirm posts event 1076 and then finishes the activity, closing the screen. Cancel runs
        // no code of its own.
        ThAlertDialogHelper.build(activity)
                .cancelable(false)
                .content(tipMsg)
                .cancelText(activity.getString(R.string.later))
                .cancelBtnColor(ContextCompat.getColor(activity, R.color.black2_text))
                .confirmText(activity.getString(R.string.reget_sms_code))
                .confirmBtnColor(ContextCompat.getColor(activity, R.color.primary_gold))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        EventBusUtils.post(1076);
                        activity.finish();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                })
                .create()
                .show();
    }
}
