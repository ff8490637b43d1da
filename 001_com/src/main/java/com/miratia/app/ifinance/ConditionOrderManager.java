/*
 * Declares signed remote calls for condition orders. They cover a main view, filtered order lists,
 * order details, initial data for a fund, saving an order, eligible funds, plot data and a
 * per-account status check. Each call is bound by @OperationType to its operation name and carries
 * @SignCheck.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.condition.ConditionFundResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionInitResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionMainResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderDetailResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderListResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionPlotResp;

import java.util.List;

public interface ConditionOrderManager {

	@OperationType("com.miratia.app.ifinance.condition.queryConditionMain")
	@SignCheck
	ConditionMainResp queryConditionMain();

	/**
	 * Orders can be filtered by several statuses at once through orderStatusList, along with a
	 * product type and a sort key. The signature sets no limit on the size of the list.
	 */
	@OperationType("com.miratia.app.ifinance.condition.queryConditionOrderList")
	@SignCheck
	ConditionOrderListResp queryConditionOrderList(String prodType, String sort, List<String> orderStatusList);

	/**
	 * Picks one order using the trade account and appSheetSerialNo together.
	 */
	@OperationType("com.miratia.app.ifinance.condition.queryConditionOrderDetail")
	@SignCheck
	ConditionOrderDetailResp queryConditionOrderDetail(String tradeAcco, String appSheetSerialNo);

	@OperationType("com.miratia.app.ifinance.condition.conditionInit")
	@SignCheck
	ConditionInitResp conditionInit(String fundCode, String prodType);

	/**
	 * A single operation name serves both saving and updating, and the ConditionOrderInfo is sent
	 * as a whole.
	 */
	@OperationType("com.miratia.app.ifinance.condition.saveOrUpdateConditionOrder")
	@SignCheck
	ConditionOrderResp saveOrUpdateConditionOrder(ConditionOrderInfo info);
	
	@OperationType("com.miratia.app.ifinance.condition.queryConditionFundList")
	@SignCheck
	ConditionFundResp queryConditionFundList(String prodType);
	
	@OperationType("com.miratia.app.ifinance.condition.queryConditionPlot")
	@SignCheck
	ConditionPlotResp queryConditionPlot(String fundCode);
	
	/**
	 * This call returns a plain Response, while every other call here has its own response type.
	 */
	@OperationType("com.miratia.app.ifinance.condition.checkUserConditionSts")
	@SignCheck
	Response checkUserConditionSts(String tradeAcco);
}
