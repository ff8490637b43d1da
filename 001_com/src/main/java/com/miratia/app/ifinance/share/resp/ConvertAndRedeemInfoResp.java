/*
 * A serializable response for the convert-and-redeem screen. It carries separate
 * ConvertAndRedeemInfo objects for convert and for redeem, the fund details, the holding detail,
 * card usage info and a map from risk-level code to description. All fields have getter/setter
 * pairs. cardUsageInfo is private, so it is reached only through those accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.app.ifinance.share.config.ConvertAndRedeemInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.lottery.CardUsageInfo;

import java.io.Serializable;
import java.util.Map;

public class ConvertAndRedeemInfoResp extends Response implements Serializable {

	/**
	 * 转换信息
	 */
	public ConvertAndRedeemInfo convertInfo;
	
	/**
	 * 赎回信息
	 */
	public ConvertAndRedeemInfo redeemInfo;
	
	/**
	 * 基金信息
	 */
	public FundInfo fundInfo;
	
	/**
	 * 资产持有详情
	 */
	public AssetsHoldDetail assetsHoldDetail;
	
	/**
	 * 卡信息
	 */
	private CardUsageInfo cardUsageInfo;
	
	/**
	 * 风险等级对应的描述,key为风险等级code，value为描述
	 */
	public Map<String,String> riskDescriptionMap;

	public ConvertAndRedeemInfo getConvertInfo() {
		return convertInfo;
	}

	public void setConvertInfo(ConvertAndRedeemInfo convertInfo) {
		this.convertInfo = convertInfo;
	}

	public ConvertAndRedeemInfo getRedeemInfo() {
		return redeemInfo;
	}

	public void setRedeemInfo(ConvertAndRedeemInfo redeemInfo) {
		this.redeemInfo = redeemInfo;
	}
	
	public FundInfo getFundInfo() {
		return fundInfo;
	}

	public void setFundInfo(FundInfo fundInfo) {
		this.fundInfo = fundInfo;
	}

	public AssetsHoldDetail getAssetsHoldDetail() {
		return assetsHoldDetail;
	}

	public void setAssetsHoldDetail(AssetsHoldDetail assetsHoldDetail) {
		this.assetsHoldDetail = assetsHoldDetail;
	}

	public CardUsageInfo getCardUsageInfo() {
		return cardUsageInfo;
	}

	public void setCardUsageInfo(CardUsageInfo cardUsageInfo) {
		this.cardUsageInfo = cardUsageInfo;
	}

	/**
	 * Look up a description by risk-level code. A missing code gives null, and the whole map is
	 * null when never set.
	 */
	public Map<String, String> getRiskDescriptionMap() {
		return riskDescriptionMap;
	}

	public void setRiskDescriptionMap(Map<String, String> riskDescriptionMap) {
		this.riskDescriptionMap = riskDescriptionMap;
	}

	
}
