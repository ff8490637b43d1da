/*
 * Data record for a conditional investment plan, holding fund, index, bank and tracking fields
 * mostly as strings. Constants give its plan type, status and action codes. getTrackTypeSymbol
 * maps a track type code to a comparison symbol. It does not read the object's own trackType
 * field, so the caller must pass the code in.
 */
package com.miratia.app.ifinance.share.resp.condition;

import com.miratia.app.ifinance.share.config.ProtocolMap;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 条件定投订单信息
 */
public class ConditionOrderInfo implements Serializable{
	
	public static final String TYPE_CONDITION_APPLY = "conditionApply"; //条件申购
	
	public static final String TYPE_CONDITION_REDEEM = "conditionRedeem"; //条件赎回
	
	/**
	 * Status codes are string digits from 0 to 3, so compare them with equals against a String
	 * field, not as ints.
	 */
	public static final String STATUS_NORMAL = "0"; //正常
	
	public static final String STATUS_PAUSE = "1"; //暂停
	
	public static final String STATUS_FINISH = "2"; //完成
	
	public static final String STATUS_STOP = "3"; //终止
	
	/**
	 * Action codes are single uppercase letters; the stop action is coded C.
	 */
	public static final String ACTION_CREATE = "A"; //创建
	
	public static final String ACTION_PAUSE = "P"; //暂停
	
	public static final String ACTION_RECOVER = "R"; //恢复
	
	public static final String ACTION_MODIFY = "M"; //修改
	
	public static final String ACTION_STOP = "C"; //取消
	
	
	/** 计划名称*/
	public String planName;
	
	/** 基金代码*/
	public String fundCode;
	
	/** 基金名称*/
	public String fundName;
	
	/** 基金类型代码*/
	public String fundTypeCode;

	/** 交易账号*/
	public String transactionAccountId;
	
	/** 指数基金名称*/
	public String indexFundName;
	
	/** 指数基金代码*/
	public String indexFundCode;
	
	/** 业务类型*/
	public String businessKind;
	
	/** 交易跟踪模式*/
	public String trackType;
	
	/** 跟踪点位*/
	public String trackPoint;
	
	/** 一级投资终止日期*/
	public String terminationDate;
	
	/** 定投金额*/
	public String applicationAmount;
	
	/** 定投份额（元）*/
	public String applicationVol;
	
	/** 可约定的最大基金份额*/
	public BigDecimal avaliableVol;
	
	/** 计划状态*/
	public String status;
	
	/** 下次约定日*/
	public String nextTransactionDate;
	
	/** 渠道号*/
	public String channelId;
	
	/** 资金账号*/
	public String bankSerialNo;
	
	/** 银行帐号*/
	public String bankId;
	
	/** 银行名称*/
	public String bankName;
	
	/** 银行预留手机号*/
	public String bankMobileNo;

	/** 到第五层页面是否显示*/
	public String r5InfoReveal;

	/** 最新点位*/
	public String latestPoint;
	
	/** 风险评测等级*/
	public String fundRiskLevel;
	
	/** 支付密码*/
	public String tPasswd;
	
	public String tConfirm;
	
	public String fConfirm;
	
	public String sConfirm;
	
	public String openOkb;
	
	/** 协议时间*/
	public String protocolTime;
	
	/** 协议列表*/
	public List<ProtocolMap> protocols;

	public String planType;

	public String planSerialNo;
	public String gmtCreate;
	public String latestDate;

	public String action;
	
	/**
	 * 获取跟踪状态符号
	 * @param trackType 跟踪类型
	 * @return
	 */
	public String getTrackTypeSymbol(String trackType){
		// The empty string is the default result, returned for null or for any code outside 1 to
		// 5.
		String trackTypeStr="";
		// Calling equals on the literal keeps a null argument from throwing. For example, "4"
		// yields ≥, while "6" matches no branch and returns the empty string.
		if ("1".equals(trackType)) {
			trackTypeStr=">";
		}else if ("2".equals(trackType)) {
			trackTypeStr="<";
		}else if ("3".equals(trackType)) {
			trackTypeStr="=";
		}else if ("4".equals(trackType)) {
			trackTypeStr="≥";
		}else if ("5".equals(trackType)) {
			trackTypeStr="≤";
		}
		return trackTypeStr;
	}
}
