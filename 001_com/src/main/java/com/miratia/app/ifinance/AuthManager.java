/*
 * Declares signed remote calls for user authorization: checking and granting it for a taobaoUid,
 * and submitting OCR user info and querying its status. Other calls verify fund authorization by
 * name, ID card and mobile, send and validate SMS codes for a BankCardInfo, and add cards with CRS
 * data. bankCardAuthorizeSend and bankCardAuthorizeReceive both take a requestNo alongside the
 * same BankCardInfo type, so one request number can be carried through both steps.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.AuthParams;
import com.miratia.app.ifinance.share.auth.OcrVo;
import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.resp.auth.OcrStatusResponse;
import com.miratia.app.ifinance.share.resp.common.BooleanResponse;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;

public interface AuthManager {

	/**
	 * 是否已授权账号
	 */
	@OperationType("com.miratia.app.ifinance.auth.isAuthorizeUser")
	@SignCheck
	BooleanResponse isAuthorizeUser(String taobaoUid);

	/**
	 * 同意授权
	 */
	@OperationType("com.miratia.app.ifinance.auth.agreeAuthorize")
	@SignCheck
	BooleanResponse agreeAuthorize(String taobaoUid);

	/**
	 * 提交OCR识别的用户信息
	 */
	@OperationType("com.miratia.app.ifinance.auth.submitOcrUserInfo")
	@SignCheck
	Response submitOcrUserInfo(OcrVo vo);

	/**
	 * 查询OCR状态
	 */
	@OperationType("com.miratia.app.ifinance.auth.queryOcrStatus")
	@SignCheck
	OcrStatusResponse queryOcrStatus();

	/**
	 * 资金授权信息校验
	 */
	@OperationType("com.miratia.app.ifinance.auth.isUserAccountAuth")
	@SignCheck
	AuthResponse isUserAccountAuth(String userName, String idCard, String mobile);

	/**
	 * 验证码发送
	 */
	@OperationType("com.miratia.app.ifinance.auth.authMsgSend")
	@SignCheck
	StringResponse authMsgSend(BankCardInfo bankCardInfo);

	/**
	 * 验证码校验
	 */
	@OperationType("com.miratia.app.ifinance.auth.authMsgCodeValidate")
	@SignCheck
	StringResponse authMsgCodeValidate(BankCardInfo bankCardInfo);


	/**
	 * Takes a bank card number and trade account and returns an AuthResponse. isUserAccountAuth,
	 * authAddCardAndCRS and bankCardAuthorizeReceive return the same type.
	 */
	@OperationType("com.miratia.app.ifinance.auth.openYebPay")
	@SignCheck
	AuthResponse openYebPay(String bankCardNo, String tradeAcco);

	/**
	 * 授权添加银行卡及CRS信息提交
	 */
	@OperationType("com.miratia.app.ifinance.auth.authAddCardAndCRS")
	@SignCheck
	AuthResponse authAddCardAndCRS(AuthParams params);

	/**
	 * 银行卡授权发送
	 */
	@OperationType("com.miratia.app.ifinance.auth.bankCardAuthorizeSend")
	@SignCheck
	AddCardResponse bankCardAuthorizeSend(String requestNo, BankCardInfo bankCardInfo);

	/**
	 * 银行卡授权接收
	 */
	@OperationType("com.miratia.app.ifinance.auth.bankCardAuthorizeReceive")
	@SignCheck
	AuthResponse bankCardAuthorizeReceive(String requestNo, BankCardInfo bankCardInfo);
}
