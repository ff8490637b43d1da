/*
 * Static client calls for transaction operations on the remote Transaction interface: trade
 * history, buy, sell, deposit, cancel, conversion, trading-password changes and related status
 * queries. Two calling styles exist side by side. The OnRpcListner methods build an RpcAsyncTask,
 * get a proxy from getRpcService and attach headers with addHeader before calling. The RpcCallback
 * methods hand an RpcCall to RpcManager.SINGLE.async, which gets the proxy itself; some of these
 * return the Disposable and others drop it. Methods that send a trading password pass it through
 * H5DESUtils.encrytorStirng inside doRpc. Where the password sits on ApplyInfo or
 * ResetTransPwdParams, the encrypted value overwrites it on the caller's object.
 */
package com.miratia.client.thrpcservice.api.transRpcService;

import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.Transaction;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.req.transaction.ApplyInitReq;
import com.miratia.app.ifinance.share.req.transaction.TransPageReq;
import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.resp.CancelResp;
import com.miratia.app.ifinance.share.resp.CancelShowResp;
import com.miratia.app.ifinance.share.resp.CheckCodeResp;
import com.miratia.app.ifinance.share.resp.FundAssetPercentResp;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.resp.RedeemPercentInfoResp;
import com.miratia.app.ifinance.share.resp.RegionRangeResp;
import com.miratia.app.ifinance.share.resp.ToastContentResp;
import com.miratia.app.ifinance.share.resp.TransInfoResp;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.resp.gold.DeductResp;
import com.miratia.app.ifinance.share.resp.transaction.ApplyInitResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.trans.BankMsgCodeParams;
import com.miratia.app.ifinance.share.trans.ResetTransPwdParams;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.RpcManager;
import com.miratia.client.thutils.api.security.H5DESUtils;

import io.reactivex.disposables.Disposable;

public class TransRpcService extends BaseRpcService {
	/**
	 * Status values in string form, used for the cancel-order state: "0" means cancel is possible
	 * and "1" means it is not.
	 */
	public static final String CANCEL_ENABLE = "0";
	public static final String CANCEL_DISENABLE = "1";

	/**
	 * A null type is passed straight through to queryTransPre. Per that method's javadoc, null
	 * asks for both the buy and the sell case.
	 */
	public static final String TRANSPRE_TYPE_ALL = null;
	public static final String TRANSPRE_TYPE_BUY = "1";
	public static final String TRANSPRE_TYPE_SELL = "2";

	/**
	 * The same values as TRANSPRE_TYPE_*, intended for the type argument of
	 * queryTransButtonStatus.
	 */
	public static final String BUTTONSTATUS_TYPE_ALL = null;
	public static final String BUTTONSTATUS_TYPE_BUY = "1";
	public static final String BUTTONSTATUS_TYPE_SELL = "2";

	public static final String TYPE_OPEN = "1";
	public static final String TYPE_CLOSE = "0";

	/**
	 * A marker value for the repeat fast-redeem case. No method in this class compares against it.
	 */
	public static final String FAST_REDEEM_REPEAT = "1";

	// type values for the one-key-buy queries
	public static String ONE_KEY_TYPE_SETTING = "0";
	public static String ONE_KEY_TYPE_PROPERTY = "1";
	public static String ONE_KEY_TYPE_PURCHASE = "2";
	public static String ONE_KEY_TYPE_DIRECTINVEST = "3";

