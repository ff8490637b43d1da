/*
 * Holds the shared keys and category values used by the per-bundle skip classes, plus two helpers
 * that all of them build on. Subclasses put a type code under EXTRA_KEY_TYPE and their own keys
 * into an android Bundle, then pass it to startApp. startApp launches the target app through the
 * framework's micro-application context. The target reads the values back, and strings can be read
 * through getExtraDataByKey.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thutils.api.StringUtils;

/**
 * @Fields 所有bundle中的app title 信息及参数key
 */
public class BaseSkipInterface {
    /**
     * @Fields EXTRA_DATA_KEY : 数据
     */
    public static final String EXTRA_DATA_KEY = "data";
    /**
     * @Fields EXTRA_KEY_TYPE : 跳转不同类型参数
     */
    public static final String EXTRA_KEY_TYPE = "type";

    /**
     * @Fields EXTRA_KEY_BUNDLEID : 传递跳进bundle的bundleId
     */
    public static final String EXTRA_KEY_BUNDLEID = "bundleid";

    /**
     * @Fields EXTRA_KEY_CATEGORY : 直投理财分类
     */
    public static final String EXTRA_KEY_CATEGORY = "category";

    // 直投理财分类

    /**
     * 0：全部
     */
    public static final String CATEGORY_ALL = "0";

    /**
     * 2：定收益+
     */
    public static final String CATEGORY_FIXED_INDEX_PLUS = "2";

    /**
     * 3：固定收益
     */
    public static final String CATEGORY_FIXED_INDEX = "3";

    /**
     * 4：货币/现金宝
     */
    public static final String CATEGORY_CURRENCY = "4";

    /**
     * 1：股票
     */
    public static final String CATEGORY_GUPIAO = "1";

    /**
     * 5：其他
     */
    public static final String CATEGORY_OTHER = "5";

    /* 基金相关 */
    /**
     * @Fields EXTRA_KEY_FUNDCODE : 基金代码
     */
    public static final String EXTRA_KEY_FUNDCODE = "extra_key_with_fundCode";
    /**
     * @Fields EXTRA_KEY_PRODUCTCODE : 产品code
     */
    public static final String EXTRA_KEY_PRODUCTCODE = "extra_key_with_productCode";
    /**
     * @Fields EXTRA_KEY_PORTFOLIOCODE : 组合code
     */
    public static final String EXTRA_KEY_PORTFOLIOCODE = "extra_key_with_portfolioCode";
    /**
     * @Fields EXTRA_KEY_FUNDNAME : 基金名称
     */
    public static final String EXTRA_KEY_FUNDNAME = "extra_key_with_fundName";

    /**
     * @Fields EXTRA_KEY_FUND_TEMPLATE : 基金模板号
     */
    public static final String EXTRA_KEY_FUND_TEMPLATE = "extra_key_with_fund_template";
    /**
     * @Fields EXTRA_KEY_FUND_CARDID : 卡id
     */
    public static final String EXTRA_KEY_FUND_CARDID = "extra_key_with_cardId";

    /**
     * @Fields EXTRA_KEY_IS_OTHER_CHANNEL : 是否是他渠道的卡卖出
     */
    public static final String EXTRA_KEY_IS_OTHER_CHANNEL = "extra_key_with_is_other_channel";

    /**
     * @Fields EXTRA_KEY_FUNCTION_TYPE : 从择时收益点基金的类型
     */
    public static final String EXTRA_KEY_FUNCTION_TYPE = "extra_key_with_function_type";
    /**
     * @Fields EXTRA_KEY_SELL_SOURCE : 从基金卖出的来源
     */
    public static final String EXTRA_KEY_SELL_SOURCE = "extra_key_with_sell_source";

    /**
     * @description bundle间相互跳转，跳转时不清除栈顶
     */
    public static void startApp(String appID, String componentName, Bundle bundle) {
        // A null bundle is passed through unchanged, so the appClearTop flag is only set when the
        // caller supplies a Bundle. Every caller in these skip classes passes a new Bundle, so the
        // flag is always present on their launches.
        if (bundle != null) {
            bundle.putBoolean("appClearTop", false);
        }
        // appID is the calling bundle and componentName is the target bundle id from BundleID. For
        // example, toFundConcerns passes the caller's id and BundleID.FUND.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .startApp(appID, componentName, bundle);
    }

    /**
     * @descriptioin eg：获取跳转bundle携带的信息
     */
    public static String getExtraDataByKey(Bundle data, String key) {
        // Never returns null. A null bundle or an empty key yields "", and getString(key, "") also
        // yields "" when the key is missing or was stored as null. An example is the null serial
        // number written by the two-argument toConversionStrategy.
        if (data == null || StringUtils.isEmpty(key)) {
            return "";
        }
        return data.getString(key, "");
    }
}
