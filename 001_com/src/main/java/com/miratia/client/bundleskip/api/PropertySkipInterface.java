/*
 * Builds Bundles for pages of the asset-management target and passes each to the inherited
 * startApp with the fixed id "18706002". Every Bundle carries an int under "type" that selects the
 * page (the EXTRA_TYPE_* constants). Most Bundles also put the caller's appId under "bundleid",
 * and the other keys carry page-specific data. The receiving side must read the same key strings
 * with the same getter type (getInt, getString, getSerializable, getCharSequence or getDouble), so
 * changing a key's value or type breaks that page. CATEGORY_TYPE_* strings and PROPERTY_TAB_* ints
 * use the same numbers 1 to 4 for the same categories, one as String and one as int.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thbeans.api.ZhuantiBean.PayloadEntity.TopicListEntity;
import com.miratia.client.thbeans.api.ZhuantiBean.TopicParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资产管理页面skip
 */
public class PropertySkipInterface extends BaseSkipInterface {

    /**
     * All EXTRA_TYPE_* ints here are distinct (1, 2, 3, 4, 5, 7, 8, 11, 13, 15, 16, 17, 18, 19,
     * 20, 21), since the receiver tells pages apart by this number alone; a new type needs an
     * unused value.
     */
    public static final int EXTRA_TYPE_DEALHISTORY = 2;//跳转到交易历史
    /**
     * 混合基金、基金、债券 （定投）
     */
    public static final String CATEGORY_TYPE_HYB = "1";
    /**
     * 固收
     */
    public static final String CATEGORY_TYPE_FIXED_INCOME = "2";
    /**
     * 固收+
     */
    public static final String CATEGORY_TYPE_FIXED_INCOME_PLUS = "3";
    /**
     * 股票
     */
    public static final String CATEGORY_TYPE_FUND = "4";
    /**
     * 持仓卖出
     */
    public static final int EXTRA_TYPE_SELL_FUND = 11;

    /**
     * 跳转持仓详情
     */
    public static final int EXTRA_TYPE_FUND_HOLDING_DETAIL = 17;

    /**
     * 跳转累计收益详情
     **/
    public static final int EXTRA_TYPE_TOTAL_INCOME_DETAIL = 18;

    //跳转到 理财资产查询列表
    public static final int EXTRA_TYPE_PROPERTY_MONETARY = 15;

    //跳转到我的资产总览
    public static final int EXTRA_TYPE_PROPERTY = 1;

    public static final int EXTRA_TYPE_YEB = 3;

    //打开其他银行卡
    public static final int EXTRA_TYPE_BANKCARD = 4;
    //添加新卡
    public static final int EXTRA_TYPE_BANKCARD_ADD = 7;

    /**
     * Type sent by toYEBaoRechange, whose card id travels inside the "data" entity instead of as a
     * plain string extra.
     */
    public static final int EXTRA_TYPE_YEBRECHARGE = 5;

    public static final String KEY_TRANSACTION_TYPE = "key_transaction_type";

    public static final int EXTRA_TYPE_HISTORY_DETAIL = 8;

    /**
     * KEY_CARD_ID is the TopicParam key toYEBaoRechange uses, so the receiver can get the card id
     * with NativeSkipManager.getDataFromTopicListEntity(bundle, KEY_CARD_ID), which reads the same
     * "data" entry.
     */
    public static final String KEY_CARD_ID = "cardId";
    public static final String KEY_CARD_CONFIG_ID = "cardConfigId";
    /**
     * 跳转银行卡绑定
     **/
    public static final String EXTRA_DATA_PROPERTY_ADD_CARD_MOBILE_NO = "extra_data_property_add_card_mobile_no";
    /**
     * This key and EXTRA_DATA_PROPERTY_ADD_CARD_MOBILE_NO are filled only by the three-argument
     * toBankCardAdd; the one-argument overload leaves both absent.
     */
    public static final String EXTRA_DATA_PROPERTY_ADD_CARD_CARD_NO = "extra_data_property_add_card_card_no";

