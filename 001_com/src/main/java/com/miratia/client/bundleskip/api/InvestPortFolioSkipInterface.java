package com.miratia.client.bundleskip.api;

import android.os.Bundle;

/**
 *
 * @ClassName: InvestPortFolioSkipInterface
 * @description 投资组合跳转类
 *
 */
public class InvestPortFolioSkipInterface extends BaseSkipInterface {
	/**
	 * @Fields EXTRA_TYPE_ASSETS_LIST : 我的投资组合详情
	 */
	public static final int EXTRA_TYPE_ASSETS_LIST = 10;
	/**
	 * @Fields EXTRA_TYPE_DETAIL_H5 : 组合详情H5
	 */
	public static final int EXTRA_TYPE_DETAIL_H5 = 11;


	/**
	 * @Fields EXTRA_KEY_FUNDCODE : 基金代码
	 */
	public static final String EXTRA_KEY_FUNDCODE = "fundCode";
	/**
	 * @Fields EXTRA_KEY_PORTFOLIOCODE : 投资组合代码
	 */
	public static final String EXTRA_KEY_PORTFOLIOCODE = "portfolioCode";
	/**
	 * @Fields EXTRA_KEY_CHANNELID : 渠道id
	 */
	public static final String EXTRA_KEY_CHANNELID = "channelId";
	/**
	 * @Fields EXTRA_KEY_APPSHEETNO : 申请单号
	 */
	public static final String EXTRA_KEY_APPSHEETNO = "appSheetSerialNo";
	/**
	 * 跳转我的投资组合
	 *
	 * @param bundleId
	 */
	public static void toInvestPortFolio(String bundleId, int type) {
		// The type is not checked. Only the type is sent, so passing 11 here arrives without a
		// portfolio code.
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, type);
		BaseSkipInterface.startApp(bundleId, BundleID.INVESTPORTFOLIO, data);
	}
	/**
	 * 跳转我的投资组合详情
	 * @param bundleId
	 */
	public static void toInvestPortFolioH5(String bundleId, String portfolioCode) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_DETAIL_H5);
		// Inside this class, EXTRA_KEY_PORTFOLIOCODE hides the base constant, so the key is
		// "portfolioCode", not "extra_key_with_portfolioCode".
		data.putString(EXTRA_KEY_PORTFOLIOCODE, portfolioCode);
		BaseSkipInterface.startApp(bundleId, BundleID.INVESTPORTFOLIO, data);
	}

}
