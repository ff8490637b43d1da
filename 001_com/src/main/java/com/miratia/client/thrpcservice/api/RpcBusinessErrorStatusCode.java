/*
 * Declares integer business error codes grouped into sub-ranges (user 20000000–20000999, trade
 * 20001000–20001999, then assets, bonus, fund and activity in steps of 1000) and one check that
 * classifies a string return code as a business error. The check uses only the overall bounds
 * 20000000–29999999, not the sub-ranges.
 */
package com.miratia.client.thrpcservice.api;

import com.miratia.client.thutils.api.DataConvertUtils;

/**
 * @Description : RPC业务错误码，业务错误范围为 20000000 - 29999999
 */
public class RpcBusinessErrorStatusCode {
	
	/**
	 * 用户错误起始值
	 */
	public static final int RPC_BUSINESS_ERROR_USER_START  = 20000000;

	/**
	 * 起始错误
	 */
	private static final int RPC_BUSINESS_ERROR_START  = 20000000;
	/**
	 * 结束错误
	 */
	private static final int RPC_BUSINESS_ERROR_END  = 29999999;

	/**
	 * 用户错误结束值
	 */
	public static final int RPC_BUSINESS_ERROR_USER_END  = 20000999;

	
	/**
	 * 交易错误起始值
	 */
	public static final int RPC_BUSINESS_ERROR_TRADE_START  = 20001000;
	
	/**
	 * 交易意外错误
	 */
	public static final int RPC_BUSINESS_ERROR_TRADE_UNKNOWE  = 20001001;

	/**
	 * 银行卡验证不支持
	 */
	public static final int VERIFY_BANK_NOT_SUPPORT  = 20001010;

	/**
	 * 交易错误结束值
	 */
	public static final int RPC_BUSINESS_ERROR_TRADE_END  = 20001999;

	/**
	 * 资产错误起始值
	 */
	public static final int RPC_BUSINESS_ERROR_ASSETS_START  = 20002000;
	/**
	 * 资产错误结束值
	 */
	public static final int RPC_BUSINESS_ERROR_ASSETS_END  = 20002999;
	
	/**
	 * 分红错误起始值
	 */
	public static final int RPC_BUSINESS_ERROR_BONUS_START  = 20003000;
	/**
	 * 分红错误结束值
	 */
	public static final int RPC_BUSINESS_ERROR_BONUS_END  = 20003999;
	
	/**
	 * 基金错误起始值
	 */
	public static final int RPC_BUSINESS_ERROR_FUND_START  = 20004000;
	/**
	 * 基金错误结束值
	 */
	public static final int RPC_BUSINESS_ERROR_FUND_END  = 20004999;
	
	/**
	 * 活动中心错误起始值
	 */
	public static final int RPC_BUSINESS_ERROR_ACTIVITY_START  = 20005000;
	/**
	 * 活动中心错误结束值
	 */
	public static final int RPC_BUSINESS_ERROR_ACTIVITY_END  = 20005999;
	//----------------------------------------------------
	
	/**
	 * RPC业务中账户被锁错误值
	 */
	public static final int RPC_BUSINESS_ERROR_ACCOUNT_LOCK = 20000001;
	/**
	 * RPC业务中弹出对话框的错误值弹出框,有取消和确定,确定后直接进行单次支付
	 */
	public static final int RPC_BUSINESS_ERROR_DISABLE_SKIP = 20000002;
	/**
	 * RPC业务中弹出对话框的错误值弹出框,有取消和确定,确定后弹转到新页面
	 */
	public static final int RPC_BUSINESS_ERROR_ENABLE_SKIP = 20000003;
	/**
	 * RPC业务中弹出弹出框,不带确定或者取消按钮
	 */
	public static final int RPC_BUSINESS_ERROR_ALERT_DIALOG = 20000004;
	/**
	 * RPC业务信息为空,需要检测是否为重复提交,是否SessionID,token错误
	 */
	public static final int RPC_BUSINESS_ERROR_ALERT_MESSAGE = 20000005;
	
	/**
	 * Lies in the user sub-range, like the other codes from 20000001 to 20000018 above and below
	 * it.
	 */
	public static final int RPC_BUSINESS_ERROR_MSG_INVALID = 20000006;
	/**
	 * 进行签约
	 */
	public static final int RPC_BUSINESS_ERROR_CHECK_CERT_ACCOUNT_STATUS = 20000018;

	/**
	 * 条件未变更,请在上一日期基础上变更
	 */
	public static final int RPC_BUSINESS_ERROR_CONDITION_NO_MODIFY_1 = 20001005;
	/**
	 * 条件未变更,请在上一日期基础上变更
	 */
	public static final int RPC_BUSINESS_ERROR_CONDITION_NO_MODIFY_2 = 20001006;
	/**
	 * 条件次数超限
	 */
	public static final int RPC_BUSINESS_ERROR_CONDITION_OVER_LIMIT = 20001004;
	//----------------------------------------------------
	/**
	 * 持仓定投修改
	 */
	public static final int RPC_BUSINESS_ERROR_TRADE_DIRECTED_INVEST_MODIFY = 20001021;
	/**
	 * 持仓定投止盈修改
	 */
	public static final int RPC_BUSINESS_ERROR_TRADE_DIRECTED_INVEST_PROFIT = 20001022;
	/**
	 * 持仓定投估值修改
	 */
	public static final int RPC_BUSINESS_ERROR_TRADE_DIRECTED_INVEST_VALUATION = 20001023;


	//--------------------------------------------------------------------
	/**
	 * 根据返回的错误码判断是否是RPC业务错误
	 * @param retCode 错误码
	 * @return true : 错误码在业务错误范围内
	 */
	public static boolean isBusinessError(String retCode) {
		// Return codes arrive as text such as "20001001"; only the parsed int value is compared
		// below.
		int code = DataConvertUtils.stringToInt(retCode);
		
		// Both bounds are inclusive: 20000000 and 29999999 give true, while a value of 10001999
		// (below the start) or 30000000 gives false.
		if(RPC_BUSINESS_ERROR_START <= code && code <= RPC_BUSINESS_ERROR_END){
			return true;
		}
		return false;
	}
}