    public static final int EXTRA_TYPE_PROPERTY_GRANDWALLET_SETTING = 16;
    /**
     * The ten-argument toPropertyBundle stores its int key under "key" (PREVIEW_PROFIT 1 and
     * PREVIEW_PROPERTY 0 are the two defined values). It stores the AssetsInfo list under
     * "prety_key" and each of the six doubles under its own key below.
     */
    public static final String EXTRA_DATA_PROPERTY_PREVIEW_KEY = "key";
    public static final String EXTRA_DATA_PROPERTY_PREVIEW_KEY_PROPETY = "prety_key";
    public static final String EXTRA_DATA_PROPERTY_PREVIEW_KEY_TOTALPROPERTY = "total_propety_key";
    public static final String EXTRA_DATA_PROPERTY_PREVIEW_KEY_LOVEFUNDPROPERTY = "lovefund_key";
    public static final String EXTRA_DATA_PROPERTY_PREVIEW_KEY_EDUCATIONPROPERTY = "education_key";
    public static final String EXTRA_DATA_PROPERTY_PREVIEW_KEY_PENSIONPROPERTY = "pension_key";
    public static final String EXTRA_DATA_PROPERTY_PREVIEW_KEY_DIRECTEDINVEST = "directedinvest_key";
    public static final String EXTRA_DATA_PROPERTY_PREVIEW_KEY_FUNDMANEGERPROPERTY = "fundmanager_key";
    public static final int EXTRA_DATA_PROPERTY_PREVIEW_PROFIT = 1;
    public static final int EXTRA_DATA_PROPERTY_PREVIEW_PROPERTY = 0;

    /**
     * The types differ by key: EXTRA_KEY_CATEGORY_TYPE holds a String (toTradeList),
     * EXTRA_KEY_SECONDARY_INDEX an int (three-argument toTradeList only), and KEY_PROPERTY_TYPE an
     * int (toProperty).
     */
    public static final String EXTRA_KEY_CATEGORY_TYPE = "key_categoryType";
    public static final String EXTRA_KEY_SECONDARY_INDEX = "key_secondary_index";
    public static final String KEY_PROPERTY_TYPE = "categoryType";

    /**
     * Holds the text "true" or "false" made with String.valueOf, not a boolean, so it must be read
     * with getString.
     */
    public static final String EXTRA_KEY_FUND_PRIVATE = "extra_key_with_isPrivate";
    //跳转到 单个基金套现首页
    public static final int EXTRA_TYPE_PROPERTY_CHANNEL_LIST = 13;
    /**
     * The two toPropertyChannelList overloads fill these three keys from an AssetsInfo; the
     * product code goes under the combineCode key.
     */
    public static final String EXTRA_DATA_PROPERTY_KEY_FUND_CODE = "fund_code_key";
    public static final String EXTRA_DATA_PROPERTY_KEY_COMBINECODE = "fund_combineCode";
    public static final String EXTRA_DATA_PROPERTY_KEY_FUNDMODULE = "fund_fundModule";
    public static final String EXTRA_DATA_PROPERTY_KEY_SYSTEMSOURCE = "asset_info_systemSource";
    /**
     * One key shared by the sell, hold-detail and income-detail pages; each page is told apart
     * only by its "type".
     */
    public static final String EXTRA_DATA_PROPERTY_KEY_ASSET_INFO = "asset_info_key";
    public static final String EXTRA_DATA_PROPERTY_KEY_ASSET_INFO_LIST = "asset_info_list_key";
    public static final String EXTRA_DATA_PROPERTY_KEY_ASSET_VOL_TOTAL = "asset_vol_total_key";
    public static final String KEY_EXTRA_DATA_ASSETMODULE = "key_assetModule";
    public static final String KEY_EXTRA_DATA_FUNDMODULE = "key_fundModule";

    //跳转到之前的理财明细列表
    public static final int EXTRA_TYPE_OTHER_MONETARY_HOLD_LIST = 21;

