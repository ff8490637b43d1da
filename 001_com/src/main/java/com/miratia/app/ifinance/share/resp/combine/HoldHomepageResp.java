/*
 * Response with four amounts held as strings, plus a list of per-item CombineAssetInfo entries.
 */
package com.miratia.app.ifinance.share.resp.combine;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.combine.prod.CombineAssetInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 持有 - 首页 响应
 */
public class HoldHomepageResp extends Response implements Serializable {
	
	/** 总资产*/
	public String totalAsset;	
	/** 累计收益*/
	public String totalIncome;
	/** 最近收益*/
	public String latestIncome;
	/** 在途资产*/
	public String conformingAsset;

	/**
	 * Null unless assigned, so callers should check it before iterating.
	 */
	public List<CombineAssetInfo> combineAssetInfos;
	
}