	/**
	 * Uses the listener style: the RpcAsyncTask is executed with listner as its parameter.
	 * pageRequest is forwarded as an opaque string.
	 */
	public static void requestTradeHistory(OnRpcListner listner, final String custToken, final String pageRequest) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rpcService = getRpcService();
				Transaction transactionRpc = rpcService.getRpcProxy(Transaction.class);
				// Headers are added to the proxy before the call, so the request goes out with
				// them. The RpcManager-based methods below do not call addHeader here.
				addHeader(rpcService, transactionRpc);
				return transactionRpc.queryHistTrans(custToken, pageRequest);
			}

		}.execute(listner);
	}

	/**
	 * Sends the reset-password request for a bank card. It returns the Disposable, so the caller
	 * can cancel it before the callback arrives.
	 */
	public static Disposable resetDealPswSend(RpcCallback<AddCardResponse> callback, final String custToken,
			final BankCardInfo bankCard) {
		return RpcManager.SINGLE.async(new RpcCall<AddCardResponse>() {
			@Override
			public AddCardResponse doRpc() {
				// A fresh proxy is requested inside doRpc on each call, rather than being held in
				// a field.
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).resetTransPwdSend(custToken, bankCard);
			}
		}, callback);
	}

	public static Disposable verifyBankMsgCode(RpcCallback<StringResponse> callback,
			final BankMsgCodeParams bankMsgCodeParams) {
		return RpcManager.SINGLE.async(new RpcCall<StringResponse>() {
			@Override
			public StringResponse doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).verifyBankMsgCode(bankMsgCodeParams);
			}
		}, callback);
	}

	public static Disposable resetDealPsw(RpcCallback<Response> callback, final String custToken,
			final String newTransPwd, final BankCardInfo bankCard) {
		return RpcManager.SINGLE.async(new RpcCall<Response>() {
			@Override
			public Response doRpc() {
				// Only the new password is encrypted here; custToken and bankCard go out
				// unchanged.
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).resetTransPwdReceiveByEncriptTransPwd(custToken,
						H5DESUtils.encrytorStirng(newTransPwd), bankCard);
			}
		}, callback);
	}

	/**
	 * Expects oldTransPwd to be encrypted already, while newTransPwd arrives as plain text and is
	 * encrypted below. Passing both as plain text would send an unencrypted old password.
	 */
	public static Disposable modifyDealPsw(RpcCallback<Response> callback, final String custToken,
			final String oldTransPwd, final String newTransPwd) {
		return RpcManager.SINGLE.async(new RpcCall<Response>() {
			@Override
			public Response doRpc() {
				// oldTransPwd comes already H5DESUtils-encrypted from the caller.
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).updateTransPwdByEncriptTransPwd(custToken, oldTransPwd,
						H5DESUtils.encrytorStirng(newTransPwd));
			}
		}, callback);
	}

	/**
	 * 查询余额宝充提历史
	 * 
	 * @param listner
	 *            回调
	 * @param custToken
	 * @param startDate
	 * @param endDate
	 */
	public static void requestYEBChargeHistory(OnRpcListner listner, String custToken, final String startDate,
			final String endDate) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rpcService = getRpcService();
				Transaction transactionRpc = rpcService.getRpcProxy(Transaction.class);
				addHeader(rpcService, transactionRpc);
				// No password is involved, so nothing is encrypted. The dates are forwarded as
				// strings with no format check on the client.
				return transactionRpc.queryDeposit(custToken, startDate, endDate);
			}

		}.execute(listner);
	}

	/**
	 * 通过基金代码查询最后一笔交易
	 * 
	 * @param listner
	 * @param custToken
	 * @param fundCode
	 *            基金代码
	 */
	public static void requestLatestTradeHistory(OnRpcListner listner, final String custToken, final String fundCode) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rpcService = getRpcService();
				Transaction transactionRpc = rpcService.getRpcProxy(Transaction.class);
				addHeader(rpcService, transactionRpc);
				return transactionRpc.queryLatestTrans(custToken, fundCode);
			}

		}.execute(listner);
	}

	/**
	 * The password is replaced inside doRpc, not when requestSell is called. Until the task runs,
	 * applyInfo still holds the plain value.
	 */
	public static void requestSell(OnRpcListner listner, final String custToken, final String productId,
			final ApplyInfo applyInfo) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rpcService = getRpcService();
				Transaction transactionRpc = rpcService.getRpcProxy(Transaction.class);
				addHeader(rpcService, transactionRpc);
				// Overwrites the caller's ApplyInfo in place, so the plain password must be set
				// again before each send. If the same object is reused without resetting it, the
				// encrypted string would be encrypted a second time.
				String applyInfoTransPwd = applyInfo.getTransPwd();
				applyInfo.setTransPwd(H5DESUtils.encrytorStirng(applyInfoTransPwd));
				return transactionRpc.redeemByEncriptTransPwd(custToken, productId, applyInfo);
			}

		}.execute(listner);
	}

	/**
	 * The callback variant of requestSell, with the same in-place encryption. The Disposable from
	 * async is dropped, so this call cannot be cancelled by the caller.
	 */
	public static void requestSell(RpcCallback<ApplyInfoResp> callback, final String custToken, final String productId,
			final ApplyInfo applyInfo) {
		RpcManager.SINGLE.async(new RpcCall<ApplyInfoResp>() {
			@Override
			public ApplyInfoResp doRpc() {
				String applyInfoTransPwd = applyInfo.getTransPwd();
				applyInfo.setTransPwd(H5DESUtils.encrytorStirng(applyInfoTransPwd));
				// The proxy comes from RpcManager, with no addHeader step in this class.
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).redeemByEncriptTransPwd(custToken, productId, applyInfo);
			}
		}, callback);
	}

	/**
	 * The listener variant of the buy request. Like requestSell, it replaces applyInfo's password
	 * with the encrypted form before applyByEncriptTransPwd.
	 */
	public static void requestBuy(OnRpcListner listner, final String custToken, final ApplyInfo applyInfo) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rpcService = getRpcService();
				Transaction transactionRpc = rpcService.getRpcProxy(Transaction.class);
				addHeader(rpcService, transactionRpc);
				String applyInfoTransPwd = applyInfo.getTransPwd();
				applyInfo.setTransPwd(H5DESUtils.encrytorStirng(applyInfoTransPwd));
				return transactionRpc.applyByEncriptTransPwd(custToken, applyInfo);
			}

		}.execute(listner);
	}

	/**
	 * The callback variant of the buy request. It expects ApplyInfoResp and returns nothing, so
	 * the request cannot be disposed by the caller.
	 */
	public static void requestBuy(RpcCallback<ApplyInfoResp> callback, final String custToken, final ApplyInfo applyInfo) {
		RpcManager.SINGLE.async(new RpcCall<ApplyInfoResp>() {
			@Override
			public ApplyInfoResp doRpc() {
				String applyInfoTransPwd = applyInfo.getTransPwd();
				applyInfo.setTransPwd(H5DESUtils.encrytorStirng(applyInfoTransPwd));
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).applyByEncriptTransPwd(custToken, applyInfo);
			}
		}, callback);
	}

	/**
	 * The deposit request for the listener path. It encrypts applyInfo's password in place and
	 * calls depositByEncriptTransPwd.
	 */
	public static void requestYebRecharge(OnRpcListner listner, final String custToken, final ApplyInfo applyInfo) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rpcService = getRpcService();
				Transaction transactionRpc = rpcService.getRpcProxy(Transaction.class);
				addHeader(rpcService, transactionRpc);
				String applyInfoTransPwd = applyInfo.getTransPwd();
				applyInfo.setTransPwd(H5DESUtils.encrytorStirng(applyInfoTransPwd));
				return transactionRpc.depositByEncriptTransPwd(custToken, applyInfo);
			}

		}.execute(listner);
	}

	/**
	 * The same deposit call as above, but with a callback typed to ToastContentResp instead of a
	 * generic Response.
	 */
	public static void requestYebRecharge(RpcCallback<ToastContentResp> callback, final String custToken, final ApplyInfo applyInfo) {
		RpcManager.SINGLE.async(new RpcCall<ToastContentResp>() {
			@Override
			public ToastContentResp doRpc() {
				String applyInfoTransPwd = applyInfo.getTransPwd();
				applyInfo.setTransPwd(H5DESUtils.encrytorStirng(applyInfoTransPwd));
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).depositByEncriptTransPwd(custToken, applyInfo);
			}
		}, callback);
	}

	/**
	 * Takes an RpcCallbackAdapter rather than an RpcCallback. It sends applyInfo as is, with no
	 * password encryption.
	 */
	public static void requestQueryCancel(RpcCallbackAdapter<StringResponse> callback, final String custToken,
			final ApplyInfo applyInfo) {
		RpcManager.SINGLE.async(new RpcCall<StringResponse>() {
			@Override
			public StringResponse doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).queryCancel(custToken, applyInfo);
			}
		}, callback);
	}

	/**
	 * Marked deprecated. The RpcCallbackAdapter overload below makes the same
	 * cancelByEncriptTransPwd call through RpcManager.
	 */
	@Deprecated
	public static void requestCancel(OnRpcListner listner, final String custToken, final ApplyInfo applyInfo) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rpcService = getRpcService();
				Transaction transactionRpc = rpcService.getRpcProxy(Transaction.class);
				addHeader(rpcService, transactionRpc);
				String applyInfoTransPwd = applyInfo.getTransPwd();
				applyInfo.setTransPwd(H5DESUtils.encrytorStirng(applyInfoTransPwd));
				return transactionRpc.cancelByEncriptTransPwd(custToken, applyInfo);
			}

		}.execute(listner);
	}

	/**
	 * Cancels through RpcManager with a CancelResp result. The applyInfo password is encrypted in
	 * place, exactly as in the other ApplyInfo requests.
	 */
	public static void requestCancel(RpcCallbackAdapter<CancelResp> callback, final String custToken,
			final ApplyInfo applyInfo) {
		RpcManager.SINGLE.async(new RpcCall<CancelResp>() {
			@Override
			public CancelResp doRpc() {
				String applyInfoTransPwd = applyInfo.getTransPwd();
				applyInfo.setTransPwd(H5DESUtils.encrytorStirng(applyInfoTransPwd));
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).cancelByEncriptTransPwd(custToken, applyInfo);
			}
		}, callback);
	}

	/**
	 * 
	 * @param listner
	 * @param appsheetSerialNo
	 *            申请单流水号
	 * @param channelId
	 *            渠道代码
	 * @param portfolioCode
	 *            产品代码
	 */
	public static void queryTransDetail(OnRpcListner<TransInfoResp> listner, final String appsheetSerialNo,
			final String channelId, final String portfolioCode) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rpcService = getRpcService();
				Transaction transactionRpc = rpcService.getRpcProxy(Transaction.class);
				addHeader(rpcService, transactionRpc);
				// No custToken is sent here. The order is identified by its serial number, channel
				// and product code.
				return transactionRpc.queryTransDetail(appsheetSerialNo, channelId, portfolioCode);
			}

		}.execute(listner);

	}

	/**
	 * 
	 * @param callback
	 * @param portfolioCode
	 *            产品代码
	 * @param type
	 *            1-买入跳转 2-卖出跳转 null-全部
	 */
	public static Disposable queryTransPre(RpcCallback<TransPreResp> callback, final String portfolioCode,
			final String type) {
		// Passes the type through unchanged; TRANSPRE_TYPE_ALL is null, so that constant sends
		// null. It returns the Disposable so the caller can cancel the request.
		return RpcManager.SINGLE.async(new RpcCall<TransPreResp>() {
			@Override
			public TransPreResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).queryTransPre(portfolioCode, type);
			}
		}, callback);
	}

	/**
	 * @param callback
	 * @param portfolioCode
	 *            产品代码
	 * @param type
	 *            1-买入跳转 2-卖出跳转 null-全部
	 */
	public static void queryTransButtonStatus(RpcCallback<TransPreResp> callback, final String portfolioCode,
			final String type) {
		// Takes the same type values as queryTransPre but calls queryTransButtonStatus. It returns
		// nothing.
		RpcManager.SINGLE.async(new RpcCall<TransPreResp>() {
			@Override
			public TransPreResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).queryTransButtonStatus(portfolioCode, type);
			}
		}, callback);
	}

	/**
	 * @param channelVol
	 *            渠道手数
	 * @param portfolioCode
	 *            产品代码
	 */
	public static Disposable queryRedeemPercentInfo(RpcCallback<RedeemPercentInfoResp> callback,
			final String portfolioCode, final String channelVol) {
		// Note the argument order: the Java signature takes portfolioCode before channelVol, and
		// both are forwarded in that order.
		return RpcManager.SINGLE.async(new RpcCall<RedeemPercentInfoResp>() {
			@Override
			public RedeemPercentInfoResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).queryRedeemPercentInfo(portfolioCode, channelVol);
			}
		}, callback);
	}

	/**
	 * @param portfolioCode
	 *            产品代码
	 * @param channelId
	 *            渠道代码
	 */
	public static void queryHoldFundAssetPercentByChannel(RpcCallback<FundAssetPercentResp> callback,
			final String portfolioCode, final String channelId) {
		// Forwards portfolioCode and channelId to the holding-asset percentage query. No token is
		// attached.
		RpcManager.SINGLE.async(new RpcCall<FundAssetPercentResp>() {
			@Override
			public FundAssetPercentResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).queryHoldFundAssetPercentByChannel(portfolioCode,
						channelId);
			}
		}, callback);
	}

	/**
	 * 查询是否展示"撤单"按钮
	 */
	public static void isShowCancelBtn(RpcCallback<CancelShowResp> callback, final String appSheetSerialNo) {
		// Identified by the order serial number alone.
		RpcManager.SINGLE.async(new RpcCall<CancelShowResp>() {
			@Override
			public CancelShowResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).isShowCancelBtn(appSheetSerialNo);
			}
		}, callback);
	}

	/**
	 * Takes no arguments. The result depends only on the server.
	 */
	public static void queryRegionRange(RpcCallback<RegionRangeResp> callback) {
		RpcManager.SINGLE.async(new RpcCall<RegionRangeResp>() {
			@Override
			public RegionRangeResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).queryRegionRange();
			}
		}, callback);
	}

	/**
	 * Sends codeInfo with fundCode for the server to check. The outcome comes back as a
	 * CheckCodeResp.
	 */
	public static void checkCode(RpcCallback<CheckCodeResp> callback, final String codeInfo, final String fundCode) {
		RpcManager.SINGLE.async(new RpcCall<CheckCodeResp>() {
			@Override
			public CheckCodeResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).checkCode(codeInfo, fundCode);
			}
		}, callback);
	}

	/**
	 * Forwards the phone number, region and fund code unchanged, with no client-side validation.
	 */
	public static void saveCheckInfo(RpcCallback<Response> callback, final String mobileNumber,
			final String belongRegion, final String fundCode) {
		RpcManager.SINGLE.async(new RpcCall<Response>() {
			@Override
			public Response doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).saveCheckInfo(mobileNumber, belongRegion, fundCode);
			}
		}, callback);
	}

	/**
	 * Note the argument order: type comes before portfolioCode here, the reverse of queryTransPre.
	 */
	public static void queryOneKeyBuySts(RpcCallback<OneKeyBuyResp> callback, final String type,
			final String portfolioCode) {
		RpcManager.SINGLE.async(new RpcCall<OneKeyBuyResp>() {
			@Override
			public OneKeyBuyResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).queryOneKeyBuySts(type, portfolioCode);
			}
		}, callback);
	}

	/**
	 * Sends only the type value and no product code.
	 */
	public static void setOneKeyBuySts(RpcCallback<Response> callback, final String type) {
		RpcManager.SINGLE.async(new RpcCall<Response>() {
			@Override
			public Response doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).setOneKeyBuySts(type);
			}
		}, callback);
	}

	/**
	 * Converts between products using applyInfo alone, with no custToken. It encrypts the password
	 * in place first.
	 */
	public static void requestConvert(RpcCallback<ApplyInfoResp> callback, final ApplyInfo applyInfo) {
		RpcManager.SINGLE.async(new RpcCall<ApplyInfoResp>() {
			@Override
			public ApplyInfoResp doRpc() {
				String applyInfoTransPwd = applyInfo.getTransPwd();
				applyInfo.setTransPwd(H5DESUtils.encrytorStirng(applyInfoTransPwd));
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).convert(applyInfo);
			}
		}, callback);
	}

	public static Disposable requestUserCoinDeductInfo(RpcCallback<DeductResp> callback, String fundCode,
			String productCode) {
		return RpcManager.SINGLE.async(new RpcCall<DeductResp>() {
			@Override
			public DeductResp doRpc() {
				// fundCode and productCode are not declared final but are never reassigned, so the
				// anonymous class can still capture them.
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).userCoinDeductInfo(fundCode, productCode);
			}
		}, callback);
	}

	/**
	 * 修改分红方式
	 * 
	 * @param callback
	 * @param fundCode
	 * @param channelId
	 * @param transactionAccountId
	 * @param dividendMethodType
	 */
	public static Disposable changeDividendMethod(final RpcCallback<Response> callback, final String fundCode,
			final String channelId, final String transactionAccountId, final String dividendMethodType) {
		// All four values are forwarded as strings in the order given.
		return RpcManager.SINGLE.async(new RpcCall<Response>() {
			@Override
			public Response doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).changeDividendMethod(fundCode, channelId,
						transactionAccountId, dividendMethodType);
			}
		}, callback);
	}

	/**
	 * Encrypts the string argument itself, so no caller object is changed.
	 */
	public static Disposable verifyTransPassword(RpcCallback<Response> callback, final String transPassword) {
		return RpcManager.SINGLE.async(new RpcCall<Response>() {
			@Override
			public Response doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class)
						.verifyTransPassword(H5DESUtils.encrytorStirng(transPassword));
			}
		}, callback);
	}

	/**
	 * Replaces the password on resetTransPwdParams with its encrypted form before sending. The
	 * caller's object therefore holds the encrypted value afterwards.
	 */
	public static Disposable resetTransPassword(RpcCallback<Response> callback,
			final ResetTransPwdParams resetTransPwdParams) {
		return RpcManager.SINGLE.async(new RpcCall<Response>() {
			@Override
			public Response doRpc() {
				String transPwd = resetTransPwdParams.getTransPassword();
				resetTransPwdParams.setTransPassword(H5DESUtils.encrytorStirng(transPwd));
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).resetTransPassword(resetTransPwdParams);
			}
		}, callback);
	}

	/**
	 * Sends applyInfo as is. Unlike the buy and sell requests, its password field is not encrypted
	 * here.
	 */
	public static Disposable fastRedeemRepeat(RpcCallback<StringResponse> callback,
			final ApplyInfo applyInfo) {
		return RpcManager.SINGLE.async(new RpcCall<StringResponse>() {
			@Override
			public StringResponse doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).fastRedeemRepeat(applyInfo);
			}
		}, callback);
	}

	/**
	 * Forwards the prepared ApplyInitReq unchanged and returns the Disposable.
	 */
	public static Disposable applyInit(RpcCallback<ApplyInitResp> callback, final ApplyInitReq applyInitReq) {
		return RpcManager.SINGLE.async(new RpcCall<ApplyInitResp>() {
			@Override
			public ApplyInitResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).applyInit(applyInitReq);
			}
		}, callback);
	}

	/**
	 * Paging parameters live inside TransPageReq. The result type matches that of orderDetail.
	 */
	public static Disposable queryTransByPage(RpcCallback<TransInfoResp> callback, final TransPageReq transPageReq) {
		return RpcManager.SINGLE.async(new RpcCall<TransInfoResp>() {
			@Override
			public TransInfoResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).queryTransByPage(transPageReq);
			}
		}, callback);
	}
	
	/**
	 * Looks up one order by its serial number and returns a cancellable Disposable.
	 */
	public static Disposable orderDetail(RpcCallback<TransInfoResp> callback, final String appsheetserialno) {
		return RpcManager.SINGLE.async(new RpcCall<TransInfoResp>() {
			@Override
			public TransInfoResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(Transaction.class).orderDetail(appsheetserialno);
			}
		}, callback);
	}

}