    //跳转到 交易完成页
    public static final String EXTRA_DATA_TRADE_SUCCEED_KEY = "extra_data_trade_succeed_key";
    //跳转到 交易记录详情
    public static final String EXTRA_DATA_DEALHISTORY_DETAIL_KEY = "extra_data_dealhistory_detail_key";
    //跳转到 交易记录详情
    public static final String EXTRA_DATA_TRANSRECORD_DETAIL_SHEETSERIALNUM = "appSheetSerialNo";
    //跳转到  转换详情
    public static final int EXTRA_TYPE_CONVRESION_DETAIL = 20;
    /**
     * Conversion detail takes either a whole TransInfo under the first key or the three strings
     * under the other three; a receiver must handle whichever set is present.
     */
    public static final String EXTRA_DATA_CONVERSION_DETAIL_TRANSINFO = "extra_data_conversion_detail_transinfo";
    public static final String EXTRA_DATA_CONVERSION_DETAIL_APPSHEETNO = "extra_data_conversion_appsheetserialno";
    public static final String EXTRA_DATA_CONVERSION_DETAIL_CHANNELID = "extra_data_conversion_channelid";
    public static final String EXTRA_DATA_CONVERSION_DETAIL_PORTFOLIOCODE = "extra_data_conversion_portfoliocode";

    //跳转到 昨日累计收益
    public static final int EXTRA_TYPE_INCOME_DETAIL = 19;

