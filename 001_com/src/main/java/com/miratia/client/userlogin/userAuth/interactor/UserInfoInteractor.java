/*
 * Connects the user-authentication screens to the RPC services. Each public method starts a remote
 * call, or for the bank-card check may decline to, and turns that call's listener events into the
 * matching contract callback: start, success and failure. On success, several methods also update
 * the UserInfo held by UserManager and save it, post an EventBus event, or fill fields of the
 * passed BankCardInfo before handing it back. Only the bank-card check keeps state across calls.
 * Two fields let it drop stale results and block new checks while a check-and-authenticate request
 * is running.
 */
package com.miratia.client.userlogin.userAuth.interactor;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.AuthParams;
import com.miratia.app.ifinance.share.auth.CRSInfo;
import com.miratia.app.ifinance.share.auth.PersonalInfo;
import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.resp.crs.CRSResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.authRpcService.AuthManagerRpcService;
import com.miratia.client.thrpcservice.api.dataManager.ReportInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.OnBankCardCheckInfoFinishListner;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.userAuth.contract.UserAuthIdCardContract;
import com.miratia.client.userlogin.userAuth.contract.UserBankCardContract;
import com.miratia.client.userlogin.userAuth.contract.UserCRSInfoContract;
import com.miratia.client.userlogin.userAuth.contract.UserCrsContract;
import com.miratia.client.userlogin.userAuth.contract.UserPersonalInfoContract;

public class UserInfoInteractor {
    /**
     * Used only to report an event and to look up error strings for toasts.
     */
    private Context context;
    /**
     * Raised once per accepted check. Each listener copies the value when it is built, so only the
     * newest check acts on its result. Example: two checks get ids 1 and 2; when the first one
     * answers, 1 != 2, so it is dropped.
     */
    private int checkBankCardRequestId;
    /**
     * While true, checkBankCard returns at once without calling anything. It becomes true when a
     * check made with checkAndAuth starts, and false when the newest check's result arrives.
     */
    private boolean checkAndAuthRequestProcessing;

    public UserInfoInteractor(Context context) {
        this.context = context;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Asks BankCardInfoManager whether the card number is supported. checkAndAuth is passed back
     * through onCheckSuccess so the caller can tell which kind of check finished. A blocked call
     * gives no callback at all.
     */
    public void checkBankCard(final BankCardInfo bankCardInfoReturn, final boolean checkAndAuth, final UserBankCardContract.CheckBankCardCallback callback) {
        if (!checkAndAuthRequestProcessing) {
            // Incremented before the listener is created, so its requestId field captures this
            // call's id.
            checkBankCardRequestId++;
            BankCardInfoManager.getInstance().checkBankCardIsSupport(new OnBankCardCheckInfoFinishListner() {
                int requestId = checkBankCardRequestId;

                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onCheckStart( ) {
                    // Blocks further checks only when this check also authenticates; a plain check
                    // sets the flag to false here. onRpcStart is forwarded even if a newer check
                    // later supersedes this one.
                    checkAndAuthRequestProcessing = checkAndAuth;
                    callback.onRpcStart();
                }

                @Override
                public void onCheckSuccess(BankCardInfo bankCardInfo) {
                    // A stale result, meaning the counter has moved on, is ignored entirely. The
                    // callback is not called and the flag is not cleared by this listener.
                    if (requestId == checkBankCardRequestId) {
                        callback.onCheckSuccess(bankCardInfo, checkAndAuth);
                        checkAndAuthRequestProcessing = false;
                    }
                }

                @Override
                public void onCheckFail(String resultText) {
                    // resultText is not passed on; the callback learns only that the check failed.
                    if (requestId == checkBankCardRequestId) {
                        callback.onCheckFail();
                        checkAndAuthRequestProcessing = false;
                    }
                }
                // First check ("1"); the failure message is toasted by the manager, since this
                // callback takes none.
            }, bankCardInfoReturn.getCardNo( ), "1", true);
        }
    }

    /**
     * Sends the combined authentication request. On success it marks the local user as
     * authenticated, with CRS and personal info present, and stores name and idCard as the
     * customer name and certificate number.
     */
    public void authAddCardAndCRS(final AuthParams authParams, final BankCardInfo bankCardInfo, final String name, final String idCard, final UserCrsContract.AuthAddCardAndCRSCallback callback) {
        AuthManagerRpcService.authAddCardAndCRS(authParams, new RpcCallbackAdapter<AuthResponse>( ) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart( ) {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(AuthResponse authResponse, boolean checkSession) {
                super.onRpcSuccess(authResponse, checkSession);
                // These flags are set from this response and the method arguments, not re-read
                // from the server. The record is saved before any other side effect runs.
                UserInfo user = UserManager.getInstance( ).getUserInfo( );
                user.setYebFlag(authResponse.getYebFlag());
                user.setAuthFlag("1");
                user.setHasCRS(true);
                user.setHasPersonalInfo(true);
                user.setTpwdFlag(authResponse.getTpwdFlag());
                user.setCustName(name);
                user.setCertificateNo(idCard);
                user.setCertDateValid(true);
                user.setInvestorType(authResponse.investorType);
                UserManager.getInstance( ).saveUserInfo(user);
                // The token is written into the caller's own BankCardInfo object, which is then
                // returned through onSuccess.
                bankCardInfo.setTransPwdToken(authResponse.getTransPwdToken());
                // The card list refresh, the report of event 2 and the post of 1021 all happen
                // before the callback, so listeners see the saved user state.
                BankCardInfoManager.getInstance( ).requestBankCard( );
                ReportInfoManager.getInstance( ).reportEvent(context, 2);
                EventBusUtils.post(1021);
                // Only a tpwd flag equal to "1" counts as having a deal password; null or any
                // other value gives false.
                boolean hasDealPsw = "1".equals(authResponse.getTpwdFlag( ));
                callback.onSuccess(bankCardInfo, hasDealPsw);
            }


            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callback.onRpcFail();
            }
        });
    }

