/*
 * Thin asynchronous wrappers around the AccountManager RPC interface. Each method builds an
 * anonymous RpcCall whose doRpc fetches an AccountManager proxy from RpcManager.SINGLE and invokes
 * the matching remote method with the captured arguments. It then passes that call and the
 * caller's RpcCallback to RpcManager.SINGLE.async and returns the resulting Disposable, which the
 * caller can keep to dispose the request. The methods share no state, so they can be called in any
 * order. Some credential strings go through H5DESUtils.encrytorStirng before being sent, while
 * others are sent unchanged.
 */
package com.miratia.client.thrpcservice.api.accountRpcService;

import com.miratia.app.ifinance.AccountManager;
import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.app.ifinance.share.account.CertAccountResp;
import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;

import io.reactivex.disposables.Disposable;

public class AccountManagerRpcService extends BaseRpcService {
    /**
     * Arguments are final because the anonymous RpcCall captures them; accountVo reaches the proxy
     * exactly as given.
     */
    public static Disposable verifyTransPwd(final AccountVo accountVo, RpcCallback<AccountRetResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<AccountRetResp>() {
                                @Override
                                public AccountRetResp doRpc() {
                                    // The proxy is requested inside doRpc, so it is looked up when
                                    // the call runs, not when verifyTransPwd is invoked.
                                    return RpcManager.SINGLE.getRpcProxy(AccountManager.class).verifyTransPwd(accountVo);
                                }
                            }
                , callback);
    }

/**
 * Same pattern as verifyTransPwd, calling verifyLoginPwd on the proxy with accountVo unchanged.
 */
public static Disposable verifyLoginPwd(final AccountVo accountVo, RpcCallback<AccountRetResp> callback) {
    return RpcManager.SINGLE.async(new RpcCall<AccountRetResp>() {
                            @Override
                            public AccountRetResp doRpc() {
                                return RpcManager.SINGLE.getRpcProxy(AccountManager.class).verifyLoginPwd(accountVo);
                            }
                        }
            , callback);
}

    /**
     * Sends accountVo to changeRegisterInfo; the outcome arrives through callback as an
     * AccountRetResp.
     */
    public static Disposable changeRegisterInfo(final AccountVo accountVo, RpcCallback<AccountRetResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<AccountRetResp>() {
                                @Override
                                public AccountRetResp doRpc() {
                                    return RpcManager.SINGLE.getRpcProxy(AccountManager.class).changeRegisterInfo(accountVo);
                                }
                            }
                , callback);
    }

    /**
     * Sends accountVo to unbindAliLogin and reports an AccountRetResp.
     */
    public static Disposable unbindAliLogin(final AccountVo accountVo, RpcCallback<AccountRetResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<AccountRetResp>() {
                                @Override
                                public AccountRetResp doRpc() {
                                    return RpcManager.SINGLE.getRpcProxy(AccountManager.class).unbindAliLogin(accountVo);
                                }
                            }
                , callback);
    }
    /**
     * Sends accountVo to verifyAccountInfo with the same callback type as the other AccountVo
     * methods.
     */
    public static Disposable verifyAccountInfo(final AccountVo accountVo, RpcCallback<AccountRetResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<AccountRetResp>() {
                                @Override
                                public AccountRetResp doRpc() {
                                    return RpcManager.SINGLE.getRpcProxy(AccountManager.class).verifyAccountInfo(accountVo);
                                }
                            }
                , callback);
    }


    /**
     * 支付宝登录
     *
     * @param accountVo
     * @return
     */
    public static Disposable aliLogin(final AccountVo accountVo, RpcCallback<UserInfoResp> callback) {
        // Unlike the other AccountVo methods, the result type is UserInfoResp, so the callback
        // must be typed for it.
        return RpcManager.SINGLE.async(new RpcCall<UserInfoResp>() {
                                @Override
                                public UserInfoResp doRpc() {
                                    return RpcManager.SINGLE.getRpcProxy(AccountManager.class).aliLogin(accountVo);
                                }
                            }
                , callback);
    }

    /**
     * From here on the callback is the first parameter, unlike the AccountVo methods above where
     * it comes last.
     */
    public static Disposable checkCertAccountStatus(RpcCallback<CertAccountResp> callback, final String certNo, final String transPwd) {
        return RpcManager.SINGLE.async(new RpcCall<CertAccountResp>() {
                                @Override
                                public CertAccountResp doRpc() {
                                    // certNo and transPwd both go through
                                    // H5DESUtils.encrytorStirng inside doRpc, so that work happens
                                    // when the call runs, not when this method is called.
                                    return RpcManager.SINGLE.getRpcProxy(AccountManager.class).checkCertAccountStatus(H5DESUtils.encrytorStirng(certNo), H5DESUtils.encrytorStirng(transPwd));
                                }
                            }
                , callback);
    }
    /**
     * mobileNo is sent as given, with no encrytorStirng step.
     */
    public static Disposable queryMobileAccountStatus(RpcCallback<CertAccountResp> callback, final String mobileNo) {
        return RpcManager.SINGLE.async(new RpcCall<CertAccountResp>() {
                                @Override
                                public CertAccountResp doRpc() {
                                    return RpcManager.SINGLE.getRpcProxy(AccountManager.class).queryMobileAccountStatus(mobileNo);
                                }
                            }
                , callback);
    }

    public static Disposable bindCertWithMobile(RpcCallback<CertAccountResp> callback, final String certNo, final String transPwd, final String mobileNo, final String loginPwd, final String randomCode) {
        return RpcManager.SINGLE.async(new RpcCall<CertAccountResp>() {
                                @Override
                                public CertAccountResp doRpc() {
                                    // certNo and transPwd go through encrytorStirng. loginPwd is
                                    // first passed to StringUtils.getMD5String, and that result
                                    // then goes through encrytorStirng. mobileNo and randomCode
                                    // are sent as given, and the order must match the proxy's
                                    // bindCertWithMobile parameters.
                                    return RpcManager.SINGLE.getRpcProxy(AccountManager.class).bindCertWithMobile(H5DESUtils.encrytorStirng(certNo), H5DESUtils.encrytorStirng(transPwd),
                                            mobileNo, H5DESUtils.encrytorStirng(StringUtils.getMD5String(loginPwd)), randomCode);
                                }
                            }
                , callback);
    }
}
