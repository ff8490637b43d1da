/*
 * Declares the remote account calls a client can make. Each method is bound by @OperationType to a
 * gateway operation name and marked @SignCheck, so its request is signed. The calls cover lookups
 * by ID card and mobile number, binding a cert to a mobile, changing registration data, checking
 * passwords and account info, and logging in or unbinding. The methods share no state through this
 * interface.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.app.ifinance.share.account.CertAccountResp;
import com.miratia.app.ifinance.share.resp.UserInfoResp;

public interface AccountManager {

	/**
	 * 通过身份证号及手机号查询用户信息
	 */
	@OperationType("com.miratia.app.ifinance.account.checkCertAccountStatus")
	@SignCheck
	CertAccountResp checkCertAccountStatus(String idCard, String mobileNo);

	/**
	 * Looks up by mobile number alone and returns the same CertAccountResp type as
	 * checkCertAccountStatus.
	 */
	@OperationType("com.miratia.app.ifinance.account.queryMobileAccountStatus")
	@SignCheck
	CertAccountResp queryMobileAccountStatus(String mobileNo); 
	
	@OperationType("com.miratia.app.ifinance.account.bindCertWithMobile")
	@SignCheck
	CertAccountResp bindCertWithMobile(String reqNo, String customerNo, String customerNo2, String idCard, String mobile);
	
	/**
	 * This call and the four after it take one AccountVo instead of separate strings. Adding an
	 * input field therefore means changing AccountVo, not these signatures.
	 */
	@OperationType("com.miratia.app.ifinance.account.changeRegisterInfo")
	@SignCheck
	AccountRetResp changeRegisterInfo(AccountVo vo);
	
	@OperationType("com.miratia.app.ifinance.account.verifyLoginPwd")
	@SignCheck
	AccountRetResp verifyLoginPwd(AccountVo vo);
	
	@OperationType("com.miratia.app.ifinance.account.verifyTransPwd")
	@SignCheck
	AccountRetResp verifyTransPwd(AccountVo vo);
	
	@OperationType("com.miratia.app.ifinance.account.verifyAccountInfo")
	@SignCheck
	AccountRetResp verifyAccountInfo(AccountVo vo);
	
	/**
	 * This is the only call in the interface that returns UserInfoResp. The others return
	 * CertAccountResp or AccountRetResp.
	 */
	@OperationType("com.miratia.app.ifinance.account.aliLogin")
	@SignCheck
	UserInfoResp aliLogin(AccountVo vo);
	
	@OperationType("com.miratia.app.ifinance.account.unbindAliLogin")
	@SignCheck
	AccountRetResp unbindAliLogin(AccountVo vo);
}
