/*
 * Declares the remote queries behind asset views: current, historical, channel and net-worth
 * figures, income details, holding lists and holding details. Each method maps to the operation
 * string in its @OperationType, and all but listIncomeDetail also carry @SignCheck. Older calls
 * pass their filters as loose strings such as productType and isShow. Newer list and detail calls
 * bundle their filters in an AssetsRequest.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.app.ifinance.share.resp.NetWorthResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsOverview2Resp;
import com.miratia.app.ifinance.share.resp.asset.HistoryAssetsResp;

public interface Assets {

	/**
	 * 获取当前资产
	 */
	@OperationType("com.miratia.app.ifinance.assets.queryAssets")
	@SignCheck
	AssetsInfoResp queryAssets(String productType, String isShow);

	/**
	 * Has the same parameters and return type as queryAssets. The two calls are told apart only by
	 * their operation names.
	 */
	@OperationType("com.miratia.app.ifinance.assets.queryAssetsAndHb")
	@SignCheck
	AssetsInfoResp queryAssetsAndHb(String productType, String isShow);
	
	/**
	 * 获取当前活期资产明细
	 */
	@OperationType("com.miratia.app.ifinance.assets.queryYebAssets")
	@SignCheck
	AssetsInfoResp queryYebAssets(String productType);
	
	/**
	 * 获取历史资产
	 */
	@OperationType("com.miratia.app.ifinance.assets.queryHistAssets")
	@SignCheck
	AssetsInfoResp queryHistAssets(String productType, String isShow);
	
	/**
	 * 获取渠道资产明细
	 */
	@OperationType("com.miratia.app.ifinance.assets.queryChannelAssets")
	@SignCheck
	AssetsInfoResp queryChannelAssets(String productType, String isShow, String tradeAcco);
	
	/**
	 * 获取基金净值
	 */
	@OperationType("com.miratia.app.ifinance.assets.queryNetWorth")
	@SignCheck
	NetWorthResp queryNetWorth(String productType, String timeSpan);
	
	/**
	 * Returns HistoryAssetsResp, the same type as listIncomeDetail and listHistoryAssets, but
	 * reads its filters from an AssetsRequest.
	 */
	@OperationType("com.miratia.app.ifinance.assets.listAssetsIncomeDetail")
	@SignCheck
	HistoryAssetsResp listAssetsIncomeDetail(AssetsRequest request);
	
	@OperationType("com.miratia.app.ifinance.assets.listAssetsNewestHold")
	@SignCheck
	AssetsHoldResp listAssetsNewestHold(AssetsRequest request);
	
	/**
	 * Dates go over as strings with no typed check in this signature, so callers must format them
	 * as the operation expects.
	 */
	@OperationType("com.miratia.app.ifinance.assets.listAssetsChannel")
	@SignCheck
	AssetsChannelResp listAssetsChannel(String isShow, String type, String beginDate, String endDate, String tradeAcco);
	
	@OperationType("com.miratia.app.ifinance.assets.loadSimpleHoldDetail")
	@SignCheck
	AssetsHoldDetailResp loadSimpleHoldDetail(AssetsRequest request);
	
	/**
	 * Takes an AssetsRequest and returns AssetsHoldResp, like listAssetsNewestHold. The two differ
	 * only in operation name.
	 */
	@OperationType("com.miratia.app.ifinance.assets.listSimpleHold")
	@SignCheck
	AssetsHoldResp listSimpleHold(AssetsRequest request);
	
	@OperationType("com.miratia.app.ifinance.assets.loadOverview2Home")
	@SignCheck
	AssetsOverview2Resp loadOverview2Home();
	
	@OperationType("com.miratia.app.ifinance.assets.listIncomeDetail")
	HistoryAssetsResp listIncomeDetail(String fundCode);
	
	/**
	 * pageNo and pageSize are strings, not numbers, so callers convert their paging values before
	 * calling.
	 */
	@OperationType("com.miratia.app.ifinance.assets.listHistoryAssets")
	@SignCheck
	HistoryAssetsResp listHistoryAssets(String type, String beginDate, String endDate, String pageNo, String pageSize);

	/**
	 * 查询持仓列表
	 *
	 * @param assetsType  0 当前持仓 1 已结束
	 * @param assetModule 0 资产 1 投顾 2 组合
	 * @param fundModule  0 公募 1 私募 2 全部
	 */
	@SignCheck
	@OperationType("com.miratia.app.ifinance.assets.listAssetsHold")
	AssetsHoldResp listAssetsHold(String assetsType, String assetModule, String fundModule);

	/**
	 * 查询持仓详情
	 *
	 * @param fundCode      基金代码
	 * @param portfolioCode 组合代码，无组合时为 "000000"
	 * @param systemSource  0 直销 1 其他渠道 2 全部
	 */
	@SignCheck
	@OperationType("com.miratia.app.ifinance.assets.loadAssetsHoldDetail")
	AssetsHoldDetailResp loadAssetsHoldDetail(String fundCode, String portfolioCode, String systemSource);
}
