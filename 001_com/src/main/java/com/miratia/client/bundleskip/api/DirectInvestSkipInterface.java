/*
 * Opens pages of the directed-invest bundle. Most methods fill a Bundle with a type code under
 * EXTRA_KEY_TYPE, the caller's bundle id and page-specific keys, then call startApp with
 * BundleID.DIRECTEDINVEST. toFundFreezeManager instead builds an explicit Intent for one activity
 * class and starts it over the top application. That page therefore gets neither a type code nor
 * the appClearTop flag. toSalaryDetailH5 does not open this bundle at all and hands off to
 * InvestPortFolioSkipInterface.
 */
package com.miratia.client.bundleskip.api;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * @Fields 直投理财跳转和参数信息
 */
public class DirectInvestSkipInterface extends BaseSkipInterface {

	/**
	 * 直投理财首页
	 */
	public static final int EXTRA_TYPE_DIRECTED_AREA = 13;
	/** 直投理财到投资详情 */
	public static final int EXTRA_TYPE_INVEST_DETAIL = 12;
	/** 直投理财到目录管理列表 */
	public static final int EXTRA_TYPE_LIST_MANAGER = 3;
	/** 直投理财到条件单详情 */
	public static final int EXTRA_TYPE_CONDITION_DETAIL = 14;
	/** 直投理财到智能转换详情 */
	public static final int EXTRA_TYPE_CONVERSION_STRATEGY = 8;

	/* 直投理财所用id */
	/**
	 * 标识直接理财，主要在基金卖出返回列表页面携带数据时使用
	 */
	public static final String EXTRA_KEY_BUSINESS_TYPE = "extra_key_business_type";
	/**
	 * @Fields EXTRA_CASH_KEEPER_HOLD_FUND_CODE : 待确认的现金宝卡code
	 */
	public static final String EXTRA_CASH_KEEPER_HOLD_FUND_CODE = "extra_cash_keeper_hold_fund_code";
	/**
	 * @Fields EXTRA_DIRECT_FREEZE_INFO : 冻结后解释意义和解冻时间
	 */
	public static final String EXTRA_DIRECT_FREEZE_INFO = "extra_freeze_info";
	/**
	 * @Fields EXTRA_CONDITION_PLAN_SERIAL : 条件单编号
	 */
	public static final String EXTRA_CONDITION_PLAN_SERIAL = "extra_condition_plan_serial";

	/** 定投计划编号 */
	public static final String EXTRA_KEY_BUY_PLAN_NO = "buyPlanNo";

	/**
	 * @Fields EXTRA_DATA_INVEST_PLAN_RESP : 直投理财投资计划实体类
	 */
	public static final String EXTRA_DATA_INVEST_PLAN_RESP = "invest_plan_resp";

	/**
	 * @Fields EXTRA_DIRECT_PLAN_FUND_CODE : 落地页传递fundCode
	 */
	public static final String EXTRA_DIRECT_PLAN_FUND_CODE = "extra_direct_fund_code";
	/**
	 * @Fields EXTRA_CONVERSION_STRATEGY_PORTFOLIO_CODE_KEY : 组合代码
	 */
	public static final String EXTRA_CONVERSION_STRATEGY_PORTFOLIO_CODE_KEY = "portfolio_code";
	/**
	 * @Fields EXTRA_CONVERSION_STRATEGY_CHANNEL_ID_KEY : 渠道id
	 */
	public static final String EXTRA_CONVERSION_STRATEGY_CHANNEL_ID_KEY = "channel_id";
	/**
	 * @Fields EXTRA_CONVERSION_STRATEGY_APP_SHEET_SERIAL_NO_KEY : app订单号
	 */
	public static final String EXTRA_CONVERSION_STRATEGY_APP_SHEET_SERIAL_NO_KEY = "app_sheet_serial_no";

