/*
 * Response carrying a list of BankCardInfo entries in a public field that stays null until
 * assigned.
 */
package com.miratia.app.ifinance.share.resp.config;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 支持的银行卡列表响应类
 */
public class ConfigCardResponse extends Response implements Serializable{

	
	public List<BankCardInfo> bankCardInfos;

}