    /**
     * Requests an auth message for the card. On success, the returned value becomes the card's
     * bank serial, and isResend is passed back so the caller can tell a first send from a resend.
     */
    public void authMsgSend(final BankCardInfo bankCardInfo, final boolean isResend, final UserBankCardContract.RpcAuthSendCallback callback) {
        AuthManagerRpcService.authMsgSend(bankCardInfo, new RpcCallbackAdapter<StringResponse>( ) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            // Unlike the other adapter-based methods, these overrides do not call super, so only
            // the contract callback reacts.
            @Override
            public void onRpcStart( ) {
                callback.onRpcStart();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onRpcFail();
            }

            @Override
            public void onRpcSuccess(StringResponse stringResponse, boolean b) {
                bankCardInfo.setBankSerial(stringResponse.getRetValue( ));
                callback.onAuthSendSuccess(bankCardInfo, isResend);
                // The contract's onRpcCompleted is reached only on success; the failure path calls
                // onRpcFail alone.
                callback.onRpcCompleted();
            }

            // Empty override: completion from the service is not forwarded, so the only
            // onRpcCompleted the caller sees is the one on the success path.
            @Override
            public void onRpcCompleted( ) {
            }
        });
    }

    /**
     * Validates the message code received for the card. The response content is ignored, and the
     * same BankCardInfo is returned with false as the second argument.
     */
    public void authMsgCodeValidate(final BankCardInfo bankCardInfo, final UserBankCardContract.RpcAuthReceiveCallback callback) {
        AuthManagerRpcService.authMsgCodeValidate(bankCardInfo, new RpcCallbackAdapter<StringResponse>( ) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart( ) {
                callback.onRpcStart();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onRpcFail();
            }

            @Override
            public void onRpcSuccess(StringResponse stringResponse, boolean b) {
                callback.onAuthReceiveSuccess(bankCardInfo, false);
                callback.onRpcCompleted();
            }

            @Override
            public void onRpcCompleted( ) {
            }
        });
    }

    /**
     * Requests a message for resetting the trade password. It sends the current user's custToken
     * and the card, with the listener wrapped in OnRpcListnerCallback.
     */
    public void requestResetTransPwdSend(final BankCardInfo bankCardInfo, final boolean isResend, final UserBankCardContract.ResetTransPwdSendCallback callback) {
        TransRpcService.resetDealPswSend(new OnRpcListnerCallback<>(new OnRpcListner<AddCardResponse>( ) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart( ) {
                callback.onRpcStart();
            }

            @Override
            public void onExecuteFinish(AddCardResponse addCardResponse) {
                // Success needs a non-null response whose retCode is "000000". In that case
                // hasCard and bankSerial are copied from the response into the caller's card.
                if (addCardResponse != null && "000000".equals(addCardResponse.retCode)) {
                    bankCardInfo.setHasCard(addCardResponse.getHasCard());
                    bankCardInfo.setBankSerial(addCardResponse.getBankSerial());
                    callback.onResetTransPwdSendSuccess(bankCardInfo, isResend);
                } else {
                    // A non-null error response only shows its retMsg as a toast and never calls
                    // onResetTransPwdSendFail; only a null response reaches that method.
                    if (addCardResponse != null) {
                        ToastUtil.showMsg(addCardResponse.retMsg);
                    } else {
                        callback.onResetTransPwdSendFail();
                    }
                }
                // Runs after every finished response, whether it succeeded or not, but not after a
                // network error.
                callback.onRpcCompleted();
            }

            @Override
            public void onNetErrorListner( ) {
                callback.onRpcFail();
            }
        }), UserManager.getInstance( ).getUserInfo( ).custToken, bankCardInfo);
    }

    /**
     * Asks whether this id card and real name are already authenticated, sending the current
     * custToken. idCard is echoed back together with the auth flag so the caller can match the
     * answer.
     */
    public void requestIsUserAccountAuth(final String idCard, String realName, final UserAuthIdCardContract.IsUserAccountAuthCallback callback) {
        AuthManagerRpcService.isUserAccountAuth(new OnRpcListner<AuthResponse>( ) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart( ) {
                callback.onRpcStart();
            }

            @Override
            public void onExecuteFinish(AuthResponse authResponse) {
                if (authResponse != null && "000000".equals(authResponse.retCode)) {
                    callback.onIsUserAccountAuthFinished(authResponse.getAuthFlag( ), idCard);
                } else {
                    // Failures are reported only by toast: the server's retMsg if there is a
                    // response, otherwise the generic server error string. The callback then gets
                    // onRpcCompleted but no failure call.
                    if (authResponse != null) {
                        ToastUtil.showMsg(authResponse.retMsg);
                    } else {
                        ToastUtil.showMsg(ResUtils.getServerErrorString(context));
                    }
                }
                callback.onRpcCompleted();
            }

            @Override
            public void onNetErrorListner( ) {
                // Network errors, unlike the reset-password path, show a toast before onRpcFail.
                ToastUtil.showMsg(ResUtils.getNetErrorString(context));
                callback.onRpcFail();
            }
        }, UserManager.getInstance( ).getUserInfo( ).getCustToken( ), idCard, realName);
    }

    /**
     * Fetches the personal info and passes the CRSResp through unchanged; no local state is
     * touched.
     */
    public void queryPersonalInfo(final UserPersonalInfoContract.QueryPersonalInfoCallback callback) {
        UserInfoManagerRpcService.queryPersonalInfo(new RpcCallbackAdapter<CRSResp>( ) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart( ) {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(CRSResp response, boolean checkSession) {
                super.onRpcSuccess(response, checkSession);
                callback.onSuccess(response);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callback.onRpcFail();
            }
        });
    }

    /**
     * Saves personal info on the server. On success, the local user is marked as having personal
     * info with a valid certificate date, and its investorType is taken from the response's
     * retValue.
     */
    public void addOrModifyPersonalInfo(PersonalInfo personalInfo, final UserPersonalInfoContract.AddOrModifyPersonalInfoCallback callback) {
        UserInfoManagerRpcService.addOrModifyPersonalInfo(personalInfo, new RpcCallbackAdapter<StringResponse>( ) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart( ) {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(StringResponse result, boolean checkSession) {
                UserInfo user = UserManager.getInstance( ).getUserInfo( );
                // Read before the flag is set to true, so it tells whether this is the first save.
                // Example: a user with no earlier info gives hasInfo false, so event 1055 is
                // posted and onSuccess receives true.
                boolean hasInfo = user.hasPersonalInfo;
                user.setHasPersonalInfo(true);
                user.setCertDateValid(true);
                user.investorType = result.retValue;
                UserManager.getInstance( ).saveUserInfo(user);
                if (!hasInfo) {
                    EventBusUtils.post(new EventBusUtils.CommonEvent(1055));
                }
                callback.onSuccess(result, !hasInfo);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callback.onRpcFail();
            }
        });
    }

    /**
     * Same pass-through as queryPersonalInfo, but for CRS info; no local state changes.
     */
    public void queryCRSInfo(final UserCRSInfoContract.QueryCRSInfoCallback callback) {
        UserInfoManagerRpcService.queryCRSInfo(new RpcCallbackAdapter<CRSResp>( ) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart( ) {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(CRSResp response, boolean checkSession) {
                super.onRpcSuccess(response, checkSession);
                callback.onSuccess(response);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callback.onRpcFail();
            }
        });
    }

    /**
     * On every success, marks the local user as having CRS info, saves the record and posts event
     * 1056 before calling back.
     */
    public void addCRSInfo(CRSInfo crsInfo, final UserCRSInfoContract.AddCRSInfoCallback callback) {
        UserInfoManagerRpcService.addCRSInfo(crsInfo, new RpcCallbackAdapter<Response>( ) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart( ) {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(Response result, boolean checkSession) {
                super.onRpcSuccess(result, checkSession);
                UserInfo user = UserManager.getInstance( ).getUserInfo( );
                user.setHasCRS(true);
                UserManager.getInstance( ).saveUserInfo(user);
                EventBusUtils.post(new EventBusUtils.CommonEvent(1056));
                callback.onSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callback.onRpcFail();
            }
        });
    }

    /**
     * Unlike addCRSInfo, modifying CRS info changes no local user state and posts no event.
     */
    public void modifyCRSInfo(CRSInfo crsInfo, final UserCRSInfoContract.ModifyCRSInfoCallback callback) {
        UserInfoManagerRpcService.modifyCRSInfo(crsInfo, new RpcCallbackAdapter<Response>( ) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart( ) {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(Response result, boolean checkSession) {
                super.onRpcSuccess(result, checkSession);
                callback.onSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callback.onRpcFail();
            }
        });
    }
}
