/*
 * Declares the view and callback contracts shared by the account screens and AccountInteractor.
 * Views expose loading, error and screen-specific outcomes, while callbacks receive the stages of
 * a single request. Each callback interface fixes the response type that its onRpcSuccess
 * receives.
 */
package com.miratia.client.userlogin.accountIntegration.contract;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.app.ifinance.share.resp.common.StringResponse;

public interface AccountContract {
    /**
     * 基本View，用于loading
     */
    interface BaseView {

        void showLoading();

        void dismissLoading();

        void showErrorAlert(String errMsg);
    }

    /**
     * Stages of one request as AccountInteractor reports them: onRpcStart first, then success or
     * failure. The interactor calls onRpcComplete itself only on some paths, so an implementation
     * must not count on it arriving every time.
     */
    interface BaseCallback<T extends Response> {
        void onRpcStart();

        void onRpcSuccess(T result);

        void onRpcFail(String errMsg);

        void onRpcComplete();
    }

    interface CheckSmsView extends BaseView{
        void checkSuccess(String mVerifyCode);

        void setCountDownTxt(String str);

        void setStopCountDown();
    }

    interface VerifyLoginPwdView extends BaseView{
        void skipToNextPage(String mVerifyCode);
    }

    interface VerifyTransPwdView extends BaseView{
        void skipToNextPage();
    }

    interface ChangeAccountView extends BaseView{
        void onChangePhoneSuccess();

        void skipToLogout();

        void onBindPhoneSuccess();

        void onBindAlipaySuccess();
    }

    interface UnbindAlipayView extends BaseView{
        void showUnbindSuccess();

        void showUnbindFail();
    }

    interface VerifyAccountView extends BaseView{
        void onVerifyNext(AccountVo result, AccountRetResp accountRetResp);

        void onBusinessCancel();
    }

    interface CheckSMSCallBack extends BaseCallback<StringResponse>{

    }

    interface UnbindAliLoginCallback extends BaseCallback<Response>{

    }

    interface VerifyLoginPwdCallback extends BaseCallback<AccountRetResp>{

    }

    /**
     * Adds hooks for server business error codes and for the user declining the confirmation
     * dialog that AccountInteractor may show before it reports success.
     */
    interface VerifyAccountInfoCallback extends BaseCallback<AccountRetResp>{
        void onBusinessAlertMsg(AccountRetResp result, int errorCode);
        void onBusinessCancel(AccountRetResp result);
    }

    /**
     * Also receives request exceptions separately from onRpcFail, plus the business error codes
     * that the interactor does not turn into its own dialog.
     */
    interface ChangeAccountInfoCallback extends BaseCallback<AccountRetResp>{

        void onRpcException();

        void onBusinessAlertMsg(AccountRetResp result, int errorCode);
    }
}
