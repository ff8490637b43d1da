/*
 * Opens pages of the fund bundle (BundleID.FUND). Each method puts one of the type codes 11 to 15
 * under EXTRA_KEY_TYPE, adds its own parameters, and calls startApp. The type values only have
 * meaning inside the target bundle, so 11 here and 11 in FamilyFundSkipInterface are unrelated.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;

/**
 *
 * @ClassName: FundSkipInterface
 * @description 基金跳转和参数信息跳转类
 *
 */
public class FundSkipInterface extends BaseSkipInterface {
		/* 与其他bundle之间交互 */
		/** 基金列表 */
		public static final int EXTRA_TYPE_FUND_LIST = 11;
		/** 基金自选 */
		public static final int EXTRA_TYPE_FUND_CONCERNS = 12;
		/** 基金搜索 */
		public static final int EXTRA_TYPE_SEARCH = 13;
		/** 基金收益点 */
		public static final int EXTRA_TYPE_FUND_INCOME_UNIT = 14;
        /** 高端基金列表跳转码 */
        public static final int EXTRA_TYPE_HEIGHT_END_FUND_LIST = 15;
	/* 基金相关参数--内部和外部的都要加 */
		/**
		 * 基金代码
		 */
		public static final String EXTRA_KEY_FUND_CODE = "fundCode";
		/**
		 * 基金列表跳转方式key
		 */
		public static final String EXTRA_KEY_FUND_LIST_TYPE = "fund_list_type";
		/**
		 * 全部基金，直销基金，固收，首页精选，
		 */
	    public static final int EXTRA_VALUE_FUND_LIST_TYPE_ALL = 0;
	    /**
	     * List types 0 to 3 are written under EXTRA_KEY_FUND_LIST_TYPE. The one-argument
	     * toFundList writes 0, which is EXTRA_VALUE_FUND_LIST_TYPE_ALL.
	     */
	    public static final int EXTRA_VALUE_FUND_LIST_TYPE_DIRE = 1;
	    public static final int EXTRA_VALUE_FUND_LIST_TYPE_FIXEDINCOME = 2;
	    public static final int EXTRA_VALUE_FUND_LIST_TYPE_HOME = 3;

	    /**
	     * @Fields EXTRA_KEY_TAB_TYPE : 基金列表tab类型
	     */
	    public static final String EXTRA_KEY_TAB_TYPE = "fund_tab_type";

	    /** 高端基金产品类型key */
	    public static final String EXTRA_KEY_HEIGHT_END_FUND_PRODUCT_TYPE = "product_type";

	    /** 基金搜索模块key */
	    public static final String EXTRA_KEY_SEARCH_FUND_MODULE = "fundModule";
	

		/* 总控-->基金 */

	/**
     * 跳转高端基金列表
     * @param bundleid bundle id
     */
	public static void toHeightEndFundList(String bundleid, int productType) {
        Bundle data = new Bundle();
        data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_HEIGHT_END_FUND_LIST);
        // The product type is stored as an int, so the page must read "product_type" with getInt.
        data.putInt(EXTRA_KEY_HEIGHT_END_FUND_PRODUCT_TYPE, productType);

        BaseSkipInterface.startApp(bundleid, BundleID.FUND, data);
    }

	/**
	 * 跳转基金 带参数
	 * @param bundleId
	 */
	public static void toFundList(String bundleId, int fund_list_type,
			String fund_tab_type) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_FUND_LIST);
		data.putInt(EXTRA_KEY_FUND_LIST_TYPE, fund_list_type);
		// The tab type is a string under "fund_tab_type", and a null passed in is stored as null.
		data.putString(EXTRA_KEY_TAB_TYPE, fund_tab_type);

		BaseSkipInterface.startApp(bundleId, BundleID.FUND, data);
	 }
	/**
	 * 跳转基金 不带参数
	 * @param bundleId
	 */
	public static void toFundList(String bundleId) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_FUND_LIST);
		// This writes a literal 0 instead of EXTRA_VALUE_FUND_LIST_TYPE_ALL, so changing that
		// constant would not change this call.
		data.putInt(EXTRA_KEY_FUND_LIST_TYPE, 0);

		BaseSkipInterface.startApp(bundleId, BundleID.FUND, data);
	 }
	/**
	 * 跳转基金 带一个参数
	 * @param bundleId
	 */
	public static void toFundList(String bundleId, int fund_list_type) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_FUND_LIST);
		data.putInt(EXTRA_KEY_FUND_LIST_TYPE, fund_list_type);

		BaseSkipInterface.startApp(bundleId, BundleID.FUND, data);
	 }
	/**
	 * 跳转基金自选
	 * @param bundleId
	 */
	public static void toFundConcerns(String bundleId) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_FUND_CONCERNS);

		BaseSkipInterface.startApp(bundleId, BundleID.FUND, data);
	 }
	
	/** -->收益点基金 带一个fundcode参数
	 * @param bundleId
	 * @param fundCode
	 */
	public static void toFundIncome(String bundleId, String fundCode) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE,  EXTRA_TYPE_FUND_INCOME_UNIT);
		// Uses the fund bundle's own key "fundCode", not the shared EXTRA_KEY_FUNDCODE
		// ("extra_key_with_fundCode") from BaseSkipInterface.
		data.putString(EXTRA_KEY_FUND_CODE, fundCode);

		BaseSkipInterface.startApp(bundleId, BundleID.FUND, data);
	 }
	
	/**
	 * 基金搜索
	 * @param bundleId
	 */
	public static void toFundSearch(String bundleId,String fundModule) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_SEARCH);
		// The module string travels under "fundModule" together with type 13, and the search page
		// must read it from that key.
		data.putString(EXTRA_KEY_SEARCH_FUND_MODULE, fundModule);

		BaseSkipInterface.startApp(bundleId, BundleID.FUND, data);
	 }
	
	
}
