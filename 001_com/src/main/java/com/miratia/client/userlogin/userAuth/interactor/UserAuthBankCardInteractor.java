/*
 * Wraps the bank-card RPCs used while a user is being authenticated, and turns each service
 * callback into a call on a BindBankCardContract or UserAuthBankCardContract310 callback. The
 * BankCardInfo passed in is changed in place and handed back through the callbacks: authMsgSend
 * sets its bank serial and authAddCardAndCRS sets its transaction-password token.
 * authAddCardAndCRS also writes the authenticated identity into the stored user profile, refreshes
 * the card list, reports an event and posts 1021 on both event buses. Only checkBankCard keeps
 * state, a request counter and a processing flag; the other methods return the request's RxJava
 * Disposable so the caller can cancel it.
 */
package com.miratia.client.userlogin.userAuth.interactor;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.auth.AuthParams;
import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.trans.BankMsgCodeParams;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.CommonUISkipInterface;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.authRpcService.AuthManagerRpcService;
import com.miratia.client.thrpcservice.api.dataManager.ReportInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.OnBankCardCheckInfoFinishListner;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.userAuth.contract.BindBankCardContract;
import com.miratia.client.userlogin.userAuth.contract.UserAuthBankCardContract310;

import io.reactivex.disposables.Disposable;

public class UserAuthBankCardInteractor {
	/**
	 * Incremented each time a check starts, and each listener captures it at creation. Example:
	 * checks 1 and 2 overlap and check 1 answers last; its captured id 1 no longer equals the
	 * field's 2, so its success is dropped.
	 */
	private int checkBankCardRequestId;
	/**
	 * checkBankCard starts a check only while this is false; a success on the latest request or
	 * any failure resets it to false.
	 */
	private boolean checkAndAuthRequestProcessing;

	/**
	 * When a check is marked as processing, nothing happens and no callback fires; cardType is
	 * passed through unchanged to the support check.
	 */
	public void checkBankCard(final BankCardInfo bankCardInfo, String cardType, final BindBankCardContract.CheckBankCardCallback callback) {
		if (!checkAndAuthRequestProcessing) {
			checkBankCardRequestId++;
			BankCardInfoManager.getInstance().checkBankCardIsSupport(new OnBankCardCheckInfoFinishListner() {

				// Read right after the increment, so it holds this request's own id.
				int requestId = checkBankCardRequestId;

				@Override
				public void onCheckSuccess(BankCardInfo info) {
					// only the result of the latest request is delivered
					if (requestId == checkBankCardRequestId) {
						callback.onCheckSuccess(info);
						checkAndAuthRequestProcessing = false;
					}
				}

				@Override
				public void onCheckStart() {
					callback.onRpcStart();
				}

				@Override
				public void onCheckFail(String msg) {
					// The request id is not compared here, so a failure from an older request
					// still reaches the callback.
					callback.onCheckFail(msg);
					checkAndAuthRequestProcessing = false;
				}
			}, bankCardInfo.getCardNo(), cardType, false);
		}
	}

	/**
	 * isResend is not sent to the service; it is only echoed back through onAuthSendSuccess.
	 */
	public Disposable authMsgSend(BankCardInfo bankCardInfo, final boolean isResend, final BindBankCardContract.RpcAuthSendCallback callback) {
		return AuthManagerRpcService.authMsgSend(bankCardInfo, new RpcCallbackAdapter<StringResponse>() {
			@Override
			public boolean useDefaultToast() {
				// Returning false opts out of the adapter's default toast, so error display is
				// left to the callback.
				return false;
			}

			@Override
			public void onRpcStart() {
				callback.onRpcStart();
			}

			@Override
			public void onRpcSuccess(StringResponse response, boolean isSuccess) {
				// The response value becomes the card's bank serial on the same object given to
				// the callback.
				bankCardInfo.setBankSerial(response.getRetValue());
				callback.onAuthSendSuccess(bankCardInfo, isResend);
			}

			@Override
			public void onBusinessError(StringResponse response, int retCode) {
				super.onBusinessError(response, retCode);
				// Business errors reach the callback with an empty message; for return code
				// 20001010 the update-remind screen is also opened.
				callback.onRpcFail("");
				if(retCode==20001010){
					CommonUISkipInterface.toUpdateRemind("18706001");
				}


			}

			@Override
			public void onRpcFail(String msg) {
				callback.onRpcFail(msg);
			}
		});

	}