    /**
     * Minimal form: only "type" and "bundleid". Any page that needs more data must use one of the
     * richer methods.
     */
    public static void toPropertyBundle(String appId, int type) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putString("bundleid", appId);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }


    /**
     * The target is whichever application is on top, not an id from the caller. The "type" extra
     * is EXTRA_TYPE_SELL_FUND.
     */
    public static void toPropertyFundSell(String fundCode, AssetsInfo assetsInfo, CharSequence volTotal) {
        String appId = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getTopApplication().getAppId();
        // Unlike most methods here, no "bundleid" is added. volTotal is stored as a CharSequence,
        // so any styling it carries travels with it.
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_SELL_FUND);
        extras.putString(PropertySkipInterface.EXTRA_DATA_PROPERTY_KEY_FUND_CODE, fundCode);
        extras.putSerializable(PropertySkipInterface.EXTRA_DATA_PROPERTY_KEY_ASSET_INFO, assetsInfo);
        extras.putCharSequence(PropertySkipInterface.EXTRA_DATA_PROPERTY_KEY_ASSET_VOL_TOTAL, volTotal);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * The list is cast to Serializable; an ArrayList passes, but a List implementation that is not
     * Serializable throws ClassCastException before any extra is sent.
     */
    public static void toPropertyBundle(String appId, int type, int key, List<AssetsInfo> property,
                                        double totalProperty, double loveFund, double EducationProperty,
                                        double pensionProperty, double directedinvest, double fundmanager) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putString("bundleid", appId);
        extras.putInt(EXTRA_DATA_PROPERTY_PREVIEW_KEY, key);
        extras.putSerializable(EXTRA_DATA_PROPERTY_PREVIEW_KEY_PROPETY, (Serializable) property);
        extras.putDouble(EXTRA_DATA_PROPERTY_PREVIEW_KEY_TOTALPROPERTY, totalProperty);
        extras.putDouble(EXTRA_DATA_PROPERTY_PREVIEW_KEY_LOVEFUNDPROPERTY, loveFund);
        extras.putDouble(EXTRA_DATA_PROPERTY_PREVIEW_KEY_EDUCATIONPROPERTY, EducationProperty);
        extras.putDouble(EXTRA_DATA_PROPERTY_PREVIEW_KEY_PENSIONPROPERTY, pensionProperty);
        extras.putDouble(EXTRA_DATA_PROPERTY_PREVIEW_KEY_DIRECTEDINVEST, directedinvest);
        extras.putDouble(EXTRA_DATA_PROPERTY_PREVIEW_KEY_FUNDMANEGERPROPERTY, fundmanager);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * Uses CATEGORY_TYPE_HYB ("1") as the default category. The next overload takes the caller's
     * category and the third also adds a tab index. None of the three sets "bundleid".
     */
    public static void toTradeList(String appId) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_DEALHISTORY);
        extras.putString(EXTRA_KEY_CATEGORY_TYPE, CATEGORY_TYPE_HYB);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    public static void toTradeList(String appId, String type) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_DEALHISTORY);
        extras.putString(EXTRA_KEY_CATEGORY_TYPE, type);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    public static void toTradeList(String appId, String type, int index) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_DEALHISTORY);
        extras.putString(EXTRA_KEY_CATEGORY_TYPE, type);
        extras.putInt(EXTRA_KEY_SECONDARY_INDEX, index);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * The parameter named type does not go under "type", which is always EXTRA_TYPE_PROPERTY (1).
     * Calling toProperty(id, PROPERTY_TAB_GUSHOU) sends type 1 with categoryType 2.
     */
    public static void toProperty(String appId, int type) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_PROPERTY);
        extras.putInt(PropertySkipInterface.KEY_PROPERTY_TYPE, type);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * The TransInfo is sent whole under EXTRA_DATA_DEALHISTORY_DETAIL_KEY for the history-detail
     * page (type 8).
     */
    public static void toHistoryDetail(String appId, TransInfo transInfo) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_HISTORY_DETAIL);
        extras.putString("bundleid", appId);
        extras.putSerializable(EXTRA_DATA_DEALHISTORY_DETAIL_KEY, transInfo);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * No card data and no "appClearTop" extra, so the receiver sees that key as absent.
     */
    public static void toBankCardAdd(String appId) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_BANKCARD_ADD);
        extras.putString("bundleid", appId);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * Adds the card and phone numbers and sets "appClearTop" to false explicitly; either string
     * may be null and is stored as given.
     */
    public static void toBankCardAdd(String appId, String cardNo, String phoneNo) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_BANKCARD_ADD);
        extras.putString("bundleid", appId);
        extras.putString(EXTRA_DATA_PROPERTY_ADD_CARD_CARD_NO, cardNo);
        extras.putString(EXTRA_DATA_PROPERTY_ADD_CARD_MOBILE_NO, phoneNo);
        extras.putBoolean("appClearTop",false);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * A null assetsInfo starts nothing and reports nothing, so the caller cannot tell the jump was
     * skipped.
     */
    public static void toPropertyChannelList(String appId, AssetsInfo assetsInfo) {
        if (assetsInfo != null) {
            Bundle extras = new Bundle();
            extras.putInt("type", EXTRA_TYPE_PROPERTY_CHANNEL_LIST);
            extras.putString("bundleid", appId);
            extras.putString(EXTRA_DATA_PROPERTY_KEY_FUND_CODE, assetsInfo.getFundCode());
            extras.putString(EXTRA_DATA_PROPERTY_KEY_COMBINECODE, assetsInfo.getProductCode());
            extras.putString(EXTRA_DATA_PROPERTY_KEY_FUNDMODULE, assetsInfo.getFundModule());
            PropertySkipInterface.startApp(appId, "18706002", extras);
        }
    }

    /**
     * Same as the overload above, with systemSource added under its own key; it keeps the same
     * silent return on a null assetsInfo.
     */
    public static void toPropertyChannelList(String appId, AssetsInfo assetsInfo, String systemSource) {
        if (assetsInfo != null) {
            Bundle extras = new Bundle();
            extras.putInt("type", EXTRA_TYPE_PROPERTY_CHANNEL_LIST);
            extras.putString("bundleid", appId);
            extras.putString(EXTRA_DATA_PROPERTY_KEY_FUND_CODE, assetsInfo.getFundCode());
            extras.putString(EXTRA_DATA_PROPERTY_KEY_COMBINECODE, assetsInfo.getProductCode());
            extras.putString(EXTRA_DATA_PROPERTY_KEY_FUNDMODULE, assetsInfo.getFundModule());
            extras.putString(EXTRA_DATA_PROPERTY_KEY_SYSTEMSOURCE, systemSource);
            PropertySkipInterface.startApp(appId, "18706002", extras);
        }
    }

    /**
     * Builds a TopicListEntity holding one TopicParam (KEY_CARD_ID, cardId) and stores it under
     * "data". The chained new calls are needed because PayloadEntity, TopicListEntity and
     * TopicParam are inner classes and each needs an enclosing instance.
     */
    public static void toYEBaoRechange(String appId, String cardId) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_YEBRECHARGE);
        extras.putString("bundleid", appId);
        TopicListEntity topicListEntity = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
        List<TopicParam> newParams = new ArrayList<TopicParam>(1);
        TopicParam param = new ZhuantiBean().new TopicParam(KEY_CARD_ID,cardId);
        newParams.add(param);
        topicListEntity.setParamers(newParams);
        extras.putSerializable("data", topicListEntity);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * This overload sends the whole AssetsInfo and no "bundleid"; the next one sends the codes as
     * separate strings, as NativeSkipManager.skipFundHoldingDetail does.
     */
    public static void toHoldDetail(String appId, AssetsInfo holdInfo) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_FUND_HOLDING_DETAIL);
        extras.putSerializable(EXTRA_DATA_PROPERTY_KEY_ASSET_INFO, holdInfo);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * EXTRA_KEY_FUND_PRIVATE becomes "true" only when moduleTemplateId equals
     * AssetsInfo.FUNDTEMPLATE_PRIVATE; a null moduleTemplateId always gives "false" while still
     * storing null under the template key.
     */
    public static void toHoldDetail(String appId, String fundCode,String productCode,String sourceType,String moduleTemplateId) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_FUND_HOLDING_DETAIL);
        extras.putString("bundleid", appId);
        extras.putString("extra_key_with_fundCode", fundCode);
        extras.putString("extra_key_with_productCode", productCode);
        extras.putString("extra_key_with_sell_source", sourceType);
        extras.putString("extra_key_with_fund_template", moduleTemplateId);
        extras.putString(EXTRA_KEY_FUND_PRIVATE, String.valueOf(AssetsInfo.FUNDTEMPLATE_PRIVATE.equals(moduleTemplateId)));
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * 根据传入category跳转对应界面：
     * "2"为固收类；
     * "3"为固收+类；
     */
    public static void toTotalIncomeDetail(String appId, String category) {
        // category is sent without checks, so values other than those in the comment above reach
        // the receiver unchanged.
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_TOTAL_INCOME_DETAIL);
        extras.putString("bundleid", appId);
        extras.putString("category", category);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * Sends category "0" when the caller has none to give; the receiver sees it as a plain string,
     * not a missing key.
     */
    public static void toTotalIncomeDetail(String appId) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_TOTAL_INCOME_DETAIL);
        extras.putString("bundleid", appId);
        extras.putString("category", "0");
        PropertySkipInterface.startApp(appId, "18706002",extras);
    }

    /**
     * Reuses the shared asset-info key; the income page (type 19) is told apart from hold detail
     * (type 17) only by "type".
     */
    public static void toProductIncomeDetail(String appId, AssetsInfo holdInfo) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_INCOME_DETAIL);
        extras.putString("bundleid", appId);
        extras.putSerializable(EXTRA_DATA_PROPERTY_KEY_ASSET_INFO, holdInfo);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * This overload sends the full TransInfo; the next one sends only identifying strings, so the
     * receiver must look up the rest itself.
     */
    public static void toConversionDetail(String appId, TransInfo transInfo) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_CONVRESION_DETAIL);
        extras.putString("bundleid", appId);
        extras.putSerializable(EXTRA_DATA_CONVERSION_DETAIL_TRANSINFO, transInfo);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }
    /**
     * Each of the three strings may be null and is stored as given under its own key.
     */
    public static void toConversionDetail(String appId, String transappSheetSerialNo,String channelId ,String combineProductCode) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_CONVRESION_DETAIL);
        extras.putString("bundleid", appId);
        extras.putString(EXTRA_DATA_CONVERSION_DETAIL_APPSHEETNO, transappSheetSerialNo);
        extras.putString(EXTRA_DATA_CONVERSION_DETAIL_CHANNELID, channelId);
        extras.putString(EXTRA_DATA_CONVERSION_DETAIL_PORTFOLIOCODE, combineProductCode);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }

    /**
     * Only "type" is set, with no "bundleid" or other data.
     */
    public static void toOtherMonetaryHoldList(String appId) {
        Bundle extras = new Bundle();
        extras.putInt("type", EXTRA_TYPE_OTHER_MONETARY_HOLD_LIST);
        PropertySkipInterface.startApp(appId, "18706002", extras);
    }


    /**
     * 混合基金、基金、债券 （定投）
     */
    public static final int PROPERTY_TAB_HYB_A = 1;

    /**
     * 固收
     */
    public static final int PROPERTY_TAB_GUSHOU = 2;

    /**
     * 固收+
     */
    public static final int PROPERTY_TAB_GUSHOU_PLUS = 3;
    /**
     * 股票
     */
    public static final int PROPERTY_TAB_GUPIAO = 4;

    /**
     * 总览
     */
    public static final int PROPERTY_TAB_OVERVIEW = 0;

    /**
     * 所有持仓
     */
    public static final int PROPERTY_HOLD_ALL = -1;


}
