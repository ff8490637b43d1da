package com.miratia.app.ifinance.share.lottery;

import java.io.Serializable;

/**
 * 我的红包内部状态信息，状态取值参见 LotteryCard 中的 STATE_ 常量
 */
public class InternalInfo implements Serializable {
	public Integer statusInDB; // 数据库中的状态
	/**
	 * This is a boxed Integer, so it may be null as well as 0 or 1.
	 */
	public Integer checkStatus;//检验状态 0 未检验 1:已检验
}
