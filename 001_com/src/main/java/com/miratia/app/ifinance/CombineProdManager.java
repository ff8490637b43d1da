/*
 * Declares three signed remote queries for combined products: a holdings home page, strategy
 * conversion for one combinedProdCode, and holding history.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.resp.combine.HoldHistResp;
import com.miratia.app.ifinance.share.resp.combine.HoldHomepageResp;
import com.miratia.app.ifinance.share.resp.combine.StrategyConvertResp;

public interface CombineProdManager {

	@OperationType("com.miratia.app.ifinance.combineProd.holdHomepage")
	@SignCheck
	HoldHomepageResp holdHomepage();

	/**
	 * This is the only call here scoped to a single product. The other two take no arguments.
	 */
	@OperationType("com.miratia.app.ifinance.combineProd.queryStrategyConvert")
	@SignCheck
	StrategyConvertResp queryStrategyConvert(String combinedProdCode);

	@OperationType("com.miratia.app.ifinance.combineProd.queryCombineProdHoldHist")
	@SignCheck
	HoldHistResp queryCombineProdHoldHist();

}
