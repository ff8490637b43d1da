/*
 * Holds the string keys that name router pages. Short snake_case keys come first, followed by
 * fully qualified class-name strings from the previous SDK. Every member is a compile-time String
 * constant with no logic, so a misspelled value is only caught when a lookup fails at runtime.
 */
package com.miratia.client.bundleskip.throuter.utils;

/**
 * Description : 路由路径工具类
 */

public class RouteKeys {
    //首页
    public static final String KEY_LAUNCHER_HOME = "fragment_launcher_home";
    //发现
    public static final String KEY_LAUNCHER_DISCOVERY = "fragment_launcher_discovery";
    //基金
    public static final String KEY_LAUNCHER_FUND = "fragment_launcher_fund";
    //我的
    public static final String KEY_LAUNCHER_MINE = "fragment_launcher_mine";
    //今日
    public static final String KEY_LAUNCHER_TODAY = "fragment_launcher_today";
    //自选
    public static final String KEY_CONCERNS = "activity_concerns";
    /**
     * The launcher tab key starts with activity_launcher_, while the launcher page keys above
     * start with fragment_launcher_; nothing in this class attaches behaviour to these prefixes.
     */
    public static final String KEY_TAB_LAUNCHER = "activity_launcher_tab_launcher";
    //基金列表
    public static final String KEY_ALL_FUND = "activity_all_fund";
    //基金搜索
    public static final String KEY_SEARCH = "activity_search";
    /**
     * Uses the same discovery splash plan wording as FORMER_DISCOVERY_SPLASH below, but nothing in
     * this class links the two constants.
     */
    public static final String KEY_DISCOVERY_SPLASH = "activity_discovery_splash_plan";
    //消息中心
    public static final String KEY_MSGCENTER = "activity_msg_center";
    //去定投
    public static final String KEY_DIRECETAREA = "directed_area";
    //添加银行卡
    public static final String KEY_ADD_BANK_CARD = "add_bank_card";
    /**
     * The constant name and its string value differ, so when tracing where this route is used,
     * search for the string as well as the name.
     */
    public static final String KEY_LIVE = "activity_xiaoetong";
    //体验金
    public static final String KEY_EXPERIENCE_CASH = "activity_experience_cash";
    //专属客服
    public static final String KEY_CUSTOMER_SERVICE = "customer_service";
    //个人税收居民身份声明
    public static final String KEY_PERSONAL_TAX = "activity_personal_tax";
    /**
     * Keys without an activity_ or fragment_ prefix, such as this one, are plain strings like the
     * rest; no code here checks the prefix.
     */
    public static final String KEY_CHOOSE_TARGET_RATE = "choose_target_rate";
    public static final String KEY_UPDATE_REMIND = "update_remind";
    //分享拿奖励
    public static final String KEY_INVITATION_SHARE = "invitation_share";
    public static final String KEY_FIXEDINCOME_FUND_AREA = "fixedincome_fund_area";
    //指数基金
    public static final String KEY_INDEX_FUND_AREA = "index_fund_area";
    public static final String KEY_DIRECET_INVEST_MANAGER = "directedinvest_manager";
    /**
     * The two directed invest manager keys differ only by the _history suffix, so matching on the
     * prefix of the shorter key would also match the longer one.
     */
    public static final String KEY_DIRECET_INVEST_MANAGER_HISTORY = "directedinvest_manager_history";
    //持有项目
    public static final String KEY_PROPERTY = "property";
    //交易记录普通列表
    public static final String KEY_TRANSRECORD_LIST = "trans_record_list";
    //交易记录详情
    public static final String KEY_TRANSRECORD_DETAIL = "trans_record_detail";
    public static final String KEY_BONUS_DETAIL = "bonus_detail";
    public static final String KEY_CONDITION_ORDER_DETAIL = "condition_order_detail";
    public static final String KEY_HEIGHT_END_FUND_LIST = "activity_height_end_fund_list";
    public static final String KEY_H5_DIRECTED_DETAIL = "activity_h5_directed_detail";
    // 基金详情页面持有信息详情
    public static final String KEY_FUND_HOLDING_DETAIL = "fund_holding_detail";
    public static final String KEY_SMART_INVEST_HOLDING_MANAGER = "activity_smart_invest_holding_manager";
    public static final String KEY_TH_WALLET = "activity_th_wallet";
    public static final String KEY_PROPETY_GRAND_WALLET = "activity_property_grand_wallet";
    public static final String KEY_PROPERTY_HOLD_LIST_ALL = "property_hold_list_all";

