/*
 * Declares the account operations: registration and profile lookup, login and security checks,
 * risk assessment, personal and CRS data, bank cards, feedback and nickname, mobile binding,
 * password changes and resets, time sync, certificate validity and device registration. Every
 * method is named under the user prefix, and all except syncTime carry SignCheck. Most calls take
 * an appChannel string. Others send a whole UserInfo, BankCardInfo, PersonalInfo or CRSInfo
 * object, and several queries take no arguments at all. Writes mostly return the shared Response,
 * while queries return their own result types.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.CRSInfo;
import com.miratia.app.ifinance.share.auth.OcrPersonalCrsVo;
import com.miratia.app.ifinance.share.auth.PersonalInfo;
import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.resp.BankCardInfoResp;
import com.miratia.app.ifinance.share.resp.RiskAssessmentInfoResp;
import com.miratia.app.ifinance.share.resp.SecurityInfoResp;
import com.miratia.app.ifinance.share.resp.ServerTimeResp;
import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.app.ifinance.share.resp.common.BooleanResponse;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.resp.crs.CRSResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;

public interface UserInfoManager {

	/**
	 * queryUserInfo and isMobileRegister both take only appChannel and return UserInfoResp.
	 */
	@SignCheck
	// 注册检验/用户信息查询接口
	@OperationType("com.miratia.app.ifinance.user.queryUserInfo")
	public UserInfoResp queryUserInfo(String appChannel);

	@SignCheck // 验证登录密码
	@OperationType("com.miratia.app.ifinance.user.verifyLoginPwd")
	public Response verifyLoginPwd(String appChannel, String password);

	@SignCheck
	// 查询用户安全信息接口
	@OperationType("com.miratia.app.ifinance.user.queryUserSecurityInfo")
	public SecurityInfoResp queryUserSecurityInfo(String appChannel);

	/**
	 * Takes only appChannel and returns a plain Response.
	 */
	@SignCheck
	@OperationType("com.miratia.app.ifinance.user.readDZCookie")
	public Response readDZCookie(String appChannel);

	@SignCheck
	// 风险评估接口
	@OperationType("com.miratia.app.ifinance.user.queryUserRiskAssessmentResult")
	public RiskAssessmentInfoResp queryUserRiskAssessmentResult(String appChannel);

	/**
	 * queryPersonalAndCRS, queryPersonalInfo and queryCRSInfo take no arguments and all return
	 * CRSResp.
	 */
	@SignCheck
	// 查询用户信息和CRS信息/对私客户身份信息采集(FATCA)
	@OperationType("com.miratia.app.ifinance.user.queryPersonalAndCRS")
	public CRSResp queryPersonalAndCRS();

	/**
	 * This call sends personal and CRS data together in one OcrPersonalCrsVo, while
	 * addOrModifyPersonalInfo and the CRS add and modify calls send them separately.
	 */
	@SignCheck
	// 个人信息+FATCA(ocr)
	@OperationType("com.miratia.app.ifinance.user.addOrModifyOcrPersonalAndCRS")
	public Response addOrModifyOcrPersonalAndCRS(OcrPersonalCrsVo personalVo);

	/**
	 * Unlike most writes in this interface, this one answers with a StringResponse rather than a
	 * Response.
	 */
	@SignCheck
	// 添加／修改个人信息
	@OperationType("com.miratia.app.ifinance.user.addOrModifyPersonalInfo")
	public StringResponse addOrModifyPersonalInfo(PersonalInfo personalInfo);

	@SignCheck
	// 查询个人信息
	@OperationType("com.miratia.app.ifinance.user.queryPersonalInfo")
	public CRSResp queryPersonalInfo();

	@SignCheck
	// 查询crs信息
	@OperationType("com.miratia.app.ifinance.user.queryCRSInfo")
	public CRSResp queryCRSInfo();

	/**
	 * addCRSInfo and modifyCRSInfo take the same CRSInfo type and differ only in the operation
	 * name they are bound to.
	 */
	@SignCheck
	// 添加crs信息
	@OperationType("com.miratia.app.ifinance.user.addCRSInfo")
	public Response addCRSInfo(CRSInfo crs);

	@SignCheck
	// 修改crs信息
	@OperationType("com.miratia.app.ifinance.user.modifyCRSInfo")
	public Response modifyCRSInfo(CRSInfo crs);

	/**
	 * Marked deprecated; it narrows the lookup by bankCode, while queryBankCards below takes only
	 * appChannel and returns the same BankCardInfoResp.
	 */
	@SignCheck
	// 查询用户银行卡信息
	@Deprecated
	@OperationType("com.miratia.app.ifinance.user.queryBankCard")
	public BankCardInfoResp queryBankCard(String appChannel, String bankCode);

	@SignCheck
	// 查询用户所有银行卡
	@OperationType("com.miratia.app.ifinance.user.queryBankCards")
	public BankCardInfoResp queryBankCards(String appChannel);

	/**
	 * Both card-adding calls take a channel and a BankCardInfo, but addBankCardReceive returns a
	 * plain Response and addBankCardSend returns an AddCardResponse.
	 */
	@SignCheck
	// 添加银行卡
	@OperationType("com.miratia.app.ifinance.user.addBankCardReceive")
	public Response addBankCardReceive(String channel, BankCardInfo bankCardInfo);

	@SignCheck
	// 添加银行卡发送短信
	@OperationType("com.miratia.app.ifinance.user.addBankCardSend")
	public AddCardResponse addBankCardSend(String channel, BankCardInfo bankCardInfo);

	/**
	 * Unbinding takes only the BankCardInfo, with no channel argument.
	 */
	@SignCheck
	// 解绑银行卡
	@OperationType("com.miratia.app.ifinance.user.unbundlingBankCard")
	public Response unbundlingBankCard(BankCardInfo bankCardInfo);

	@SignCheck
	// 用户反馈接口
	@OperationType("com.miratia.app.ifinance.user.addUserFeedback")
	public Response addUserFeedback(String appChannel, String content);

	@SignCheck
	// 修改用户昵称
	@OperationType("com.miratia.app.ifinance.user.modifyNickName")
	public Response modifyNickName(String appChannel, String nickName);

	/**
	 * updateMobile, resetPasswordByMobile, bindMobile and resetBindMobile all take a whole
	 * UserInfo object.
	 */
	@SignCheck
	// 修改手机号码接口
	@OperationType("com.miratia.app.ifinance.user.updateMobile")
	public Response updateMobile(UserInfo userInfo);

	@SignCheck // 修改密码
	@OperationType("com.miratia.app.ifinance.user.updatePwd")
	public Response updatePwd(String appChannel, String oldPasswd, String newPasswd);

	/**
	 * resetPwd and resetPwdByMobile are both deprecated and take the same appChannel and password
	 * pair, while resetPasswordByMobile, declared between them, takes a UserInfo instead.
	 */
	@SignCheck // 重置密码
	@OperationType("com.miratia.app.ifinance.user.resetPwd")
	@Deprecated
	public Response resetPwd(String appChannel, String password);

	@SignCheck // 手机重置密码
	@OperationType("com.miratia.app.ifinance.user.resetPasswordByMobile")
	public Response resetPasswordByMobile(UserInfo userInfo);

	@SignCheck
	@OperationType("com.miratia.app.ifinance.user.resetPwdByMobile")
	@Deprecated
	public Response resetPwdByMobile(String appChannel, String password);

	@SignCheck // 判断手机号是否注册
	@OperationType("com.miratia.app.ifinance.user.isMobileRegister")
	public UserInfoResp isMobileRegister(String appChannel);

	@SignCheck // 绑定手机号
	@OperationType("com.miratia.app.ifinance.user.bindMobile")
	public Response bindMobile(UserInfo userInfo);

	@SignCheck
	// 绑定新手机号
	@OperationType("com.miratia.app.ifinance.user.resetBindMobile")
	public Response resetBindMobile(UserInfo userInfo);

	@SignCheck // 修改绑定手机号
	@OperationType("com.miratia.app.ifinance.user.resetMobile")
	public Response resetMobile(String appChannel, String mobile);

	/**
	 * type is a plain string, so its allowed values are not fixed by the signature.
	 */
	@SignCheck // 判断新手机号是否可用，并发验证码
	@OperationType("com.miratia.app.ifinance.user.verifyMobileAndSendMsg")
	public Response verifyMobileAndSendMsg(String appChannel, String mobile, String type);

	// 同步时间接口
	@OperationType("com.miratia.app.ifinance.user.syncTime")
	public ServerTimeResp syncTime();

	/**
	 * Takes no arguments and wraps its answer in a BooleanResponse.
	 */
	@SignCheck // 是否有效
	@OperationType("com.miratia.app.ifinance.user.isCertDateValid")
	public BooleanResponse isCertDateValid();

	/**
	 * deviceType is a primitive int, so it is always sent, while the channel, device id and token
	 * are strings.
	 */
	@SignCheck // 注册设备信息
	@OperationType("com.miratia.app.ifinance.user.registerDevice")
	public Response registerDevice(String appChannel, int deviceType, String deviceId, String deviceToken);

	/**
	 * Takes only appChannel, the same first argument registerDevice takes, and returns a plain
	 * Response.
	 */
	@SignCheck // 黑名单解绑设备
	@OperationType("com.miratia.app.ifinance.user.unbindDevice")
	public Response unbindDevice(String appChannel);

}
