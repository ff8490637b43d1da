/*
 * Declares the trading operations: holding and redemption ratios, history and detail queries,
 * purchase, redemption, conversion, cancellation, dividend changes, trade-password reset and
 * one-key-buy status. Each method maps to an operation name under the trans prefix, and every one
 * except queryCancel carries SignCheck. The deposit, redeem, convert, cancel and apply calls take
 * an ApplyInfo, and several of them also take a separate password or applyInfo string. Many
 * queries share TransInfoResp, so callers read history, detail, deposit and paged results through
 * one type.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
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

public interface Transaction {

	/**
	 * queryHoldFundAssetPercentByChannel and queryRedeemPercentInfo below take the same userId and
	 * channelName pair but return different result types.
	 */
	@SignCheck
	// 支付精灵查询定投额度比例
	@OperationType("com.miratia.app.ifinance.trans.queryHoldFundAssetPercentByChannel")
	public FundAssetPercentResp queryHoldFundAssetPercentByChannel(String userId, String channelName);

	@SignCheck
	// 支付精灵查询广州银行额度对应比例
	@OperationType("com.miratia.app.ifinance.trans.queryRedeemPercentInfo")
	public RedeemPercentInfoResp queryRedeemPercentInfo(String userId, String channelName);

	/**
	 * queryHistTrans, queryLatestTrans, queryDeposit, queryTransDetail, queryTransByPage and
	 * orderDetail all answer with TransInfoResp.
	 */
	@SignCheck
	// 赎回、定投赎回费
	@OperationType("com.miratia.app.ifinance.trans.queryHistTrans")
	public TransInfoResp queryHistTrans(String userId, String fundCode);

	/**
	 * checkInfo is saved against an orderId, and queryDeposit below also accepts a checkInfo
	 * string as input.
	 */
	@SignCheck
	// 修改赎回、定投赎回费
	@OperationType("com.miratia.app.ifinance.trans.saveCheckInfo")
	public Response saveCheckInfo(String userId, String checkInfo, String orderId);

	@SignCheck
	// 睿智定投查询最近一笔交易
	@OperationType("com.miratia.app.ifinance.trans.queryLatestTrans")
	public TransInfoResp queryLatestTrans(String userId, String confFundCode);

	@SignCheck
	// 查询资金账户是否还能充值
	@OperationType("com.miratia.app.ifinance.trans.queryDeposit")
	public TransInfoResp queryDeposit(String userId, String fundCode, String checkInfo);

	/**
	 * This operation and queryTransButtonStatus both return TransPreResp for a fund code, but this
	 * one is keyed by appChannel and the next by userId.
	 */
	@SignCheck
	// 查询按钮状态
	@OperationType("com.miratia.app.ifinance.trans.queryTransPre")
	public TransPreResp queryTransPre(String appChannel, String fundCode);

	@SignCheck
	// 查询按钮状态
	@OperationType("com.miratia.app.ifinance.trans.queryTransButtonStatus")
	public TransPreResp queryTransButtonStatus(String userId, String fundCode);

	@SignCheck
	// 查询单笔交易
	@OperationType("com.miratia.app.ifinance.trans.queryTransDetail")
	public TransInfoResp queryTransDetail(String userId, String orderId, String type);

	/**
	 * The paged history query takes a single TransPageReq object instead of separate user and fund
	 * arguments.
	 */
	@SignCheck
	// 查询交易by页面
	@OperationType("com.miratia.app.ifinance.trans.queryTransByPage")
	public TransInfoResp queryTransByPage(TransPageReq req);

	@SignCheck
	// 发送短信验证码
	@OperationType("com.miratia.app.ifinance.trans.checkCode")
	public CheckCodeResp checkCode(String userId, String type);

	/**
	 * Deposit returns a ToastContentResp, while the redeem, convert and apply trade calls return
	 * ApplyInfoResp.
	 */
	@SignCheck
	// 申购
	@OperationType("com.miratia.app.ifinance.trans.depositByEncriptTransPwd")
	public ToastContentResp depositByEncriptTransPwd(String applyInfo, ApplyInfo tradeInfo);

	@SignCheck // 验证交易密码
	@OperationType("com.miratia.app.ifinance.trans.verifyTransPassword")
	public Response verifyTransPassword(String transPwd);

	/**
	 * Takes the same applyInfo string and ApplyInfo as deposit, plus a userId.
	 */
	@SignCheck
	// 赎回
	@OperationType("com.miratia.app.ifinance.trans.redeemByEncriptTransPwd")
	public ApplyInfoResp redeemByEncriptTransPwd(String applyInfo, String userId, ApplyInfo tradeInfo);

	@SignCheck
	// 免费转换
	@OperationType("com.miratia.app.ifinance.trans.convert")
	public ApplyInfoResp convert(ApplyInfo tradeInfo);

	/**
	 * Cancellation returns CancelResp; the queryCancel operation that follows takes the same
	 * userId and ApplyInfo, returns a StringResponse and has no SignCheck.
	 */
	@SignCheck
	// 撤单接口
	@OperationType("com.miratia.app.ifinance.trans.cancelByEncriptTransPwd")
	public CancelResp cancelByEncriptTransPwd(String userId, ApplyInfo tradeInfo);

	// 撤单查询接口
	@OperationType("com.miratia.app.ifinance.trans.queryCancel")
	public StringResponse queryCancel(String userId, ApplyInfo tradeInfo);

	/**
	 * Takes only an orderId, the same as orderDetail further down.
	 */
	@SignCheck
	// 查询撤单按钮显示
	@OperationType("com.miratia.app.ifinance.trans.isShowCancelBtn")
	public CancelShowResp isShowCancelBtn(String orderId);

	@SignCheck
	// 校验银行短信验证码
	@OperationType("com.miratia.app.ifinance.trans.verifyBankMsgCode")
	public StringResponse verifyBankMsgCode(BankMsgCodeParams bankMsgCodeParams);

	@SignCheck
	// 查询订单详情
	@OperationType("com.miratia.app.ifinance.trans.orderDetail")
	public TransInfoResp orderDetail(String orderId);

	@SignCheck
	// 查询地域
	@OperationType("com.miratia.app.ifinance.trans.queryRegionRange")
	public RegionRangeResp queryRegionRange();

	@SignCheck
	// 查询历史补单信息
	@OperationType("com.miratia.app.ifinance.trans.fastRedeemRepeat")
	public StringResponse fastRedeemRepeat(ApplyInfo tradeInfo);

	/**
	 * All four values are plain strings, and the fund code and trade account pick which holding
	 * receives the new dividend method.
	 */
	@SignCheck
	// 修改分红方式
	@OperationType("com.miratia.app.ifinance.trans.changeDividendMethod")
	public Response changeDividendMethod(String fundCode, String dividendMethod, String tradeAcco, String userId);

	/**
	 * Returns the same AddCardResponse type as UserInfoManager.addBankCardSend, and takes a card
	 * number string next to the BankCardInfo.
	 */
	@SignCheck
	// 发卡送短信
	@OperationType("com.miratia.app.ifinance.trans.resetTransPwdSend")
	public AddCardResponse resetTransPwdSend(String bankCard, BankCardInfo bankCardInfo);

	/**
	 * Three reset entry points follow: one takes a ResetTransPwdParams object, one takes the
	 * current and reset passwords plus card info, and one takes a user id with the old and new
	 * passwords.
	 */
	@SignCheck
	// 重置交易密码
	@OperationType("com.miratia.app.ifinance.trans.resetTransPassword")
	public Response resetTransPassword(ResetTransPwdParams transPwdParams);

	@SignCheck
	// 重置交易密码 发卡送短信
	@OperationType("com.miratia.app.ifinance.trans.resetTransPwdReceiveByEncriptTransPwd")
	public Response resetTransPwdReceiveByEncriptTransPwd(String transPwd, String transPwdReset, BankCardInfo bankCardInfo);

	@SignCheck
	// 重置交易密码 修改交易密码
	@OperationType("com.miratia.app.ifinance.trans.updateTransPwdByEncriptTransPwd")
	public Response updateTransPwdByEncriptTransPwd(String userId, String transPwd, String newTransPwd);

	/**
	 * applyInit takes an ApplyInitReq and returns ApplyInitResp, while applyByEncriptTransPwd
	 * takes a password and an ApplyInfo and returns ApplyInfoResp.
	 */
	@SignCheck
	// 定投模式
	@OperationType("com.miratia.app.ifinance.trans.applyInit")
	public ApplyInitResp applyInit(ApplyInitReq applyInitReq);

	@SignCheck
	// 定投模式
	@OperationType("com.miratia.app.ifinance.trans.applyByEncriptTransPwd")
	public ApplyInfoResp applyByEncriptTransPwd(String transPwd, ApplyInfo tradeInfo);

	/**
	 * queryOneKeyBuySts reads the state for one user and fund, while setOneKeyBuySts takes only
	 * the user id, so the state it writes is not tied to a fund.
	 */
	@SignCheck
	// 节点用户一键购买状态
	@OperationType("com.miratia.app.ifinance.trans.queryOneKeyBuySts")
	public OneKeyBuyResp queryOneKeyBuySts(String userId, String fundCode);

	@SignCheck
	// 节点用户一键购买：设置状态（修改节点用户第一次已经一键购买状态为不是第一次）
	@OperationType("com.miratia.app.ifinance.trans.setOneKeyBuySts")
	public Response setOneKeyBuySts(String userId);

	/**
	 * Returns one DeductResp for a single user and fund pair.
	 */
	@SignCheck
	// 是否使用优惠券（限免费接口）
	@OperationType("com.miratia.app.ifinance.trans.userCoinDeductInfo")
	public DeductResp userCoinDeductInfo(String userId, String fundCode);
}