	/**
	 * On success the card comes back with the flag false and the response body is not read; the
	 * inline comment names the two jump types.
	 */
	public Disposable authMsgCodeValidate(BankCardInfo bankCardInfo, final BindBankCardContract.RpcAuthReceiveCallback callback) {

		return AuthManagerRpcService.authMsgCodeValidate(bankCardInfo, new RpcCallbackAdapter<StringResponse>() {
			@Override
			public boolean useDefaultToast() {
				return false;
			}

			@Override
			public void onRpcStart() {
				callback.onRpcStart();
			}

			@Override
			public void onRpcSuccess(StringResponse component, boolean isSuccess) {
				callback.onAuthReceiveSuccess(bankCardInfo, false);				//第二个参数为跳转的类型，有两种：直接跳转到交易密码设置的界面；直接完成认证
			}

			@Override
			public void onRpcFail(String msg) {
				callback.onRpcFail(msg);
			}

			// Empty and without a super call, so the adapter's own completion handling does not
			// run for this request.
			@Override
			public void onRpcCompleted() {

			}

		});
	}

	/**
	 * 鉴权添加银行卡和CRS信息
	 *
	 * @param bankCardInfo
	 * @param callback
	 */
	public Disposable authAddCardAndCRS(AuthParams authParams, final BankCardInfo bankCardInfo, final String name, final String idCard, final BindBankCardContract.AuthAddCardAndCRSCallback callback) {

		// Only authParams goes into the request; name and idCard are used only to fill the local
		// profile after success.
		return AuthManagerRpcService.authAddCardAndCRS(authParams, new RpcCallbackAdapter<AuthResponse>() {
			@Override
			public boolean useDefaultToast() {
				return false;
			}

			@Override
			public void onRpcStart() {
				super.onRpcStart();
				callback.onRpcStart();
			}

			@Override
			public void onRpcSuccess(AuthResponse component, boolean isSuccess) {
				super.onRpcSuccess(component, isSuccess);

				UserInfo userInfo = UserManager.getInstance().getUserInfo();  //对应设置授权认证状态
				userInfo.setYebFlag(component.getYebFlag());
				userInfo.setAuthFlag("1");    // 设置授权信息为已授权
				userInfo.setHasCRS(true);    //设置CRS信息为有
				userInfo.setHasPersonalInfo(true);        //设置个人信息为有
				userInfo.setTpwdFlag(component.getTpwdFlag());
				userInfo.setCustName(name);		//姓名
				userInfo.setCertificateNo(idCard);		//身份证号
				userInfo.setCertDateValid(true);
				userInfo.setInvestorType(component.investorType);
				userInfo.setGender(StringUtils.getGenderByIdNo(idCard));
				UserManager.getInstance().saveUserInfo(userInfo);

				bankCardInfo.setTransPwdToken(component.getTransPwdToken());               //保存响应的transPwdToken
				// Asks the card manager to fetch the card list again now that a card has been
				// added.
				BankCardInfoManager.getInstance().requestBankCard();

				ReportInfoManager.getInstance().reportEvent(LauncherApplicationAgent.getInstance().getApplicationContext(), 2);
				//通知其他用户信息相关的界面刷新
				EventBusUtils.post(1021);
				THBusinessBus.getInstance().post(1021);

				UserEventAnalysis.forceUpload();				//强制上传

				// Only a tpwdFlag equal to "1" yields true; null or any other value yields false,
				// because the literal is the receiver of equals.
				boolean isTradePwdRemainNeedSet = "1".equals(component.getTpwdFlag())?true:false;
				callback.onSuccess(bankCardInfo, isTradePwdRemainNeedSet);


			}

			@Override
			public void onRpcFail(String msg) {
				super.onRpcFail(msg);
				callback.onRpcFail(msg);
			}
		});

	}


	/**
	 * The caller supplies the adapter itself, so no callback mapping or toast setting is applied
	 * here; the customer token is read from the current profile when the call is made.
	 */
	public Disposable requestResetTransPwdSend(BankCardInfo bankCardInfo, RpcCallbackAdapter<AddCardResponse> mRpcAdapter) {
		String custToken = UserManager.getInstance().getUserInfo().custToken;
		return TransRpcService.resetDealPswSend(mRpcAdapter, custToken, bankCardInfo);

	}

	/**
	 * RPC failure maps to onVerifyFail and success to onVerifySuccess with the response's
	 * retValue; business errors are left to the adapter's default handling.
	 */
	public Disposable verifySms(BankMsgCodeParams bankMsgCodeParameters,
	                            final UserAuthBankCardContract310.VerifyBankMsgCodeCallback callback) {

		return TransRpcService.verifyBankMsgCode(new RpcCallbackAdapter<StringResponse>() {
			@Override
			public void onRpcStart() {
				callback.onRpcStart();
			}

			@Override
			public void onRpcFail(String msg) {
				callback.onVerifyFail(msg);
			}

			@Override
			public void onRpcSuccess(StringResponse response, boolean isSuccess) {
				callback.onVerifySuccess(response.retValue);
			}

			@Override
			public boolean useDefaultToast() {
				return false;
			}
		}, bankMsgCodeParameters);

	}

}
