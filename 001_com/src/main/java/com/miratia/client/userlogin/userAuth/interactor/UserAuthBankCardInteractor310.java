/*
 * Checks whether a card number is supported, sends the SMS for resetting the transaction password,
 * and verifies the SMS code, translating each RPC callback into a UserAuthBankCardContract310
 * callback. checkBankCard remembers the last accepted result and answers a repeat check of the
 * same number from memory without a request. Overlapping checks are ordered by a request counter,
 * so only the newest success is delivered and cached. The other two methods keep no state and
 * return the request's Disposable.
 */
package com.miratia.client.userlogin.userAuth.interactor;

import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.trans.BankMsgCodeParams;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.CommonUISkipInterface;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.OnBankCardCheckInfoFinishListner;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.userAuth.contract.UserAuthBankCardContract310;

import io.reactivex.disposables.Disposable;

public class UserAuthBankCardInteractor310 {
	private int checkBankCardRequestId;
	/**
	 * Set together with lastBankCardInfo only when the latest check succeeds; no method here
	 * clears them, so the cache lasts as long as this instance.
	 */
	private String lastCheckCardNo;
	private BankCardInfo lastBankCardInfo;

	public void checkBankCard(final String cardNo, final UserAuthBankCardContract310.CardIsSupportCallback callback) {
		// reuse the cached result when the same card number is checked again
		if (lastCheckCardNo != null && lastCheckCardNo.equals(cardNo) && lastBankCardInfo != null) {
			// A cache hit calls back at once, with no onRpcStart and no request.
			callback.onCheckSuccess(lastBankCardInfo);
		} else {
			// A new request makes any listener still waiting stale, because its captured id will
			// no longer match.
			checkBankCardRequestId++;
			// The card type is fixed to "2" here rather than taken from the caller.
			BankCardInfoManager.getInstance().checkBankCardIsSupport(new OnBankCardCheckInfoFinishListner() {

				int requestId = checkBankCardRequestId;

				@Override
				public void onCheckSuccess(BankCardInfo info) {
					// only the result of the latest request is delivered
					if (requestId == checkBankCardRequestId) {
						// The cache is updated only for an accepted result, so a failed or stale
						// check leaves the previous entry in place.
						lastCheckCardNo = cardNo;
						lastBankCardInfo = info;
						callback.onCheckSuccess(info);
					}
				}

				@Override
				public void onCheckStart() {
					callback.onRpcStart();
				}

				@Override
				public void onCheckFail(String msg) {
					// Failures are forwarded whatever their request id and leave the cache
					// untouched.
					callback.onCheckFail(msg);
				}
			}, cardNo, "2", false);
		}
	}

	public Disposable requestResetTransPwdSend(BankCardInfo bankCardInfo, final UserAuthBankCardContract310.ResetTransPwdSendCallback callback) {
		// The customer token is read from the current profile when the request is built.
		return TransRpcService.resetDealPswSend(new RpcCallbackAdapter<AddCardResponse>() {
			@Override
			public void onRpcStart() {
				super.onRpcStart();
				callback.onRpcStart();
			}

			@Override
			public void onRpcSuccess(AddCardResponse response, boolean isSuccess) {
				super.onRpcSuccess(response, isSuccess);
				callback.onSendSuccess(response);
			}

			@Override
			public void onRpcFail(String msg) {
				super.onRpcFail(msg);
				callback.onSendFail(msg);
			}

			@Override
			public void onBusinessError(AddCardResponse response, int retCode) {
				super.onBusinessError(response, retCode);
				// Business errors reach the callback as a send failure with an empty message;
				// return code 20001010 also opens the update-remind screen.
				callback.onSendFail("");
				if(retCode==20001010){
					CommonUISkipInterface.toUpdateRemind("18706001");
				}
			}

			@Override
			public boolean useDefaultToast() {
				return false;
			}
		}, UserManager.getInstance().getUserInfo().custToken, bankCardInfo);
	}

	/**
	 * Maps RPC failure to onVerifyFail and success to onVerifySuccess with the response's
	 * retValue.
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
