/*
 * Exposes calls on the remote AuthManager interface as static methods; each builds a task object
 * whose doRpc gets an AuthManager proxy and makes one call, and the result goes to a listener or a
 * callback. Two styles are used side by side. The older methods pass an anonymous RpcAsyncTask to
 * execute with an OnRpcListner, and inside doRpc they get an RpcService, take the proxy from it
 * and call addHeader. The newer methods pass an RpcCall to RpcManager.SINGLE.async with an
 * RpcCallback and take the proxy from RpcManager directly. The methods share no state, and each
 * one gets a new proxy inside doRpc.
 */
package com.miratia.client.thrpcservice.api.authRpcService;

import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.AuthManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.AuthParams;
import com.miratia.app.ifinance.share.auth.OcrVo;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.resp.auth.OcrStatusResponse;
import com.miratia.app.ifinance.share.resp.common.BooleanResponse;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;

import io.reactivex.disposables.Disposable;

/**
 * Only the first three methods use getRpcService and addHeader; every other method here goes
 * through RpcManager.SINGLE.
 */
public class AuthManagerRpcService extends BaseRpcService {

    /**
     * 请求身份验证授权-发信
     */
    public static void requestIdentifyAuthSend(OnRpcListner listner,
                                               final String custToken,final BankCardInfo bankCard){
        // The task is typed on the listener and returns the raw Response. It is created and handed
        // straight to execute with the listener, so the method itself returns nothing.
        new RpcAsyncTask<OnRpcListner, Void, Response>(){

            @Override
            public Response doRpc() {

                RpcService rpcService = getRpcService();
                AuthManager authManager = rpcService.getRpcProxy(AuthManager.class);
                // Headers are applied to the newly obtained proxy before the remote call is made.
                // None of the RpcManager-based methods in this class calls addHeader.
                addHeader(rpcService,authManager);

                // This is the send half of a two-step bank card authorization. The receive half is
                // requestIdentifyAuthReceive, which takes the same token and card.
                return authManager.bankCardAuthorizeSend(custToken, bankCard);
            }
        }.execute(listner);

    }


    /**
     * 请求身份验证授权-收信
     */
    public static void requestIdentifyAuthReceive(OnRpcListner listner, final String custToken,
                                               final BankCardInfo bankCard){
        new RpcAsyncTask<OnRpcListner, Void, Response>(){

            @Override
            public Response doRpc() {

                RpcService rpcService = getRpcService();
                AuthManager authManager = rpcService.getRpcProxy(AuthManager.class);
                addHeader(rpcService,authManager);

                // This mirrors requestIdentifyAuthSend line for line and differs only in the
                // remote method called.
                return authManager.bankCardAuthorizeReceive(custToken, bankCard);
            }
        }.execute(listner);

    }

