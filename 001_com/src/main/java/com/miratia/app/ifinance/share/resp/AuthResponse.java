/*
 * A response that reports a user's verification state. It holds string flags for real-name auth,
 * balance-product opening, a second balance-product flag, phone linking and trade-password setup,
 * plus a token issued after the trade password is verified. Holder name, certificate number and
 * investor type are public fields. The flags and the token are private and reached only through
 * their accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

/**
 * 判断有用户是否实名认证了，绑定关联了但未下线的手机号接口响应体
 *
 */
@SuppressWarnings("serial")
public class AuthResponse extends Response {

	/**
	 * Values for authFlag: "0" not verified, "1" verified.
	 */
	public static final String NO_AUTH="0";
	public static final String HAS_AUTH="1";

	/**
	 * Values for tpwdFlag: "0" no trade password, "1" set. Both pairs share the same strings, so
	 * the field decides the meaning.
	 */
	public static final String NO_DEALPSW="0";
	public static final String HAS_DEALPSW="1";
	/**
	 * 是否实名认证
	 */
	private String authFlag;
	/**
	 *是否开通余额宝
	 */
	private String yebFlag;
	/**
	 * A private string flag with accessors only. Its values are not defined in this class.
	 */
	private String yebZxFlag;
	/**
	 * 手机是否有关联
	 */
	private String linkFlag;
	/**
	 * 标记交易密码是否设置，用于活期宝赎回交易校验密码
	 */
	private String tpwdFlag;

	/**投资者名称*/
	public String custName;
	/**
	 * 证件号码
	 */
	public String certificateNo;

	/**投资者类型*/
	public String investorType;
	/**
	 * 交易密码验证成功令牌
	 */
	private String transPwdToken;

	/**
	 * Exposes the token that stands for a successful trade-password check. It is null when the
	 * check was not done.
	 */
	public String getTransPwdToken() {
		return transPwdToken;
	}

	public void setTransPwdToken(String transPwdToken) {
		this.transPwdToken = transPwdToken;
	}

	public String getTpwdFlag() {
		return tpwdFlag;
	}

	public void setTpwdFlag(String tpwdFlag) {
		this.tpwdFlag = tpwdFlag;
	}

	public String getAuthFlag() {
		return authFlag;
	}

	public void setAuthFlag(String authFlag) {
		this.authFlag = authFlag;
	}
	public String getYebFlag() {
		return yebFlag;
	}

	public void setYebFlag(String yebFlag) {
		this.yebFlag = yebFlag;
	}
	public String getLinkFlag() {
		return linkFlag;
	}

	public void setLinkFlag(String linkFlag) {
		this.linkFlag = linkFlag;
	}

	public String getYebZxFlag() {
		return yebZxFlag;
	}

	public void setYebZxFlag(String yebZxFlag) {
		this.yebZxFlag = yebZxFlag;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getCertificateNo() {
		return certificateNo;
	}

	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}
}