    /**
     * Every value in this class is distinct; a new key that reused an existing string could not be
     * told apart from it by any code that compares values.
     */
    public static final String KEY_BONUS_CENTER = "activity_bonus_center";
    public static final String KEY_OTHER_MONETARY_HOLD_LIST = "other_monetary_hold_list";
    public static final String KEY_MONETARY_PROPERTY = "monetary_property";
    /**
     * Shares the fund_income_unit_list wording with FORM_FUND_INCOME_UNIT_LIST below.
     */
    public static final String KEY_FUND_INCOME_UNIT_LIST ="fund_income_unit_list";
    /**
     * Shares the card center naming with FORMER_CARD_CENTER below.
     */
    public static final String KEY_CARD_CENTER = "activity_card_center";
    public static final String KEY_DIRECTEDINVEST_CASHKEEPER = "activity_directedinvest_cashkeeper";


    //-----------------FormerKey 之前SDK路径迁移---------------------//
    //java层之前所有基金列表
    public static final String FORMER_ALL_FUND = "com.teldatro.ui.FundListActivity";
    /**
     * Former keys are class names held as plain strings, so renaming or moving those classes
     * leaves these values unchanged and the compiler reports nothing.
     */
    public static final String FORMER_FAMILY_FUND = "com.familyfund.ui.FamilyFundActivity";
    //卡管家
    public static final String FORMER_CARD_CENTER = "com.miratia.client.userlogin.cardManager.CardManagerActivity";
    /**
     * Former keys name both fragments and activities, as the class-name endings show, in the same
     * way the current keys are split by fragment_ and activity_.
     */
    public static final String FORMER_LAUNCHER_FUND = "com.teldatro.ui.FundFragment";
    //之前基金自选
    public static final String FORMER_CONCERNS = "com.teldatro.ui.FundConcernsActivity";
    //qian发现
    public static final String FORMER_LAUNCHER_DISCOVERY = "com.veltavo.ui.DiscoveryFragment";
    //qian我的
    public static final String FORMER_LAUNCHER_MINE = "com.pelrolio.ui.PropertyFragment";
    //qian今日
    public static final String FORMER_LAUNCHER_TODAY = "com.belrofen.ui.TodayPageFragment";
    //体验金
    public static final String FORMER_EXPERIENCE_CASH = "com.miratia.client.userlogin.experienceCash.ExperienceCashActivity";
    public static final String FORMER_DISCOVERY_SPLASH = "com.miratia.client.discovery.discovery.ui.SplashPlanActivity";
    public static final String FORMER_H5_DIRECTED_DETAIL = "com.miratia.client.investportfolio.portfolioholding.ui.PortfolioFundH5Activity";
    public static final String FORMER_SEARCH = "com.teldatro.ui.SearchActivity";
    public static final String FORMER_DIRECTEDINVEST_CASHKEEPER = "com.miratia.client.directedinvest.cashkeeper.ui.CashKeeperHoldActivity";
    /**
     * No KEY_ constant in this class has a name matching this salary detail entry.
     */
    public static final String FORMER_H5_DIRECTED_SALARY_DETAIL = "com.miratia.client.directedinvest.directedinvest.ui.SalaryDirectedDetailH5Activity";
    /**
     * The last three constants start with FORM_ rather than FORMER_, so they must be referenced by
     * exactly that name.
     */
    public static final String FORM_FUND_INCOME_UNIT_LIST = "com.miratia.client.fund.app.fund.FundIncomeUnitAtivity";
    //原先的余额宝
    public static final String FORM_YUEBAO_HOME = "com.miratia.client.property.yuebao.ui.YuEBaoActivity";
    /**
     * KEY_PROPETY_GRAND_WALLET above uses the same grand wallet wording.
     */
    public static final String FORM_PROPERTY_GRAND_WALLET = "com.miratia.client.property.grandwallet.ui.GrandWalletPropertyActivity";
}