    /**
     *校验用户是否可以资金联通
     */
    @Deprecated
    public static void isUserAccountAuth(OnRpcListner listner,
                                         final String custToken,final String certNo, final String userName){
        // It calls the same remote isUserAccountAuth as the callback overload below, but through
        // the listener-based task and with addHeader applied.
        new RpcAsyncTask<OnRpcListner, Void, Response>(){
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                AuthManager authManager = rpcService.getRpcProxy(AuthManager.class);
                addHeader(rpcService,authManager);
                return authManager.isUserAccountAuth(custToken, certNo, userName);
            }
        }.execute(listner);
    }

    /**
     *校验用户是否可以资金联通
     */
    public static Disposable isUserAccountAuth(final String custToken, final String certNo, final String userName,
                                               RpcCallback<AuthResponse> callback) {
        // The Disposable from async is returned, so the caller keeps an RxJava handle it can
        // dispose.
        return RpcManager.SINGLE.async(new RpcCall<AuthResponse>() {

            @Override
            public AuthResponse doRpc() {
                // No addHeader is called here, unlike the deprecated overload. The three arguments
                // are passed on in the same order.
                AuthManager authManager = RpcManager.SINGLE.getRpcProxy(AuthManager.class);
                return authManager.isUserAccountAuth(custToken, certNo, userName);
            }
        }, callback);
    }



    /**
     *授权发信
     */
    public static Disposable authMsgSend(final BankCardInfo bankCardInfo, RpcCallback<StringResponse> callback){
        // This pairs with authMsgCodeValidate. Both send only a BankCardInfo, with no custToken,
        // unlike the older send and receive pair above.
        return RpcManager.SINGLE.async(new RpcCall<StringResponse>() {
            @Override
            public StringResponse doRpc() {
                AuthManager authManager = RpcManager.SINGLE.getRpcProxy(AuthManager.class);
                return authManager.authMsgSend(bankCardInfo);
            }
        }, callback);
    }


    /**
     *授权收信
     */
    public static Disposable authMsgCodeValidate(final BankCardInfo bankCardInfo, RpcCallback<StringResponse> callback){
        return RpcManager.SINGLE.async(new RpcCall<StringResponse>() {
            @Override
            public StringResponse doRpc() {
                AuthManager authManager = RpcManager.SINGLE.getRpcProxy(AuthManager.class);
                return authManager.authMsgCodeValidate(bankCardInfo);
            }
        }, callback);
    }

    /**
     *授权添加银行卡及CRS信息
     */
    public static Disposable authAddCardAndCRS(final AuthParams authParams, RpcCallback<AuthResponse> callback){
        // All input for adding the card and CRS data travels in the one AuthParams object, which
        // is passed on as given.
        return RpcManager.SINGLE.async(new RpcCall<AuthResponse>() {
            @Override
            public AuthResponse doRpc() {
                AuthManager authManager = RpcManager.SINGLE.getRpcProxy(AuthManager.class);
                return authManager.authAddCardAndCRS(authParams);
            }
        }, callback);
    }

    /**
     * 用户开通余额宝校验
     */
    public static void openYebPay(final String aliOpenId, final String aliAuthCode,
                                  RpcCallback<AuthResponse> callback) {
        // The Disposable returned by async is not passed on, so this method is void and the caller
        // gets no handle on the request. The same holds for the four authorize and promise methods
        // below.
        RpcManager.SINGLE.async(new RpcCall<AuthResponse>() {
            @Override
            public AuthResponse doRpc() {
                AuthManager authManager = RpcManager.SINGLE.getRpcProxy(AuthManager.class);
                return authManager.openYebPay(aliOpenId, aliAuthCode);
            }
        }, callback);
    }

    /**
     *
     * 提交ocr用户信息-身份证信息
     */

    public static Disposable submitOcrUserInfo(final OcrVo ocrVo, RpcCallback<Response> callback) {
        // The parameters are final so the anonymous RpcCall can capture them. The OcrVo is sent
        // exactly as the caller built it.
        return RpcManager.SINGLE.async(new RpcCall<Response>() {

            @Override
            public Response doRpc() {
                AuthManager authManager = RpcManager.SINGLE.getRpcProxy(AuthManager.class);
                return authManager.submitOcrUserInfo(ocrVo);
            }
        }, callback);
    }


    /**
     * 查询Ocr状态
     */
    public static Disposable queryOcrStatus(RpcCallback<OcrStatusResponse> callback){
        // This takes no arguments, and the result comes back typed as OcrStatusResponse.
        return RpcManager.SINGLE.async(new RpcCall<OcrStatusResponse>() {
            @Override
            public OcrStatusResponse doRpc() {
                AuthManager authManager = RpcManager.SINGLE.getRpcProxy(AuthManager.class);
                return authManager.queryOcrStatus();
            }
        }, callback);
    }

    /**
     * 获取用户是否授权
     */
    public static void isAuthorizeUser(RpcCallback<BooleanResponse> callback) {
        // The fixed "0" is the flag that agreeAuthorize also sends. The promise pair,
        // isPromiseUser and agreePromise, calls the same two remote methods with "1".
        RpcManager.SINGLE.async(new RpcCall<BooleanResponse>() {
            @Override
            public BooleanResponse doRpc() {
                AuthManager authManager = RpcManager.SINGLE.getRpcProxy(AuthManager.class);
                return authManager.isAuthorizeUser("0");
            }
        }, callback);
    }

    /**
     * 同意服务授权协议
     */
    public static void agreeAuthorize(RpcCallback<BooleanResponse> callback) {
        RpcManager.SINGLE.async(new RpcCall<BooleanResponse>() {
            @Override
            public BooleanResponse doRpc() {
                AuthManager authManager = RpcManager.SINGLE.getRpcProxy(AuthManager.class);
                // The "0" flag matches isAuthorizeUser, so the query and the agreement refer to
                // the same kind of authorization.
                return authManager.agreeAuthorize("0");
            }
        }, callback);
    }

    /**
     * 获取用户是否已同意私募合格投资者承诺
     */
    public static void isPromiseUser(RpcCallback<BooleanResponse> callback) {
        RpcManager.SINGLE.async(new RpcCall<BooleanResponse>() {
            @Override
            public BooleanResponse doRpc() {
                AuthManager authManager = RpcManager.SINGLE.getRpcProxy(AuthManager.class);
                // Same operation as isAuthorizeUser; the fixed argument "1" selects the promise
                // instead of the service authorization ("0").
                return authManager.isAuthorizeUser("1");
            }
        }, callback);
    }

    /**
     * 同意私募合格投资者承诺
     */
    public static void agreePromise(RpcCallback<BooleanResponse> callback) {
        RpcManager.SINGLE.async(new RpcCall<BooleanResponse>() {
            @Override
            public BooleanResponse doRpc() {
                AuthManager authManager = RpcManager.SINGLE.getRpcProxy(AuthManager.class);
                // Sends "1" like isPromiseUser.
                return authManager.agreeAuthorize("1");
            }
        }, callback);
    }
}
