/*
 * Static wrappers around the UserInfoManager RPC interface, each running one remote call and
 * handing the result to a listener or callback. Older methods build an RpcAsyncTask whose doRpc
 * takes a proxy from getRpcService, applies addHeader, then calls the server and reports through
 * OnRpcListner. Newer methods pass an RpcCall to RpcManager.SINGLE.async with an RpcCallback, and
 * some return the Disposable it gives back. Some doRpc bodies change the response before returning
 * it: bank card numbers, mobile numbers and personal info fields are decrypted with AESUtil, and
 * certificate validity is written into the cached UserInfo and saved. Device registration and
 * unbinding also bind or unbind push with the device's app token.
 */
package com.miratia.client.thrpcservice.api.userRpcService;

import android.app.Application;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.pushsdk.push.PushAppInfo;
import com.mpaas.mps.adapter.api.MPPush;
import com.miratia.app.ifinance.UserInfoManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.CRSInfo;
import com.miratia.app.ifinance.share.auth.OcrPersonalCrsVo;
import com.miratia.app.ifinance.share.auth.PersonalInfo;
import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.resp.BankCardInfoResp;
import com.miratia.app.ifinance.share.resp.common.BooleanResponse;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.resp.crs.CRSResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.RpcManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.security.AESUtil;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 用户信息管理
 */
public class UserInfoManagerRpcService extends BaseRpcService {

    /**
     * String business codes sent as-is by the String overload of requestUserBankCard: "0" all
     * cards, "1" cards plus the balance fund, "2" cards without it.
     */
    public static final String BIZ_QUERY_BANKCARD_BANKCARDS = "0";
    public static final String BIZ_QUERY_BANKCARD_CONTAIN_YEB = "1";
    public static final String BIZ_QUERY_BANKCARD_UNCONTAIN_YEB = "2";

    /**
     * Int versions of the same codes for the deprecated overload, which turns them into text with
     * String.valueOf.
     */
    public static final int QUERY_BANKCARD_BANKCARDS = 0;
    public static final int QUERY_BANKCARD_CONTAIN_YEB = 1;
    public static final int QUERY_BANKCARD_UNCONTAIN_YEB = 2;