	/**
	 * Any int is passed through unchecked. For example, EXTRA_TYPE_DIRECTED_AREA (13) selects the
	 * directed-invest home page according to that constant's doc.
	 */
	public static void toDirectInvest(String bundleId, int type) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, type);
		data.putString(EXTRA_KEY_BUNDLEID, bundleId);

		BaseSkipInterface.startApp(bundleId, BundleID.DIRECTEDINVEST, data);

	}
	
	/**
	 * 到目录列表不带参数
	 * @param bundleId
	 */
	public static void toListManager(String bundleId) {
		// Empty strings, not nulls, are sent for both codes, so the list page receives fund and
		// product codes that are present but empty.
		toListManager(bundleId, "","");
	}
    /**
     * 带基金相关参数
     * @param bundleId
     * @param fundCode
     * @param productCode
     */
	public static void toListManager(String bundleId, String fundCode,
			String productCode) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_LIST_MANAGER);
		data.putString(EXTRA_KEY_BUNDLEID, bundleId);
		data.putString(EXTRA_KEY_FUNDCODE, fundCode);
		data.putString(EXTRA_KEY_PRODUCTCODE, productCode);

		BaseSkipInterface.startApp(bundleId, BundleID.DIRECTEDINVEST, data);
	}
	
	/**
	 * 带筛选条件，fundcode，productcode，categoryType
	 * @param bundleId
	 */
    public static void toListManager(String bundleId, String fundCode,
                                     String productCode, String categoryType) {
        Bundle data = new Bundle();
        data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_LIST_MANAGER);
        data.putString(EXTRA_KEY_BUNDLEID, bundleId);
        data.putString(EXTRA_KEY_FUNDCODE, fundCode);
        data.putString(EXTRA_KEY_PRODUCTCODE, productCode);
        // The category goes under EXTRA_KEY_BUSINESS_TYPE ("extra_key_business_type"), whereas the
        // two-argument toListManager uses EXTRA_KEY_CATEGORY ("category"). The list page must read
        // the key that matches the overload used.
        data.putString(EXTRA_KEY_BUSINESS_TYPE, categoryType);
        BaseSkipInterface.startApp(bundleId, BundleID.DIRECTEDINVEST, data);
    }

	/**
	 * 带筛选条件，categoryType
	 * @param bundleId
	 */
	public static void toListManager(String bundleId, String categoryType) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_LIST_MANAGER);
		data.putString(EXTRA_KEY_BUNDLEID, bundleId);
		// Only the category is sent here, so the fund and product codes are absent, not empty as
		// in toListManager(bundleId).
		data.putString(EXTRA_KEY_CATEGORY,categoryType);
		BaseSkipInterface.startApp(bundleId, BundleID.DIRECTEDINVEST, data);
	}
	
	/**
	 * 智能转换策略页面到方式
	 * @param bundleId
	 * @param portfolioCode
	 */
	public static void toConversionStrategy(String bundleId,
			String portfolioCode) {
		// Nulls are stored for the serial number and the channel, so getExtraDataByKey turns them
		// into "" on the receiving side.
		toConversionStrategy(bundleId, portfolioCode, null, null);
	}
	
	/**
	 * 链接跳转的方式，带申请编号和渠道号
	 * @param bundleId
	 * @param portfolioCode
	 * @param appSheetSerialNo
	 * @param channelId
	 */
	public static void toConversionStrategy(String bundleId,
			String portfolioCode, String appSheetSerialNo, String channelId) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_CONVERSION_STRATEGY);
		data.putString(EXTRA_KEY_BUNDLEID, bundleId);
		data.putString(DirectInvestSkipInterface.EXTRA_CONVERSION_STRATEGY_PORTFOLIO_CODE_KEY,
				portfolioCode);
		data.putString(DirectInvestSkipInterface.EXTRA_CONVERSION_STRATEGY_APP_SHEET_SERIAL_NO_KEY,
				appSheetSerialNo);
		data.putString(DirectInvestSkipInterface.EXTRA_CONVERSION_STRATEGY_CHANNEL_ID_KEY,
				channelId);

		BaseSkipInterface.startApp(bundleId, BundleID.DIRECTEDINVEST, data);
	}
	
	/**
	 * 投资组合详情页面到方式
	 * @param bundleId
	 * @param url 组合代码
	 */
	public static void toSalaryDetailH5(String bundleId, String url) {
		// Sends the value as the portfolio code, with type 11, to the investment-portfolio bundle
		// rather than to directed invest.
		InvestPortFolioSkipInterface.toInvestPortFolioH5(bundleId, url);
	}
	
	/**
	 * 投资详情
	 * @param bundleId
	 * @param investFundCode
	 * @param buyPlanNo
	 */
	public static void toInvestDetail(String bundleId, String investFundCode,
			String buyPlanNo) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_INVEST_DETAIL);
		data.putString(EXTRA_KEY_BUNDLEID, bundleId);
		// 摊薄移动端直投传值
		data.putString(EXTRA_DIRECT_PLAN_FUND_CODE, investFundCode);
		// 摊薄移动端直投传值
		data.putString(EXTRA_KEY_BUY_PLAN_NO, buyPlanNo);

		BaseSkipInterface.startApp(bundleId, BundleID.DIRECTEDINVEST, data);
	}
	
	/**
	 * 根据urlschema跳转到条件单的方式
	 * @param bundleId
	 * @param taskSerial
	 */
	public static void toConditionDetail(String bundleId, String taskSerial) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_CONDITION_DETAIL);
		data.putString(EXTRA_KEY_BUNDLEID, bundleId);
		data.putString(EXTRA_CONDITION_PLAN_SERIAL, taskSerial);

		BaseSkipInterface.startApp(bundleId, BundleID.DIRECTEDINVEST, data);
	}

	/**
	 * This name is not checked at compile time. It must stay equal to the fully qualified name of
	 * the page's activity class, or the intent names no existing activity.
	 */
	private static final String FUND_FREEZE_ACTIVITY = "com.miratia.client.directedinvest.fundfreeze.ui.FundFreezeActivity";

	/**
	 * 基金冻结管理: the freeze list of one fund. The page reads "fund_code" from its own intent,
	 * so it is started directly in the directed-invest bundle rather than through the app's
	 * type switch.
	 */
	public static void toFundFreezeManager(String bundleId, String fundCode) {
		Intent intent = new Intent();
		// setClassName with a Context takes the package name from that context, so the activity is
		// resolved within the application's own package.
		intent.setClassName(LauncherApplicationAgent.getInstance().getApplicationContext(), FUND_FREEZE_ACTIVITY);
		// Uses a literal key rather than an EXTRA constant; note that EXTRA_DIRECT_PLAN_FUND_CODE
		// is "extra_direct_fund_code", not "fund_code".
		intent.putExtra("fund_code", fundCode);
		startActivity(intent);
	}

	/**
	 * Starts the page from the application in front, as the bundles' own pages start theirs.
	 */
	private static void startActivity(Intent intent) {
		MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		// The framework starts the activity on behalf of whichever micro application is currently
		// on top, not from the bare application context.
		context.startActivity(context.getTopApplication(), intent);
	}
}
