/*
 * Declares three signed operations for held funds: a holding query and two conversion calls. The
 * holding query is named under the ztb prefix, while the other two use the gzb prefix.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.GzbConversionStrategyResp;
import com.miratia.app.ifinance.share.resp.ZtbHoldResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;

public interface ZtbManager {

	@SignCheck
	// 查询持有资金
	@OperationType("com.miratia.app.ifinance.ztb.queryZtbHoldInfo")
	public ZtbHoldResp queryZtbHoldInfo(String userId, String appChannel);

	/**
	 * Takes one ApplyInfo, the same trade type that the Transaction operations use.
	 */
	@SignCheck
	// 申购、赎回
	@OperationType("com.miratia.app.ifinance.gzb.updateOrFollowTransPosition")
	public Response updateOrFollowTransPosition(ApplyInfo applyInfo);

	/**
	 * Keyed by userId and tradeAcco rather than by appChannel.
	 */
	@SignCheck
	// 查询当前赎回优先级、转入比例
	@OperationType("com.miratia.app.ifinance.gzb.queryCurrentOffset")
	public GzbConversionStrategyResp queryCurrentOffset(String userId, String tradeAcco);

}