    /**
     * 修改昵称
     */
    public static void setNickName(final OnRpcListner listner, final String custToken,
                                   final String nickName) {
        // The modifyNickName response is passed unchanged to the listener through RpcAsyncTask.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {

            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                UserInfoManager userInfoManager = rpcService.getRpcProxy(UserInfoManager.class);

                // addHeader is applied to the proxy before each call on this path; the
                // RpcManager-based methods here do not call it.
                addHeader(rpcService, userInfoManager);

                return userInfoManager.modifyNickName(custToken, nickName);
            }
        }.execute(listner);

	}


	/**
	 * 绑定手机号
	 */
	public static void bindUserPhone(final OnRpcListner listner, final UserInfo userInfo) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {

			@Override
			public Response doRpc() {
				RpcService rpcService = getRpcService();
				UserInfoManager userInfoManager = rpcService.getRpcProxy(UserInfoManager.class);

				addHeader(rpcService, userInfoManager);

				// The whole UserInfo object is sent as the request body for rebinding the mobile
				// number.
				return userInfoManager.resetBindMobile(userInfo);
			}
		}.execute(listner);

	}

    /**
     * 请求用户银行卡信息
     * @param businessCode 标记是查询用户所有银行卡，还是含余额宝的，还是不含余额宝
     * 标记业务码“0：查询全部银行卡”；“1：查询余额宝、所有快捷卡”；“2：查询所有的快捷卡、不包含余额宝”
     */
    @Deprecated
    public static void requestUserBankCard(final OnRpcListner listner, final int businessCode) {

        new RpcAsyncTask<OnRpcListner, Void, Response>() {

            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                UserInfoManager userInfoManager = rpcService.getRpcProxy(UserInfoManager.class);

                addHeader(rpcService, userInfoManager);

                // businessCode is converted with String.valueOf, so QUERY_BANKCARD_UNCONTAIN_YEB
                // (2) is sent as "2".
                BankCardInfoResp bankCardInfoResp = userInfoManager.queryBankCards(String.valueOf(businessCode));

                // Decrypts in place before returning, so the listener receives plain card and
                // mobile numbers.
                decryptBankCardNum(bankCardInfoResp);

                return bankCardInfoResp;
            }
        }.execute(listner);

    }

    /**
     * 请求用户银行卡信息
     *
     * @param businessCode 标记是查询用户所有银行卡，还是含余额宝的，还是不含余额宝
     *                     标记业务码“0：查询全部银行卡”；“1：查询余额宝、所有快捷卡”；“2：查询所有的快捷卡、不包含余额宝”
     */
    public static Disposable requestUserBankCard(final String businessCode, RpcCallback<BankCardInfoResp> callback) {
        // The returned Disposable comes from RpcManager.SINGLE.async; the response goes to
        // callback after decryptBankCardNum has run.
        return RpcManager.SINGLE.async(new RpcCall<BankCardInfoResp>() {
            @Override
            public BankCardInfoResp doRpc() {
                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);
                BankCardInfoResp bankCardInfoResp = userInfoManager.queryBankCards(businessCode);

                decryptBankCardNum(bankCardInfoResp);

                return bankCardInfoResp;
            }
        }, callback);
    }


    /**
     * Decrypts cardNo and mobileNo of each card in place; null cards and empty fields are skipped.
     * One try covers the whole loop, so if decryption throws on the second of three cards, the
     * first stays decrypted while the second and third keep their received values; the error is
     * only logged.
     */
    private static void decryptBankCardNum(BankCardInfoResp bankCardInfoResp) {
        try {
            // 解密数据
            if (bankCardInfoResp != null && !ListUtils.isEmpty(bankCardInfoResp.bankCardInfos)) {
                List<BankCardInfo> bankCardInfos = bankCardInfoResp.bankCardInfos;
                for (BankCardInfo bankCardInfo : bankCardInfos) {
                    if (bankCardInfo != null) {
                        if (!StringUtils.isEmpty(bankCardInfo.getCardNo()))
                            bankCardInfo.setCardNo(AESUtil.decrypt(bankCardInfo.getCardNo()));

                        if (!StringUtils.isEmpty(bankCardInfo.getMobileNo()))
                            bankCardInfo.setMobileNo(AESUtil.decrypt(bankCardInfo.getMobileNo()));
                    }
                }
            }
        } catch (Exception e) {
            THLog.error("UserInfoManagerRpcService decryptBankCardNum", e.toString());
        }
    }

    /**
     * 添加用户绑定银行卡申请
     */
    public static Disposable requestAddBankCardSend(final BankCardInfo bankCardInfo, RpcCallback<AddCardResponse> callback) {

        // The token is read when requestAddBankCardSend is called, not inside doRpc; the cached
        // UserInfo must be non-null.
        final String token = UserManager.getInstance().getUserInfo().custToken;

        return RpcManager.SINGLE.async(new RpcCall<AddCardResponse>() {
            @Override
            public AddCardResponse doRpc() {

                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);

                return userInfoManager.addBankCardSend(token, bankCardInfo);
            }
        }, callback);
    }

    /**
     * 添加用户绑定银行卡确认
     */
    public static Disposable requestAddBankCard(final BankCardInfo bankCardInfo, RpcCallback<Response> callback) {

        // Same token rule as requestAddBankCardSend; the send and receive calls each read the
        // token at their own call time.
        final String token = UserManager.getInstance().getUserInfo().custToken;

        return RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {

                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);

                return userInfoManager.addBankCardReceive(token, bankCardInfo);
            }
        }, callback);
    }

    /**
     * Platform code sent to registerDevice.
     */
    private static final int PLATEFORM_ANDROID = 1;

    /**
     * 注册设备
     */
    public static void registerDevice(final String custToken, final String appUserID) {
        // The listener's methods are empty, so the registration result is not reported to any
        // caller.
        OnRpcListner listner = new OnRpcListner() {

            @Override
            public void onNetErrorListner() {

            }

            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object object) {

            }
        };
        new RpcAsyncTask<OnRpcListner, Void, Response>() {

            @Override
            public Response doRpc() {
                Application application = LauncherApplicationAgent.getInstance().getApplicationContext();

                // 绑定推送
                PushAppInfo pushAppInfo = new PushAppInfo(application);
                String appToken = pushAppInfo.getAppToken();
                MPPush.bind(application, appUserID, appToken);

                RpcService rpcService = getRpcService();
                UserInfoManager userInfoManager = rpcService.getRpcProxy(UserInfoManager.class);
                addHeader(rpcService, userInfoManager);
                // The app id is read from the string resource mpaas_appid in package
                // com.miratia.client.
                String appid = ResUtils.getStringByName(application.getApplicationContext(), "mpaas_appid", "com.miratia.client");
                return userInfoManager.registerDevice(custToken, PLATEFORM_ANDROID, appToken, appid);
            }
        }.execute(listner);
    }

    /**
     * 解绑设备
     */
    public static void unBindDevice(final String custToken, final String appUserId) {
        // Empty listener; the unbind result is discarded, and logoutAction does not wait for it.
        OnRpcListner listner = new OnRpcListner() {

            @Override
            public void onNetErrorListner() {

            }

            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object object) {

            }
        };

        new RpcAsyncTask<OnRpcListner, Void, Response>() {

            @Override
            public Response doRpc() {
                Application application = LauncherApplicationAgent.getInstance().getApplicationContext();

                // 解绑推送
                PushAppInfo pushAppInfo = new PushAppInfo(application);
                String appToken = pushAppInfo.getAppToken();
                // Push is unbound first; the server unbindDevice call then receives only
                // custToken, not the app token or user id.
                MPPush.unbind(application, appUserId, appToken);

                RpcService rpcService = getRpcService();
                UserInfoManager userInfoManager = rpcService.getRpcProxy(UserInfoManager.class);
                addHeader(rpcService, userInfoManager);
                return userInfoManager.unbindDevice(custToken);

            }
        }.execute(listner);
    }

    /**
     * 获取COOKIE信息
     */
	public static void requestCookie(final OnRpcListner listner, final String custToken){
		new RpcAsyncTask<OnRpcListner, Void, Response>() {

			@Override
			public Response doRpc() {
				RpcService rpcService = getRpcService();
				UserInfoManager userInfoManager = rpcService.getRpcProxy(UserInfoManager.class);

				addHeader(rpcService,userInfoManager);

				// The readDZCookie response goes unchanged to the listener.
				return userInfoManager.readDZCookie(custToken);
			}
		}.execute(listner);
	}

    /**
     * 重置登录密码
     */
    public static void resetUserLoginPsw(final OnRpcListner listner, final UserInfo userInfo) {

        new RpcAsyncTask<OnRpcListner, Void, Response>() {

            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                UserInfoManager userInfoManager = rpcService.getRpcProxy(UserInfoManager.class);

                addHeader(rpcService,userInfoManager);

                // Sends the UserInfo object as the password-reset request.
                return userInfoManager.resetPasswordByMobile(userInfo);
            }
        }.execute(listner);
    }

    /**
     * 查询个人信息接口
     */
    public static void queryPersonalInfo(RpcCallback<CRSResp> callback) {
        RpcManager.SINGLE.async(new RpcCall<CRSResp>() {
            @Override
            public CRSResp doRpc() {
                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);
                // No decryption here, unlike queryPersonalAndCRS; fields arrive as the server
                // sends them.
                return userInfoManager.queryPersonalInfo();
            }
        }, callback);
    }

    /**
     * 添加或修改个人信息接口
     */
    public static void addOrModifyPersonalInfo(PersonalInfo personalInfo, RpcCallback<StringResponse> callback) {
        RpcManager.SINGLE.async(new RpcCall<StringResponse>() {
            @Override
            public StringResponse doRpc() {
                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);
                // personalInfo is used inside doRpc as passed, without copying or encrypting it in
                // this method.
                return userInfoManager.addOrModifyPersonalInfo(personalInfo);
            }
        }, callback);
    }

    /**
     * 增加CRS尽调
     */
    public static void addCRSInfo(CRSInfo crsInfo, RpcCallback<Response> callback) {
        RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);
                // addCRSInfo and modifyCRSInfo differ only in the remote method called; both send
                // the whole CRSInfo.
                return userInfoManager.addCRSInfo(crsInfo);
            }
        }, callback);
    }

    /**
     * 修改用户CRS尽调接口
     */
    public static void modifyCRSInfo(CRSInfo crsInfo, RpcCallback<Response> callback) {
        RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);
                return userInfoManager.modifyCRSInfo(crsInfo);
            }
        }, callback);
    }

    /**
     *  查询CRS尽调接口
     */
    public static void queryCRSInfo(RpcCallback<CRSResp> callback) {
        RpcManager.SINGLE.async(new RpcCall<CRSResp>() {
            @Override
            public CRSResp doRpc() {
                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);
                // The CRSResp is returned to the callback without any local changes.
                return userInfoManager.queryCRSInfo();
            }
        }, callback);
    }

    /**
     * 添加修改OCR个人CRS尽调接口
     */
    public static Disposable addOrModifyOcrPersonalAndCRS(final OcrPersonalCrsVo ocrPersonalCrsVo, RpcCallback<Response> callback) {
        return RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);
                // The Disposable is returned so the caller can hold or dispose of the pending
                // request.
                return userInfoManager.addOrModifyOcrPersonalAndCRS(ocrPersonalCrsVo);
            }
        }, callback);
    }

    /**
     * 查询个人信息及CRS尽调
     */
    public static Disposable queryPersonalAndCRS(final RpcCallback<CRSResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<CRSResp>() {
            @Override
            public CRSResp doRpc() {
                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);
                CRSResp crsResp = userInfoManager.queryPersonalAndCRS();
                // A null response or null personal info is returned unchanged.
                if (crsResp != null && crsResp.getPersonalInfo() != null) {
                    PersonalInfo personalInfo = crsResp.getPersonalInfo();
                    try {
                        // 解密接口
                        personalInfo.investorName = AESUtil.decrypt(personalInfo.investorName);
                        personalInfo.address = AESUtil.decrypt(personalInfo.address);
                        personalInfo.contactInfo = AESUtil.decrypt(personalInfo.contactInfo);
                        personalInfo.auctualCtrlName = AESUtil.decrypt(personalInfo.auctualCtrlName);
                        personalInfo.auctualBenefitName = AESUtil.decrypt(personalInfo.auctualBenefitName);
                    } catch (Exception e) {
                        THLog.error("UserInfoManagerRpcService.queryPersonalAndCRS() decrypt personalInfo", e.toString());
                    }
                }
                return crsResp;
            }
        }, callback);
    }

    /**
     *  解绑银行卡接口
     */
    public static void unbundlingBankCard(BankCardInfo bankCardInfo, RpcCallback<Response> callback) {
        RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);
                // Sends the BankCardInfo as given to unbind that card.
                return userInfoManager.unbundlingBankCard(bankCardInfo);
            }
        }, callback);
    }

    /**
     * 反馈意见接口
     */
    public static void addUserFeedback(RpcCallback<Response> callback, final String contractInfo, final String feedbackContent) {
        RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);
                // Argument order is contact info, then feedback content, as the remote method
                // expects.
                return userInfoManager.addUserFeedback(contractInfo ,feedbackContent);
            }
        }, callback);
    }

    /**
     * 检查证件是不是过期了
     */
    public static void isCertDateValid() {
        // The adapter turns off the default toast so this background check shows nothing; other
        // callbacks keep RpcCallbackAdapter's defaults.
        RpcCallbackAdapter<BooleanResponse> adapter = new RpcCallbackAdapter<BooleanResponse>() {
            @Override
            public boolean useDefaultToast() {
                return false;
            }
        };
        RpcManager.SINGLE.async(new RpcCall<BooleanResponse>() {
            @Override
            public BooleanResponse doRpc() {
                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);
                // booleanResponse and the cached UserInfo are dereferenced; retValue is stored on
                // the user and saved before the adapter gets the response.
                BooleanResponse booleanResponse = userInfoManager.isCertDateValid();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                userInfo.setCertDateValid(booleanResponse.retValue);
                UserManager.getInstance().saveUserInfo(userInfo);
                return booleanResponse;
            }
        }, adapter);
    }

    /**
     * 检查证件是不是过期了
     */
    public static void isCertDateValid(RpcCallback<BooleanResponse> callback) {
        RpcManager.SINGLE.async(new RpcCall<BooleanResponse>() {
            @Override
            public BooleanResponse doRpc() {
                UserInfoManager userInfoManager = RpcManager.SINGLE.getRpcProxy(UserInfoManager.class);
                // Same cache update as the other isCertDateValid overload, done before the
                // caller's callback receives the response.
                BooleanResponse booleanResponse = userInfoManager.isCertDateValid();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                userInfo.setCertDateValid(booleanResponse.retValue);
                UserManager.getInstance().saveUserInfo(userInfo);
                return booleanResponse;
            }
        }, callback);
    }

    /**
     * 修改登录密码
     */
    public static void modifyLoginPsw(OnRpcListner listner, final String custToken, final String oldPsw,
                                      final String newPsw) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {

            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                UserInfoManager userInfoManager = rpcService.getRpcProxy(UserInfoManager.class);
                addHeader(rpcService, userInfoManager);
                // Old and new passwords are passed as received, with no hashing or encryption in
                // this method.
                return userInfoManager.updatePwd(custToken, oldPsw, newPsw);
            }
        }.execute(listner);
    }
}
