/*
 * Defines the string ids used for user-event analytics as public static final String fields.
 * Values starting page_ name page views, and values starting clk_ or click_ name taps. A smaller
 * set (fundcode, fundid, id, acid, adid, msid and the extra_key_ names) are keys for extra data
 * sent with an event. A few values contain the %1$s specifier and must go through String.format
 * before use. Each field is a compile-time constant, so its text is copied into calling classes
 * when they compile, and several fields hold identical text and report as one event.
 */
package com.miratia.client.thusereventanalysis.api.userEventKey;

/**
 * Holds only constants and declares no constructor, so Java supplies a public no-argument one; an
 * instance carries nothing beyond what the static fields already give.
 */
public class UserEventIds {

    /**
     * Event id for a received push message; it has neither a page_ nor a clk_ prefix, so any
     * filter that selects events by those prefixes leaves it out.
     */
    public static final String PUSH_MSG_RECEIVED = "push_msg_received";//用户收到推送消息id(事件)

    /**
     * These four are keys, not events: their values name fields of extra data carried with an
     * event. They start with extra_key_, while the fund and id keys further down (fundcode,
     * productcode, id) have no prefix at all, so the two groups cannot be told apart by prefix
     * alone.
     */
    public static final String EXTRA_KEY_MANUFACTURER = "extra_key_manufacturer";
    public static final String EXTRA_KEY_MODEL = "extra_key_model"; //手机型号
    public static final String EXTRA_KEY_SDK_VER = "extra_key_sdk_ver"; //手机系统版本
    public static final String EXTRA_KEY_APP_VER = "extra_key_app_ver"; //app版本号

    // ----主页
    public static final String PAGE_HOME = "page_home";//主页访问量
    /**
     * Differs from PAGE_HOME only by the _1 suffix, so analytics sees two separate page-view
     * events and the two counts never merge on their own.
     */
    public static final String PAGE_HOME_1 = "page_home_1";//主页访问量1
    /**
     * The manage ids share the clk_invest_manage_ stem; each full value is matched as an exact
     * string, so _banner, _new, _end, _detl and _area are counted as five separate taps.
     */
    public static final String CLK_INVEST_MANAGE_BANNER = "clk_invest_manage_banner"; //主页定投banner点击量(事件)
    public static final String CLK_INVEST_MANAGE_NEW = "clk_invest_manage_new";
    public static final String CLK_INVEST_MANAGE_END = "clk_invest_manage_end";
    public static final String CLK_INVEST_MANAGE_DETL = "clk_invest_manage_detl"; //基金详情-点击我的定投入口
    /**
     * Differs from CLK_INVEST_MANAGE_DETL only by the history_ segment, which keeps taps from the
     * history detail screen apart from the current detail screen.
     */
    public static final String CLK_INVEST_HISTORY_MANAGE_DETL = "clk_invest_history_manage_detl"; //基金历史定投详情-点击我的定投入口
    public static final String CLK_INVEST_MANAGE_AREA = "clk_invest_manage_area"; //主页我的定投标题(事件)
    public static final String CLK_INVEST_COLUMN_RECOID = "clk_invest_column_recoId";
    public static final String CLK_INVEST_HOT_RECOID = "clk_invest_hot_recoId";
    public static final String CLK_INVEST_INDEX_RECOID = "clk_invest_index_recoId";
    public static final String CLK_INVEST_ZUHE_RECOID = "clk_invest_zuhe_recoId";
    /**
     * The field name says INTERACT_SERVICE, but the value sits under the clk_ms_ stem also used by
     * CLK_MS_ACTIVITY (clk_ms_activity), so a prefix grouping files it with those message-centre
     * clicks and not with clk_home_ ones.
     */
    public static final String CLK_INTERACT_SERVICE = "clk_ms_interaction_service";
    // ------立即认证------------
    public static final String CLK_HOME_WELFARE_GO_VERTIFICATION = "clk_home_welfare_go_vertification";
    /**
     * Home-page popups come as a page_ id, logged for the popup itself, plus clk_ ids for its
     * buttons with the same stem; for example PAGE_HOME_GESTURES_POPUP goes with
     * CLK_HOME_GESTURES_POPUP_NOW and _LATER.
     */
    public static final String CLK_HOME_WELFARE_GO_MINE = "clk_home_welfare_go_mine";
    public static final String CLK_HOME_GESTURES_POPUP_NOW = "clk_home_gestures_popup_now";
    public static final String CLK_HOME_GESTURES_POPUP_LATER = "clk_home_gestures_popup_later";
    public static final String PAGE_HOME_GESTURES_POPUP = "page_home_gestures_popup";
    /**
     * Two near-identical popup families follow, auth_uncheck_ and auth_popup_, each with a page id
     * plus upload and late buttons; the values differ only in the uncheck_ segment, so swapping
     * the fields moves counts from one popup to the other without any error.
     */
    public static final String CLK_HOME_AUTH_UNCHECK_UPLOAD = "clk_home_auth_uncheck_upload";
    public static final String CLK_HOME_AUTH_UNCHECK_LATE = "clk_home_auth_uncheck_late";
    public static final String PAGE_HOME_AUTH_UNCHECK_POPUP = "page_home_auth_uncheck_popup";
    public static final String CLK_HOME_AUTH_POPUP_UPLOAD = "clk_home_auth_popup_upload";
    public static final String CLK_HOME_AUTH_POPUP_LATE = "clk_home_auth_popup_late";
    public static final String PAGE_HOME_AUTH_POPUP = "page_home_auth_popup";
    /**
     * The update alert has ids for both of its buttons, nexttime and go; the page id field is
     * spelled UPATE, but its value reads page_home_alert_update, so search the event data by the
     * value.
     */
    public static final String CLK_HOME_ALERT_UPDATE_NEXTTIME = "clk_home_alert_update_nexttime";
    public static final String CLK_HOME_ALERT_UPDATE_GO = "clk_home_alert_update_go";
    public static final String PAGE_HOME_ALERT_UPATE = "page_home_alert_update";
    public static final String CLK_HOME_ALERT_GO_VERTIFICATION = "clk_home_alert_go_vertification";
    /**
     * Only a page id is defined for this alert; no clk_home_alert_bindyueb_ value appears anywhere
     * in this class.
     */
    public static final String PAGE_HOME_ALERT_BINDYUEB_FAIL = "page_home_alert_bindyueb_fail";

    //home页adid用户点击(事件)
    public static final String CLK__HOME_1_ALERT_ADID_CLOSE = "clk__home_1_alert_adid_close";
    /**
     * These adid click values keep a double underscore after clk, as the field names do; a
     * single-underscore spelling such as clk_home_alert_adid_close is a different string and would
     * count as a different event.
     */
    public static final String CLK__HOME_1_ALERT_ADID_CHECK = "clk__home_1_alert_adid_check";
    public static final String CLK__HOME_ALERT_ADID_CLOSE = "clk__home_alert_adid_close";
    public static final String CLK__HOME_ALERT_ADID_CHECK = "clk__home_alert_adid_check";

    /**
     * Extra-data keys without the extra_key_ prefix. fundcode is also the value of
     * FUND_DETAIL_KEY, CLK_CHOOSE_EXTRA_KEY_FUNDCODE, CLK_PRIVATE_FUND_FUNDCODE_KEY and
     * CLK_REDEEM_SAMEAMOUNTTIP_CONTINUE_KEY, so any of those names writes the same key.
     */
    public static final String EXTRAKEY_FUND_CODE = "fundcode";
    public static final String EXTRAKEY_PRODUCT_CODE = "productcode";
    /**
     * Same value, id, as CLICK_HOME_BANNER_KEY, so data attached under either name lands in one
     * field.
     */
    public static final String EXTRAKEY_ID = "id";
    /**
     * These page ids pair by stem with the adid clicks above, but the page values use one
     * underscore after page while the click values use two after clk.
     */
    public static final String PAGE_HOME_ALERT_ADID = "page_home_alert_adid";
    public static final String PAGE_HOME_1_ALERT_ADID = "page_home_1_alert_adid";
    /**
     * CLK_HOME_HOME and CLK_HOME_VIEW hold the same text as CLICK_HOME_TAB_TPDAY and
     * CLICK_HOME_TAB_FM just below, so a tap logged through either name lands under one event and
     * cannot be split afterwards.
     */
    public static final String CLK_HOME_HOME = "clk_home_home";
    public static final String CLK_HOME_VIEW = "clk_home_view";
    /**
     * The four tab ids reuse values defined elsewhere: clk_home_home and clk_home_view as above,
     * clk_home_fund as CLK_HOME_FUND and clk_home_my as CLK_HOME_MY. Equal literals are interned,
     * so each pair is one String object, yet changing one field leaves the other on the old text.
     */
    public static final String CLICK_HOME_TAB_TPDAY = "clk_home_home";
    public static final String CLICK_HOME_TAB_FM = "clk_home_view";
    public static final String CLICK_HOME_TAB_FUND = "clk_home_fund";
    public static final String CLICK_HOME_TAB_MY = "clk_home_my";
    /**
     * A second login id, CLK_HOME_LOGIN_BTN with value clk_home_loginbtn, is defined further down;
     * the two values differ, so the two login taps are counted apart.
     */
    public static final String CLK_HOME_LAYER_LOGIN = "clk_home_layer_login";//主页点击登录按钮(事件)
    /**
     * CLK_HOME_BANNER and CLICK_HOME_BANNER carry the same value; CLICK_HOME_BANNER_KEY, whose
     * value is id, is the key paired with them by name.
     */
    public static final String CLK_HOME_BANNER = "clk_home_banner";//主页banner点击量(事件)
    public static final String CLICK_HOME_BANNER = "clk_home_banner";
    public static final String CLICK_HOME_BANNER_KEY = "id";
    /**
     * Opening and closing the marquee are distinct ids, but the close value only appends _close,
     * so a prefix match on clk_home_marquee picks up both.
     */
    public static final String CLK_HOME_MARQUEE = "clk_home_marquee";//主页公告点击量(事件)
    public static final String CLK_HOME_MARQUEE_CLOSE = "clk_home_marquee_close";//主页公告关闭
    public static final String CLK_HOME_ZUHE = "clk_home_zuhe";//主页定投计划链接点击量(事件)
    public static final String CLK_HOME_KONG = "clk_home_kong";//主页定投入口点击量(事件)
    /**
     * The two viewpoint ids differ in text: this one is clk_home_n_thviewpoint, while
     * CLK_HOME_TH_VIEW_POINT holds clk_home_thviewponit, so they never merge.
     */
    public static final String CLK_HOME_N_THVIEWPOINT = "clk_home_n_thviewpoint";//主页投米哲见点击量(事件)
    public static final String CLK_HOME_TH_VIEW_POINT = "clk_home_thviewponit";
    /**
     * The five yueb ids are numbered 1 to 5 inside the value itself rather than built from a
     * template, so a sixth step needs its own constant with the next suffix.
     */
    public static final String CLK_HOME_YUEB_1 = "clk_home_yueb_1";//主页（我的余额宝tab）点击量(事件：首次登录进入主页,默认展示该部分)
    public static final String CLK_HOME_YUEB_2 = "clk_home_yueb_2";//主页（我的余额宝tab）点击量(事件：开通余额宝)
    public static final String CLK_HOME_YUEB_3 = "clk_home_yueb_3";//主页（我的余额宝tab）点击量(事件：立即入账)
    public static final String CLK_HOME_YUEB_4 = "clk_home_yueb_4";//主页（我的余额宝tab）点击量(事件：查看全部收益明细)
    public static final String CLK_HOME_YUEB_5 = "clk_home_yueb_5";//主页（我的余额宝tab）点击量(事件：资产明细按钮)
    /**
     * App-entry clicks share the clk_home_app stem; the bare clk_home_app and the _scan and _yueb
     * values are three distinct events, and a prefix match on the stem counts all three.
     */
    public static final String CLK_HOME_APP = "clk_home_app";
    public static final String CLK_HOME_APP_SCAN = "clk_home_app_scan";
    public static final String CLK_HOME_APP_YUEB = "clk_home_app_yueb";
    /**
     * Sign-in has two states, clk_home_signin and clk_home_signed, and a PAGE_SIGN_POPUP id whose
     * value omits home, so it does not match a filter on page_home.
     */
    public static final String CLK_HOME_REG = "clk_home_reg";
    public static final String CLK_HOME_SIGNIN = "clk_home_signin";
    public static final String CLK_HOME_SIGNED = "clk_home_signed";
    public static final String PAGE_SIGN_POPUP = "page_sign_popup";
    public static final String CLK_HOME_INTRO = "clk_home_intro";
    public static final String CLK_HOME_USER_TASK = "clk_home_usertask";
    /**
     * The message popup follows the page-plus-buttons layout: page_message_popup for the popup and
     * the next and now ids for its two buttons.
     */
    public static final String PAGE_MESSAGE_POPUP = "page_message_popup";
    public static final String CLK_MESSAGE_POPUP_NEXT = "clk_message_popup_next";
    public static final String CLK_MESSAGE_POPUP_NOW = "clk_message_popup_now";

    /**
     * clk_home_my here is the same text as CLICK_HOME_TAB_MY, so taps on the my tab and on this
     * entry share one event.
     */
    public static final String CLK_HOME_HOTSPOT = "clk_home_hotspot";
    public static final String CLK_HOME_MY = "clk_home_my";
    public static final String CLK_HOME_MY_INFO = "clk_home_my_info";
    /**
     * These two have home-free counterparts, CLK_MY_FQ_VALUE and CLK_PERSONAL_INFO_MY_TAX_STATE;
     * the values differ, so each screen keeps its own count.
     */
    public static final String CLK_HOME_MY_TAX_STATE = "clk_home_my_tax_state";
    public static final String CLK_HOME_MY_FQ_VALUE = "clk_home_my_fq_value";
    public static final String CLK_HOME_MSG = "clk_home_msg";
    public static final String CLK_HOME_LOGIN_BTN = "clk_home_loginbtn";

    /**
     * These values start with clk_home_ and differ from the later clk_home_fund_ ids only in their
     * last segment; for example clk_home_search here is not clk_home_fund_search
     * (CLK_HOME_FUND_SEARCH).
     */
    public static final String CLK_HOME_SEARCH = "clk_home_search"; //基金页-点击搜索入口按钮
    public static final String CLK_HOME_BANNER_MORE = "clk_home_banner_more"; //基金页-标签-banner图片点击量
    public static final String CLK_HOME_FUND_HOT_FUND = "clk_home_fund_hot_fund";//基金页-标签-热门基金点击量
    public static final String CLK_HOME_FUNDRECO = "clk_home_fundreco";//基金页-标签-基金推荐点击量
    public static final String CLK_HOME_NEWCUST = "clk_home_newcust";//基金页-标签-新手定投点击量
    /**
     * Newcust has three ids: clk_home_newcust itself plus _banner and _fund, which all match a
     * prefix filter on clk_home_newcust.
     */
    public static final String CLK_HOME_NEW_CUST_BANNER = "clk_home_newcust_banner";
    public static final String CLK_HOME_NEW_CUST_FUND = "clk_home_newcust_fund";
    public static final String CLK_HOME_NEWFUND = "clk_home_newfund";
    public static final String CLK_HOME_PSF_FUND = "clk_home_psfund";
    /**
     * The field name ends in ASSEST, but the value is clk_home_fundasset; log data and string
     * searches should use the value.
     */
    public static final String CLK_HOME_FUNDASSEST = "clk_home_fundasset";   //基金页-标签-点击基金资产入口
    /**
     * A template, not a final id: %1$s is replaced by the first argument of String.format, so
     * String.format(CLK_HOME_CARD_ALL, "x1") gives clk_x1_all. Logged without formatting, the
     * literal text clk_%1$s_all is what would be sent, and every card would share it.
     */
    public static final String CLK_HOME_CARD_ALL = "clk_%1$s_all";   //基金页-标签-配置 "更多公司"
    /**
     * Same scheme with _more: an argument of x1 gives clk_x1_more. String.format turns a null
     * argument into the text null, so a missing card id yields clk_null_more rather than an
     * exception.
     */
    public static final String CLK_HOME_CARD_MORE = "clk_%1$s_more"; //基金页-标签-配置 "点击全部"
    /**
     * The _buy variant; x1 gives clk_x1_buy. The argument goes straight into the id, so an
     * argument such as a_b gives clk_a_b_buy, which cannot be split back into card id and action
     * by underscores alone.
     */
    public static final String CLK_HOME_CARD_BUY = "clk_%1$s_buy"; //基金页-标签-配置 "立即购买"
    /**
     * The bare template, identical in text to CLK_HOME_CARD near the end of the class. With no
     * suffix, some arguments reproduce fixed ids: the argument home_fund gives clk_home_fund, the
     * same text as CLK_HOME_FUND.
     */
    public static final String CLK_HOME_CARD_CARD = "clk_%1$s"; //基金页-标签-配置 "卡片点击"
    /**
     * The money-fund pair differs only in the _detailed and _buy endings; the matching page id is
     * PAGE_HOME_MONEYFUND, defined further down.
     */
    public static final String CLK_HOME_MONEYFUND_DETAILED = "clk_home_moneyfund_detailed";//货币型基金推荐-详情
    public static final String CLK_HOME_MONEYFUND_BUY = "clk_home_moneyfund_buy";//货币型基金推荐-购买
    public static final String CLK_HOME_BINDING = "clk_home_binding";//主页绑定银行卡
    /**
     * Same value as CLICK_HOME_TAB_FUND; the four clk_home_fund_ ids after it extend this stem, so
     * a prefix filter on clk_home_fund catches them together with the tab tap.
     */
    public static final String CLK_HOME_FUND = "clk_home_fund";
    public static final String CLK_HOME_FUND_SEARCH = "clk_home_fund_search";
    public static final String CLK_HOME_FUND_FUNCTION = "clk_home_fund_function";
    public static final String CLK_HOME_FUND_FUNDLIST = "clk_home_fund_fundlist";
    public static final String CLK_HOME_FUND_FOCUS = "clk_home_fund_focus";

    //----------我的页---------------
    public static final String PAGE_MY = "page_my";
    /**
     * My-page clicks mostly use the clk_my_ stem, but CLK_HOME_ASSET, CLK_HOME_ASSET_CLOSE, the
     * two intelligent ids and CLK_MAIN_* use other stems, so grouping by prefix does not reproduce
     * this group.
     */
    public static final String CLK_MY_SETUP = "clk_my_setup";
    public static final String CLK_MY_MSG = "clk_my_msg";
    /**
     * Asset hiding exists in two places, clk_my_asset_close and clk_home_asset_close, each paired
     * with an open id, clk_my_asset and clk_home_asset.
     */
    public static final String CLK_MY_ASSET_CLOSE = "clk_my_asset_close";
    public static final String CLK_HOME_ASSET = "clk_home_asset";
    public static final String CLK_HOME_ASSET_CLOSE = "clk_home_asset_close";
    public static final String CLK_INTELLIGENT_SELL = "clk_intelligent_sell";
    public static final String CLK_INTELLIGENT_CHARGE = "clk_intelligent_charge";
    public static final String CLK_MY_ASSET = "clk_my_asset";
    public static final String CLK_HOME_ASSET_WALLET = "clk_home_asset_wallet";
    public static final String CLK_HOME_ASSET_FUND = "clk_home_asset_fund";
    /**
     * These two use a main_ stem instead of my_ or home_, so they fall outside both of those
     * prefix groups.
     */
    public static final String CLK_MAIN_FUND_KONG = "clk_main_fund_kong";
    public static final String CLK_MAIN_MY_BANNER = "clk_main_my_banner";
    public static final String CLK_MY_HELP = "clk_my_help";
    /**
     * clk_my_family is a prefix of clk_my_family_finance, so a prefix match on the first also
     * counts the second.
     */
    public static final String CLK_MY_FAMILY = "clk_my_family";
    public static final String CLK_MY_FAMILY_FINANCE = "clk_my_family_finance";
    public static final String CLK_MY_INFO = "clk_my_info";
    public static final String CLK_MY_ACTIVITY = "clk_my_activity";
    public static final String CLK_MY_BANK = "clk_my_bank";
    public static final String CLK_MY_EVAL_FB = "clk_my_eval_fb";
    public static final String CLK_MY_FQ_VALUE = "clk_my_fq_value";
    public static final String CLK_MY_NAME = "clk_my_name";
    public static final String CLK_MY_PHOTO = "clk_my_photo";
    public static final String CLK_MY_WELFARE = "clk_my_welfare";
    //消息中心
    public static final String PAGE_MSG_ACTIVITY = "page_ms_activity";
    /**
     * Message-centre page values use page_ms_ where the field names say MSG; for example
     * PAGE_MSG_SYSTEMMINIF holds page_ms_systeminf.
     */
    public static final String PAGE_MSG_INTERACT = "page_ms_interaction";
    public static final String PAGE_MSG_SYSTEMMINIF = "page_ms_systeminf";
    public static final String PAGE_MSG_TRANS = "page_ms_transaction";
    /**
     * The key named after this click is CLK_MS_ACTIVITY_EXKEY, whose value msid appears nowhere
     * else in the class.
     */
    public static final String CLK_MS_ACTIVITY = "clk_ms_activity";
    public static final String CLK_MS_ACTIVITY_EXKEY = "msid";
    public static final String PAGE_LOGIN = "page_login";
    /**
     * CLK_LOGIN_LOGIN and CLICK_LOGIN share clk_login_login, and CLK_LOGIN_REG and
     * CLICK_LOGIN_REGISTER share clk_login_reg, so either name may be used for those taps.
     */
    public static final String CLK_LOGIN_LOGIN = "clk_login_login";
    public static final String CLK_LOGIN_REG = "clk_login_reg";
    /**
     * Unlike the login and register pairs, the two forgot-password fields differ: this one is
     * clk_login_forgetpwd and CLICK_LOGIN_FORGETPSW is clk_login_forget_pwd, so each name sends
     * the tap to a different event.
     */
    public static final String CLK_LOGIN_FORGETPSW = "clk_login_forgetpwd";
    public static final String CLICK_LOGIN = "clk_login_login";
    public static final String CLICK_LOGIN_ALIPAY = "clk_login_alipay_login";
    public static final String CLICK_LOGIN_FORGETPSW = "clk_login_forget_pwd";
    public static final String CLICK_LOGIN_REGISTER = "clk_login_reg";
    /**
     * PAGE_REG and PAGE_REGISTER both hold page_reg. PAGE_REGISTER_DIALOG holds page_reg_push,
     * while PAGE_REG_PUSH holds page_reg_picpopup, so the two push-named fields point at different
     * popups.
     */
    public static final String PAGE_REG = "page_reg";
    public static final String PAGE_REGISTER = "page_reg";
    public static final String PAGE_REGISTER_DIALOG = "page_reg_push";
    /**
     * CLICK_REGISTER_AGREEMENT equals CLK_REG_PROT (clk_reg_prot), and CLICK_REGISTER_GETSMSCODE
     * equals CLK_REG_GETCODE (clk_reg_getcode).
     */
    public static final String CLICK_REGISTER_AGREEMENT = "clk_reg_prot";
    public static final String CLICK_REGISTER_DIALOG_CANCLE = "clk_reg_push_cancel";
    public static final String CLICK_REGISTER_DIALOG_START = "clk_reg_push_start";
    public static final String CLICK_REGISTER_GETSMSCODE = "clk_reg_getcode";
    public static final String CLK_REG_PROT = "clk_reg_prot";
    public static final String CLK_REG_GETCODE = "clk_reg_getcode";
    /**
     * Registration has a picture popup at three steps, reg, reg_sms and reg_setpwd; each has page,
     * cancel and refresh ids whose values differ only in that step segment.
     */
    public static final String PAGE_REG_PUSH = "page_reg_picpopup";
    public static final String CLK_REG_PICPOP_CANCLE = "clk_reg_picpopup_cancel";
    public static final String CLK_REG_PICPOP_REFRESH = "clk_reg_picpopup_refresh";
    public static final String CLK_REG_LOGIN = "clk_reg_login";
    public static final String PAGE_REG_SMS = "page_reg_sms";
    public static final String CLK_REG_SMS_RESEND = "clk_reg_sms_resend";
    public static final String PAGE_REG_SMS_PICPOP = "page_reg_sms_picpopup";
    public static final String PAGE_REG_SMS_PICPOP_CANLE = "clk_reg_sms_picpopup_cancel";
    public static final String PAGE_REG_SMS_PICPOP_REFRESH = "clk_reg_sms_picpopup_refresh";
    public static final String PAGE_REG_PSW = "page_reg_setpwd";
    public static final String CLK_REG_PSW_OK = "clk_reg_setpwd_ok";
    public static final String PAGE_REG_PSW_PICPOP = "page_reg_setpwd_picpopup";
    public static final String CLK_REG_PSW_PICPOP_CANCLE = "clk_reg_setpwd_picpopup_cancel";
    public static final String CLK_REG_PSW_PICPOP_REFRESH = "clk_reg_setpwd_picpopup_refresh";
    /**
     * The smslose page has two buttons, later and resend, on the same reg_setpwd_smslose stem.
     */
    public static final String PAGE_REG_PSW_SMSLOSE = "page_reg_setpwd_smslose";
    public static final String CLK_REG_PSW_SMSLOSE_LATER = "clk_reg_setpwd_smslose_later";
    public static final String CLK_REG_PSW_SMSLOSE_RESEND = "clk_reg_setpwd_smslose_resend";
    /**
     * The success push after registration has auth and close buttons paired by stem with its page
     * id.
     */
    public static final String PAGE_REG_SUCC_PUSH = "page_reg_succ_push";
    public static final String CLK_REG_SUCC_PUSH_AUTH = "clk_reg_succ_push_auth";
    public static final String CLK_REG_SUCC_PUSH_CLOSE = "clk_reg_succ_push_close";
    /**
     * The forgot-password ids cover phone entry, its picture popup, the sms step, setpwd and a
     * setpwd popup, each with its own page_forgetpwd_ value; the step segment is what tells the
     * screens apart.
     */
    public static final String PAGE_FORGETPWD_PHONE = "page_forgetpwd_phone";
    public static final String CLK_FORGETPWD_PHONE_NEXT = "clk_forgetpwd_phone_next";
    public static final String PAGE_FORGETPWD_PHONE_PICPOPUP = "page_forgetpwd_phone_picpopup";
    public static final String CLK_FORGETPWD_PHONE_PICPOPUP_CANCLE = "clk_forgetpwd_phone_picpopup_cancle";
    public static final String CLK_FORGETPWD_PHONE_PICPOPUP_REFRESH = "clk_forgetpwd_phone_picpopup_refresh";
    public static final String PAGE_FORGETPWD_PHONE_SMS = "page_forgetpwd_phone_sms";
    public static final String CLK_FORGETPWD_PHONE_SMS_RESEND = "clk_forgetpwd_phone_sms_resend";
    public static final String CLK_LOGIN_ALIPAY = "clk_login_alipay";
    public static final String PAGE_FORGETPWD_SETPWD = "page_forgetpwd_setpwd";
    public static final String PAGE_FORGETPWD_SETPWD_POPUP = "page_forgetpwd_setpwd_popup";
    public static final String CLK_FORGETPWD_SETPWD_POPUP_LOGIN = "clk_forgetpwd_setpwd_popup_login";
    public static final String CLK_FORGETPWD_SETPWD_OK = "clk_forgetpwd_setpwd_ok";
    /**
     * The value ends in trade_records, while the holding-level ids below use traderecords with no
     * underscore, so the two are matched as different stems.
     */
    public static final String CLK_MY_TRADE_RECORDS = "clk_my_trade_records";
    //with key:fundcode
    public static final String CLK_HOLD_FUND_TRADERECORDS = "clk_hold_fund_traderecords";
    /**
     * Pairs by stem with the click above. EXTRADATA_KEY_FUNDID holds fundid, not fundcode, so data
     * attached with it lands under a different field from data keyed by EXTRAKEY_FUND_CODE.
     */
    public static final String PAGE_HOLD_FUND_TRADERECORDS = "page_hold_fund_traderecords";
    public static final String EXTRADATA_KEY_FUNDID = "fundid";
    public static final String CLK_HOLD_FUND_COMP = "clk_hold_fund_comp";
    /**
     * Despite FUNDCODE in the name, this key's value is fundid, the same as EXTRADATA_KEY_FUNDID.
     */
    public static final String CLK_HOLD_FUND_COMP_FUNDCODE_KEY = "fundid";
    public static final String CLK_HOLD_FUND_DELT_COMP = "clk_hold_fund_delt_comp";
    public static final String CLK_HOLD_FUND_NEW_COMP = "clk_hold_fund_new_comp";
    /**
     * The detail screen of a holding has buy, sale, fundname and pricealert ids on the
     * clk_hold_fund_detl_ stem.
     */
    public static final String CLK_HOLD_FUND_DETL_BUY = "clk_hold_fund_detl_buy";
    public static final String CLK_HOLD_FUND_DETL_SALE = "clk_hold_fund_detl_sale";
    public static final String CLK_HOLD_FUND_DETL_FUNDNAME = "clk_hold_fund_detl_fundname";
    public static final String CLK_HOLD_FUND_DETL_PRICEALERT = "clk_hold_fund_detl_pricealert";

    /**
     * The value is page_traderecords_details; the recall click pairs with it by stem.
     */
    public static final String PAGE_TRADERECORDES_DETAIL = "page_traderecords_details";
    public static final String CLK_TRADERECORDES_DETAIL_RECALL = "clk_traderecords_details_recall";

    //基金详情
    public static final String CLICK_FUNDDETAIL_BUY = "clk_fund_detl_buy";
    /**
     * Fund-detail clicks keep the clk_fund_detl_ stem. CLK_FUND_DETL_PRICEALERT is the one whose
     * value does not echo its name (clk_fund_detl_caution), and CLK_H5_CUSTOMER_CONTACT_SERVICE
     * near the end also sits on this stem as clk_fund_detl_service.
     */
    public static final String CLICK_FUNDDETAIL_FOCUS = "clk_fund_detl_focus";
    public static final String CLK_FUND_DETL_ADD = "clk_fund_detl_add";
    public static final String CLK_FUND_DETL_INVEST = "clk_fund_detl_invest";
    public static final String CLK_FUND_DETL_PRICEALERT = "clk_fund_detl_caution";
    public static final String CLK_FUND_DETL_SHARE = "clk_fund_detl_share";
    /**
     * The mismatch-test ids come in three stages; the no values of the first two stages start with
     * clk__ (two underscores), while the yes and buy values start with clk_, so copy the exact
     * text when logging or querying.
     */
    public static final String CLK_FUNDDETAILS_MISMATCH_TEST = "clk_fund_details_mismatch_test_yes";
    public static final String CLK_FUNDDETAILS_MISMATCH_TEST_NO = "clk__fund_details_mismatch_test_no";
    public static final String CLK_MISMATCH_TEST1_NO = "clk__fund_details_mismatch_test1_no";
    public static final String CLK_MISMATCH_TEST1_YES = "clk_fund_details_mismatch_test1_yes";
    public static final String CLK_MISMATCH_TEST2_BUY = "clk_fund_details_mismatch_test2_buy";
    public static final String CLK_MISMATCH_TEST2_YES = "clk_fund_details_mismatch_test2_yes";
    /**
     * The buy-mismatch popup has agree and cancel ids paired by stem with its page id.
     */
    public static final String PAGE_FUND_BUY_MISMATCH_POPUP = "page_fund_buy_mismatch_popup";
    public static final String CLK_FUND_BUY_MISMATCH_POPUP_AGREE = "clk_fund_buy_mismatch_popup_agree";
    public static final String CLK_FUND_BUY_MISMATCH_POPUP_CANCEL = "clk_fund_buy_mismatch_popup_cancel";
    /**
     * Same page, late and upload layout as the home auth popups, but under the fund_ stem, so home
     * and fund versions are separate events.
     */
    public static final String PAGE_FUND_AUTH_POPUP = "page_fund_auth_popup";
    public static final String CLK_FUND_AUTH_POPUP_LATE = "clk_fund_auth_popup_late";
    public static final String CLK_FUND_AUTH_POPUP_UPLOAD = "clk_fund_auth_popup_upload";
    public static final String PAGE_FUND_AUTH_UNCHECK_POPUP = "page_fund_auth_uncheck_popup";
    public static final String CLK_FUND_AUTH_UNCHECK_LATE = "clk_fund_auth_uncheck_late";
    public static final String CLK_FUND_AUTH_UNCHECK_UPLOAD = "clk_fund_auth_uncheck_upload";

    public static final String CLK_FUND_LOGIN = "clk_fund_login"; //基金登录
    public static final String CLK_FUND_MINE = "clk_fund_mine";
    public static final String CLK_FUND_SEARCH = "clk_fund_search";
    /**
     * The reward value reads clk_auto_invest_result_reward and so shares the clk_auto_invest_
     * stem; it does not share the clk_fund_auto_invest_ stem of the two ids above it.
     */
    public static final String CLK_FUND_AUTO_INVEST_ADD = "clk_fund_auto_invest_add";
    public static final String CLK_FUND_AUTO_INVEST_AREA = "clk_fund_auto_invest_area";
    public static final String CLK_AUTO_RESULT_REWARD = "clk_auto_invest_result_reward";
    public static final String CLK_FUND_VALUE = "clk_fund_value";
    public static final String CLK_FUND_ALL = "clk_fund_all";
    public static final String CLK_FUND_ADDMINE = "clk_fund_addmine";

    //猜你喜欢
    public static final String CLK_MAYLIKE_LOGIN = "clk_maylike_login";
    /**
     * CLK_MAYLIKE_SEARCH_ADD reads clk_maylike_main_search_add; a prefix match on
     * clk_maylike_main_add does not include it, because main_search_add does not start with
     * main_add.
     */
    public static final String CLK_MAYLIKE_MAIN_ADD = "clk_maylike_main_add";
    public static final String CLK_MAYLIKE_NEW_TEST = "clk_maylike_new_test";
    public static final String CLK_MAYLIKE_SEARCH_ADD = "clk_maylike_main_search_add";

    /**
     * The one- and two-letter suffixes y, s, hk, d, ty, m and hy are used as they stand; all but
     * hk reappear as suffixes of the clk_ryb_achieve_valuelist_ ids near the end.
     */
    public static final String CLK_FUND_LIST_ALL = "clk_fund_list_all";
    /**
     * clk_fund_list_all is a prefix of clk_fund_list_all_collect, so a prefix match on the first
     * counts both.
     */
    public static final String CLK_FUND_LIST_ALL_COLLECT = "clk_fund_list_all_collect";
    public static final String CLK_FUND_LIST_Y = "clk_fund_list_y";
    public static final String CLK_FUND_LIST_S = "clk_fund_list_s";
    public static final String CLK_FUND_LIST_HK = "clk_fund_list_hk";
    public static final String CLK_FUND_LIST_D = "clk_fund_list_d";
    public static final String CLK_FUND_LIST_TY = "clk_fund_list_ty";
    public static final String CLK_FUND_LIST_M = "clk_fund_list_m";
    public static final String CLK_FUND_LIST_HY = "clk_fund_list_hy";
    /**
     * The named fund types sit beside the letter ones; clk_fund_list_stock and
     * clk_fund_list_pstock differ only by the p, so a substring match on stock counts both.
     */
    public static final String CLK_FUND_LIST_STOCK = "clk_fund_list_stock";  //股票型-点击
    public static final String CLK_FUND_LIST_INDEX = "clk_fund_list_index"; // 指数型点击
    public static final String CLK_FUND_LIST_MONEY = "clk_fund_list_money";   //货币型点击
    public static final String CLK_FUND_LIST_DEBT = "clk_fund_list_debt";  //债卷型点击
    public static final String CLK_FUND_LIST_PSTOCK = "clk_fund_list_pstock"; // 偏股型点击
    public static final String CLK_FUND_LIST_PDEBT = "clk_fund_list_pdebt";   //偏债型点击
    public static final String CLK_FUND_LIST_INFO = "clk_fund_list_info";

    //开户
    public static final String PAGE_PERSONAL_INFO = "page_personal_info";//个人信息页
    /**
     * Personal-info clicks start clk_personal_info_, but the add and edit popup ids further on
     * start click_personal_info_, a different prefix, so a clk_ filter misses them.
     */
    public static final String CLK_PERSONAL_INFO_VERTIFICATION = "clk_personal_info_vertification";//个人信息实名按钮
    public static final String CLK_PERSONAL_INFO_RISK_EVAL = "clk_personal_info_risk_eval";//个人信息去测评
    public static final String CLK_PERSONAL_INFO_BIND_PHONE = "clk_personal_info_bind_phone";
    public static final String CLK_PERSONAL_INFO_INVESTOR_EXPLAIN = "clk_personal_info_investor_explain";
    public static final String CLK_PERSONAL_INFO_LOGOUT = "clk_personal_info_logout";
    public static final String CLK_PERSONAL_INFO_MY_INFO = "clk_personal_info_my_info";
    public static final String CLK_PERSONAL_INFO_MY_TAX_STATE = "clk_personal_info_my_tax_state";
    public static final String CLK_PERSONAL_INFO_NICKNAME = "clk_personal_info_nickname";
    public static final String CLK_PERSONNAL_INFO_ADD_POPUP = "click_personal_info_add_popup";
    public static final String CLK_PERSONNAL_INFO_EDIT_POPUP = "click_personal_info_edit_popup";
    /**
     * Pages info2 and info4 each have one next button sharing their stem.
     */
    public static final String PAGE_PERSONAL_INFO2 = "page_personal_info2";
    public static final String CLK_PERSONAL_INFO2_NEXT = "clk_personal_info2_next";
    public static final String PAGE_PERSONAL_INFO4 = "page_personal_info4";
    public static final String CLK_PERSONAL_INFO4_NEXT = "clk_personal_info4_next";

    //二要素认证
    public static final String PAGE_2_AUTH_BANK = "page_2_auth_bank";
    /**
     * The two-factor bank step has a page id, next and photo clicks, a push with cancel and
     * confirm, and an alert; the 4_auth group below repeats this layout with 4 in place of 2, so
     * the two flows can be compared id for id.
     */
    public static final String CLK_2_AUTH_BANK_NEXT = "clk_2_auth_bank_next";
    public static final String CLK_2_AUTH_BANK_PHOTO = "clk_2_auth_bank_photo";
    public static final String PAGE_2_AUTH_BANK_PUSH = "page_2_auth_bank_push";
    public static final String CLK_2_AUTH_BANK_PUSH_CANCEL = "clk_2_auth_bank_push_cancel";
    public static final String CLK_2_AUTH_BANK_PUSH_CONFIRM = "clk_2_auth_bank_push_confirm";
    public static final String PAGE_2_AUTH_ALERT = "page_2_auth_alert";
    public static final String PAGE_2_AUTH_ALERT_CANCEL = "page_2_auth_alert_cancel";
    public static final String PAGE_2_AUTH_ALERT_CONFIRM = "page_2_auth_alert_confirm";
    //四要素认证
    public static final String PAGE_4_AUTH_NAME = "page_4_auth_name";
    /**
     * Four-factor adds name and id steps ahead of the bank step, each a page id plus a next click.
     */
    public static final String CLK_4_AUTH_NAME_NEXT = "clk_4_auth_name_next";
    public static final String PAGE_4_AUTH_ID = "page_4_auth_id";
    public static final String CLK_4_AUTH_ID_NEXT = "clk_4_auth_id_next";
    public static final String PAGE_4_AUTH_BANK = "page_4_auth_bank";
    public static final String CLK_4_AUTH_BANK_NEXT = "clk_4_auth_bank_next";
    public static final String CLK_4_AUTH_BANK_PHOTO = "clk_4_auth_bank_photo";
    public static final String PAGE_4_AUTH_BANK_PUSH = "page_4_auth_bank_push";
    public static final String CLK_4_AUTH_BANK_PUSH_CANCEL = "clk_4_auth_bank_push_cancel";
    public static final String CLK_4_AUTH_BANK_PUSH_CONFIRM = "clk_4_auth_bank_push_confirm";
    public static final String PAGE_4_AUTH_ALERT = "page_4_auth_alert";
    public static final String PAGE_4_AUTH_ALERT_CANCEL = "page_4_auth_alert_cancel";
    public static final String PAGE_4_AUTH_ALERT_CONFIRM = "page_4_auth_alert_confirm";

    /**
     * CLK_AUTH_BANK_ITAPE's value has a capital I (clk_auth_bank_Itape), and matching is
     * case-sensitive.
     */
    public static final String PAGE_AUTH_BANK = "page_auth_bank";
    public static final String CLK_AUTH_BANK_EXPLAIN = "clk_auth_bank_explain";
    public static final String CLK_AUTH_BANK_ITAPE = "clk_auth_bank_Itape";
    public static final String CLK_AUTH_BANK_NEXT = "clk_auth_bank_next";
    public static final String CLK_AUTH_BANK_PHOTO = "clk_auth_bank_photo";
    /**
     * CLK_AUTH_BANK_SMS_CANCLE holds clk_auth_bank_sms_cancel, spelled cancel in the value.
     */
    public static final String PAGE_AUTH_BANK_SMS = "page_auth_bank_sms";
    public static final String CLK_AUTH_BANK_SMS_CANCLE = "clk_auth_bank_sms_cancel";
    public static final String CLK_AUTH_BANK_SMS_NEXT = "clk_auth_bank_sms_next";
    public static final String PAGE_AUTH_BUY_POPUP = "page_auth_buy_popup";
    public static final String CLK_AUTH_BUY_POPUP_BIND = "clk_auth_buy_popup_bind";
    public static final String CLK_AUTH_BUY_POPUP_CLOSE = "clk_auth_buy_popup_close";
    /**
     * The two registration popups, no and novice, are separate pages; only the novice one has a
     * check button besides bind.
     */
    public static final String PAGE_AUTH_REG_POPUP_NO = "page_auth_reg_popup_no";
    public static final String CLK_AUTH_REG_POPUP_BIND = "clk_auth_reg_popup_bind";
    public static final String PAGE_AUTH_REG_POPUP_NOVICE = "page_auth_reg_popup_novice";
    public static final String CLK_AUTH_REG_POPUP_NOVICE_BIND = "clk_auth_reg_popup_novice_bind";
    public static final String CLK_AUTH_REG_POPUP_NOVICE_CHECK = "clk_auth_reg_popup_novice_check";
    /**
     * The expired-date page offers late and upload, matching the button pair of the auth popups
     * above.
     */
    public static final String PAGE_AUTH_INDATE_PAST = "page_auth_indate_past";
    public static final String CLK_AUTH_INDATE_LATE = "clk_auth_indate_late";
    public static final String CLK_AUTH_INDATE_UPLOAD = "clk_auth_indate_upload";
    /**
     * Personal-tax id-card ids carry emblem, face and submit under clk_auth_personal_idcard_; the
     * clk_auth_idcard_ group below has the same three endings and is a separate set of events.
     */
    public static final String PAGE_AUTH_PERSONAL_TAX = "page_auth_personal_tax";
    public static final String CLK_AUTH_PERSONAL_TAX = "clk_auth_personal_tax";
    public static final String CLK_AUTH_PERSONAL_IDCARD_EMBLEM = "clk_auth_personal_idcard_emblem";
    public static final String CLK_AUTH_PERSONAL_IDCARD_FACE = "clk_auth_personal_idcard_face";
    public static final String CLK_AUTH_PERSONAL_IDCARD_SUBMIT = "clk_auth_personal_idcard_submit";

    /**
     * Setting the trade password has a page and a finish page, with next and finish clicks;
     * CLK_AUTH_SETPWD_FINISH further down uses setpwd, not settradepwd, and is a different event.
     */
    public static final String PAGE_AUTH_SETTRADEPWD = "page_auth_settradepwd";
    public static final String PAGE_AUTH_SETTRADEPWD_FINISH = "page_auth_settradepwd_finish";
    public static final String CLK_AUTH_SETTRADEPWD_NEXT = "clk_auth_settradepwd_next";
    public static final String CLK_AUTH_SETTRADEPWD_FINISH = "clk_auth_settradepwd_finish";

    /**
     * The upload page offers camera and photo as the two sources, followed by upload and cancel.
     */
    public static final String PAGE_AUTH_IDCARD_UPLOAD = "page_auth_idcard_upload";
    public static final String CLK_AUTH_IDCARD_CAMERA = "clk_auth_idcard_camera";
    public static final String CLK_AUTH_IDCARD_PHOTO = "clk_auth_idcard_photo";
    public static final String CLK_AUTH_IDCARD_UPLOAD = "clk_auth_idcard_upload";
    public static final String CLK_AUTH_IDCARD_CANCEL = "clk_auth_idcard_cancel";
    public static final String CLK_AUTH_IDCARD_EMBLEM = "clk_auth_idcard_emblem";
    public static final String CLK_AUTH_IDCARD_FACE = "clk_auth_idcard_face";
    public static final String CLK_AUTH_IDCARD_SUBMIT = "clk_auth_idcard_submit";
    public static final String CLK_AUTH_SETPWD_FINISH = "clk_auth_setpwd_finish";
    public static final String PAGE_AUTH_SETPWD = "page_auth_setpwd";

    //event，投米哲见
    public static final String CLK_ASSET_MAIN = "clk_asset_main"; //投米哲见--头部点击量

    //event, 余额宝
    public static final String PAGE_YEB_OPEN_CERT = "page_yueb_open_cert";
    /**
     * The field names say YEB, but the values say yueb; the two clicks share the
     * clk_yueb_open_cert stem, so a prefix query on it returns both.
     */
    public static final String CLK_YEB_OPEN_CERT = "clk_yueb_open_cert"; //注册页点击保存
    public static final String CLK_YEB_OPEN_CERT_CLIENT = "clk_yueb_open_cert_client"; //注册页点击保存

    //基金列表──基金净值点击
    public static final String CLK_FUND_LIST_VALUE = "clk_fund_list_value";
    /**
     * clk_fund_list_value is a prefix of clk_fund_list_value_rank, so a prefix match on the first
     * also counts rank taps.
     */
    public static final String CLK_FUND_LIST_VALUE_RANK = "clk_fund_list_value_rank";
    /**
     * These fund_list_value_ values carry neither page_ nor clk_; there are seven base ids here
     * and seven _rf twins below.
     */
    public static final String FUND_LIST_VALUE_ALL = "fund_list_value_all";
    public static final String FUND_LIST_VALUE_HK = "fund_list_value_hk";
    public static final String FUND_LIST_VALUE_STOCK = "fund_list_value_stock";
    public static final String FUND_LIST_VALUE_INDEX = "fund_list_value_index";
    public static final String FUND_LIST_VALUE_DEBT = "fund_list_value_debt";
    public static final String FUND_LIST_VALUE_PSTOCK = "fund_list_value_pstock";
    public static final String FUND_LIST_VALUE_PDEBT = "fund_list_value_pdebt";
    /**
     * The _rf versions follow the base list in the same order: all, hk, stock, index, debt,
     * pstock, pdebt. Adding a category means adding a base id and its _rf twin to keep the two
     * lists paired.
     */
    public static final String FUND_LIST_VALUE_ALL_RF = "fund_list_value_all_rf";
    public static final String FUND_LIST_VALUE_HK_RF = "fund_list_value_hk_rf";
    public static final String FUND_LIST_VALUE_STOCK_RF = "fund_list_value_stock_rf";
    public static final String FUND_LIST_VALUE_INDEX_RF = "fund_list_value_index_rf";
    public static final String FUND_LIST_VALUE_DEBT_RF = "fund_list_value_debt_rf";
    public static final String FUND_LIST_VALUE_PSTOCK_RF = "fund_list_value_pstock_rf";
    public static final String FUND_LIST_VALUE_PDEBT_RF = "fund_list_value_pdebt_rf";

    /**
     * The adid at the end of this value is literal text; the value has no % specifier, so
     * String.format leaves it unchanged.
     */
    public static final String CLK_AUTOINVESTMENTARRANGEMENT_ADID = "clk_autoinvestmentarrangement_adid";

    public static final String CLK_OUT_ACCOUNT_LIST_NOT = "clk_out_account_list_not";

    //-------------基金-----赎回-----------
    public static final String CLK_FUND_SELL_SELL = "clk_fund_sell_sell"; //点击转出按钮
    /**
     * The portion buttons encode fractions in the value: _all, _1_2, _1_3 and _1_4. The same four
     * endings reappear on clk_condition_till_sell_, so the two sell screens use parallel ids.
     */
    public static final String CLK_FUND_SELL_WALLET_CHANGE = "clk_fund_sell_wallet_change"; //点击选择钱包
    public static final String CLK_FUND_SELL_ALL = "clk_fund_sell_all"; //点击全部资金
    public static final String CLK_FUND_SELL_1_2 = "clk_fund_sell_1_2"; //点击一半资金
    public static final String CLK_FUND_SELL_1_3 = "clk_fund_sell_1_3"; //点击三分之一资金
    public static final String CLK_FUND_SELL_1_4 = "clk_fund_sell_1_4"; //点击四分之一资金
    public static final String CLK_FUND_SELL_RULE = "clk_fund_sell_rule"; //点击赎回规则
    public static final String CLK_FUND_SELL_ADJUST = "clk_fund_sell_adjust";
    public static final String CLK_FUND_SELL_CHANGE = "clk_fund_sell_change";
    /**
     * Shares an inline label with CLK_FUND_SELL_SELL but holds a different value,
     * clk_fund_sell_ok, so the two taps count separately.
     */
    public static final String CLK_FUND_SELL_OK = "clk_fund_sell_ok"; //点击转出按钮
    public static final String CLK_FUND_SELL_POPUP_TRADEPWD_FOGET = "clk_fund_sell_popup_tradepwd_foget"; //点击忘记交易密码按钮
    public static final String CLK_FUND_SELL_ADJUST_CHANGE = "clk_fund_sell_adjust_change"; //点击切换基金

    /**
     * Three sell-side pages: the sell screen itself, the fund list reached through adjust, and the
     * trade-password popup.
     */
    public static final String PAGE_FUND_SELL = "page_fund_sell"; //访问量
    public static final String PAGE_FUND_SELL_ADJUST_FUNDLIST = "page_fund_sell_adjust_fundlist"; //访问量
    public static final String PAGE_FUND_SELL_POPUP_TRADEPWD = "page_fund_sell_popup_tradepwd"; //交易密码输入框

    //调仓
    public static final String PAGE_ADJUST = "page_adjust";
    /**
     * The adjust flow has pages for the start, sell, security password and success screens, with
     * clicks on the same clk_adjust_ stem.
     */
    public static final String PAGE_ADJUST_SELL = "page_adjust_sell";
    public static final String PAGE_ADJUST_SECURITY_PWD = "page_adjust_security_pwd";
    public static final String PAGE_ADJUST_SUCC = "page_adjust_succ";
    public static final String CLK_ADJUST_ALL = "clk_adjust_all";
    public static final String CLK_ADJUST_CHANGE = "clk_adjust_change";
    public static final String CLK_ADJUST_NEXT = "clk_adjust_next";
    public static final String CLK_ADJUST_RULES = "clk_adjust_rules";
    public static final String CLK_ADJUST_SECURITY_PWD_OK = "clk_adjust_security_pwd_ok";
    public static final String CLK_ADJUST_SUCC_OK = "clk_adjust_succ_ok";
    /**
     * The choose ids pair adjust and sell with a rules link each; CLK_CHOOSE_EXTRA_KEY_FUNDCODE
     * supplies fundcode as the key for them.
     */
    public static final String CLK_CHOOSE_ADJUST = "clk_choose_adjust";
    public static final String CLK_CHOOSE_ADJUST_RULES = "clk_choose_adjust_rules";
    public static final String CLK_CHOOSE_SELL = "clk_choose_sell";
    public static final String CLK_CHOOSE_SELL_RULES = "clk_choose_sell_rules";
    public static final String CLK_CHOOSE_EXTRA_KEY_FUNDCODE = "fundcode";

    /**
     * PAGE_FUNDDETAIL (page_fund_detl) pairs by name with FUND_DETAIL_KEY (fundcode); PAGE_FUND
     * and CLK_FUND_FUND use the shorter fund stem.
     */
    public static final String PAGE_FUNDDETAIL = "page_fund_detl";
    public static final String FUND_DETAIL_KEY = "fundcode";
    public static final String PAGE_FUND = "page_fund";
    public static final String CLK_FUND_FUND = "clk_fund_fund";

    /**
     * Account-security ids come in two families, clk_account_security_ here and clk_security_ in
     * the settings group further down; binding a phone, for instance, has both
     * clk_account_security_bind_phone and clk_security_bindphone.
     */
    public static final String PAGE_ACCOUNT_SECURITY = "page_account_security";
    public static final String CLK_ACCOUNT_SECURITY_BIND_PHONE = "clk_account_security_bind_phone";//绑定手机号
    public static final String CLK_ACCOUNT_SECURITY_LOGIN_PWD = "clk_account_security_login_pwd";//修改登录密码
    public static final String CLK_ACCOUNT_SECURITY_TRADE_PWD = "clk_account_security_trade_pwd"; //修改交易密码
    public static final String CLK_ACCOUNT_SECURITY_VERTIFICATION = "clk_account_security_vertification";
    public static final String CLK_SET_ACCOUNT_SECURITY = "clk_set_account_security";

    /**
     * The feedback-or-evaluate popup has fb, eval and close buttons; CLK_SET_EVAL_FB opens the
     * same choice from settings under a clk_set_ value.
     */
    public static final String PAGE_EVAL_FB_POPUP = "page_eval_fb_popup";
    public static final String CLK_EVAL_FB_POPUP_FB = "clk_eval_fb_popup_fb";
    public static final String CLK_EVAL_FB_POPUP_EVAL = "clk_eval_fb_popup_eval";
    public static final String CLK_EVAL_FB_POPUP_CLOSE = "clk_eval_fb_popup_close";
    public static final String CLK_SET_EVAL_FB = "clk_set_eval_fb";

    /**
     * Upgrade and update are separate flows: page_upgrade has next and now buttons, while
     * page_update has only now.
     */
    public static final String PAGE_UPGRADE = "page_upgrade";
    public static final String CLK_UPGRADE_NEXT = "clk_upgrade_next";
    public static final String CLK_UPGRADE_NOW = "clk_upgrade_now";
    public static final String PAGE_UPDATE = "page_update";
    public static final String CLK_UPDATE_NOW = "clk_update_now";

    /**
     * Risk ids split into pages (tip, popup, notice, expire popup, mismatch, high mismatch,
     * regain) and their buttons; each popup's buttons share its stem, e.g.
     * clk_risk_regain_popup_suspend and _again with page_risk_regain_popup.
     */
    public static final String PAGE_RISK_TIP = "page_risk_tip";
    public static final String CLK_RISK_TEST = "clk_risk_test";
    public static final String CLK_RISK_NEXT = "clk_risk_next";
    public static final String CLK_RISK_NOTICE_REEVAL = "clk_risk_notice_reeval";
    /**
     * clk_my_risk is a prefix of clk_my_risk_eval_label, so a prefix match on the first counts
     * both.
     */
    public static final String CLK_MY_RISK = "clk_my_risk";
    public static final String CLK_MY_RISK_EVAL_LABEL = "clk_my_risk_eval_label";
    public static final String CLK_RISK_EXPIRE_NOW = "clk_risk_expire_now";
    public static final String CLK_RISK_EXPIRE_NEXT = "clk_risk_expire_next";
    public static final String CLK_RISK_RESULT_NOW = "clk_risk_result_now";
    public static final String CLK_RISK_MISMATCH_POPUP_AGAIN = "clk_risk_mismatch_popup_again";
    public static final String CLK_RISK_MISMATCH_POPUP_WAIVE = "clk_risk_mismatch_popup_waive";
    public static final String CLK_RISK_REGAIN_POPUP_SUSPEND = "clk_risk_regain_popup_suspend";
    public static final String CLK_RISK_REGAIN_POPUP_AGAIN = "clk_risk_regain_popup_again";
    /**
     * The high-mismatch popup offers continue and again, while the plain mismatch popup offers
     * again and waive.
     */
    public static final String CLK_RISK_HIGH_MISMATCH_POPUP_CONTINUE = "clk_risk_high_mismatch_popup_continue";
    public static final String CLK_RISK_HIGH_MISMATCH_POPUP_AGAIN = "clk_risk_high_mismatch_popup_again";
    public static final String PAGE_RISK_EXPIRE_POPUP = "page_risk_expire_popup";
    public static final String PAGE_RISK_POPUP = "page_risk_popup";
    public static final String PAGE_RISK_NOTICE = "page_risk_notice";
    public static final String PAGE_RISK_MISMATCH_POPUP = "page_risk_mismatch_popup";
    public static final String PAGE_RISK_HIGH_MISMATCH_POPUP = "page_risk_high_mismatch_popup";
    public static final String PAGE_RISK_REGAIN_POPUP = "page_risk_regain_popup";
    
    /**
     * Holding-page clicks on the clk_fund_own_ stem cover records, channels, profit statement,
     * auto invest and its detail, and folding a row.
     */
    public static final String PAGE_FUND_OWN = "page_fund_own"; //访问量
    public static final String CLK_FUND_OWN_TRADE_RECORD_LIST = "clk_fund_own_trade_record_list";
    public static final String CLK_FUND_OWN_CHANNELS_LINK = "clk_fund_own_channels_link";
    public static final String CLK_FUND_OWN_PROFIT_STATEMENT = "clk_fund_own_profit_statement";
    public static final String CLK_FUND_OWN_AUTO_INVEST = "clk_fund_own_auto_invest";
    public static final String CLK_FUND_OWN_DELT_AUTO_INVEST = "clk_fund_own_delt_auto_invest";
    public static final String CLK_FUND_OWN_FOLD_ROW = "clk_fund_own_fold_row";

    /**
     * Settings page view, followed by my-page clicks that use the clk_my_ stem.
     */
    public static final String PAGE_SET = "page_set";
    public static final String CLK_MY_SHARE = "clk_my_share";
    public static final String CLK_MY_REG = "clk_my_reg";
    public static final String CLK_MY_PERSONAL = "clk_my_personal";
    public static final String CLK_MY_MYCOINS = "clk_my_mycoins";
    public static final String CLK_MY_EXP_GOLD = "clk_my_exp_gold";

    // event:智能投米首页编辑按钮
    public static final String CLK_INTELLIGENT_SET = "clk_intelligent_set";
    // event:智能投米编辑确认按钮
    public static final String CLK_INTELLIGENT_SURE = "clk_intelligent_sure";
    // event:智能投米首页下一步按钮
    public static final String CLK_INTELLIGENT_NEXT = "clk_intelligent_next";
    // event:智能投米首页帮助按钮
    public static final String CLK_INTELLIGENT_HELP = "clk_intelligent_help";

    //event 智能投米组合持有
    public static final String PAGE_ZUHE_HOLD = "page_zuhe_hold";
    /**
     * Holding ids for the zuhe product cover records, history, a single fund, client contact and
     * buying more.
     */
    public static final String CLK_ZUHE_HOLD_RECORDS = "clk_zuhe_hold_records";//交易记录
    public static final String CLK_ZUHE_HOLD_HISTORY = "clk_zuhe_hold_history";//定投历史
    public static final String CLK_ZUHE_HOLD_SINGLE = "clk_zuhe_hold_single";//点击单只基金
    public static final String CLK_ZUHE_HOLD_CLIENT = "clk_zuhe_hold_client";//联系智能投米客服
    public static final String CLK_ZUHE_HOLD_BUY_MORE = "clk_zuhe_hold_buy_more";//继续定投智能投米

    //event:分享产品
    public static final String CLICK_SHARE_DETAIL = "click_share_detail";

    // 我的余额宝账户详情 event:查看全部收益明细点击量,事件ID
    public static final String CLK_MYCOINS_DESCRIPTION = "clk_mycoins_description";

    // 收银台event常量
    public static final String PAGE_YUEB_TILL = "page_yueb_till"; //访问量
    /**
     * Password-popup ids on the yueb till: the page itself plus forget and finish buttons.
     */
    public static final String CLK_YUEB_TILL_PWD_PUSH_FORGET_PWD = "clk_yueb_till_pwd_push_forget_pwd"; //点击忘记密码
    public static final String CLK_YUEB_TILL_PWD_PUSH_FINISH = "clk_yueb_till_pwd_push_finish"; //点击重置密码按钮
    public static final String PAGE_YUEB_TILL_PWD_PUSH = "page_yueb_till_pwd_push"; //访问量

    //event:优化后的收银台余额宝
    public static final String PAGE_YUEB_BUY = "page_yueb_buy";//开通/购买余额宝
    /**
     * Each purchase screen has a page id, page_yueb_buy, page_yueb_buy_cfm and page_yueb_buy_succ,
     * and its clicks carry that screen's stem.
     */
    public static final String CLK_YUEB_BUY_BANK = "clk_yueb_buy_bank";//添加银行卡
    public static final String CLK_YUEB_BUY_NOBANK = "clk_yueb_buy_nobank";//没有找到适用的银行卡
    public static final String CLK_YUEB_BUY_EXP_GOLD = "clk_yueb_buy_exp_gold";//体验金选择框
    public static final String CLK_YUEB_BUY_EXP_NEXT = "clk_yueb_buy_exp_next";//下一步
    public static final String PAGE_YUEB_BUY_CFM = "page_yueb_buy_cfm";//确认购买余额宝
    public static final String CLK_YUEB_BUY_CFM_PWD = "clk_yueb_buy_cfm_pwd";//忘记密码
    public static final String CLK_YUEB_BUY_CFM_CONFIRM = "clk_yueb_buy_cfm_confirm"; //确认第三方支付
    public static final String PAGE_YUEB_BUY_SUCC = "page_yueb_buy_succ";//结果页
    public static final String CLK_YUEB_BUY_SUCC_BOTTOM = "clk_yueb_buy_succ_bottom";//结果页-去定投/恢复定投
    //优化基金购买结果页
    public static final String PAGE_PAY_SUCCESS = "page_fund_till_pay_succ";//支付成功页
    /**
     * Value reads clk_fund_till_pay_succ_finish, extending PAGE_PAY_SUCCESS's
     * page_fund_till_pay_succ stem.
     */
    public static final String CLICK_PAY_SUCCESS_FINISH = "clk_fund_till_pay_succ_finish";//支付成功页--完成
    //优化基金购买和基金赎回收银台
    public static final String PAGE_FUNDBUY = "page_fund_till";//支付页
    /**
     * Purchase and redemption tills are built in parallel: fund_till_ values for buying and
     * sale_fund_till_ for redemption. The purchase password popup is page_fund_till_pay_push,
     * while the redemption one is page_sale_fund_till_pwd_push, so the pay and pwd segments
     * differ.
     */
    public static final String PAGE_SALE_FUND_TILL = "page_sale_fund_till";//赎回支付页
    public static final String PAGE_FUNDBUY_PAYDIALOG = "page_fund_till_pay_push";//输入交易密码弹窗
    public static final String PAGE_SALE_FUND_TILL_PWD_PUSH = "page_sale_fund_till_pwd_push";//赎回输入交易密码弹窗
    public static final String PAGE_FUNDBUY_CHOOSE_BANKCARD_DIALOG = "page_fund_till_sel_bank_push";//选择银行卡弹窗
    public static final String CLICK_FUNDBUY_NEXT = "clk_fund_till_next";//下一步
    public static final String CLK_SALE_FUND_TILL_NEXT = "clk_sale_fund_till_next";//赎回下一步
    public static final String PAGE_SALE_FUND_TILL_ORD_SUCC = "page_sale_fund_till_ord_succ";//赎回结果页
    public static final String CLK_SALE_FUND_TILL_ORD_SUCC_FINISH = "clk_sale_fund_till_ord_succ_finish";//赎回结果页---完成
    public static final String CLICK_FUNDBUY_CHANGE = "clk_fund_till_change";//变更金额
    public static final String CLK_SALE_FUND_TILL_CHANGE = "clk_sale_fund_till_change";//赎回变更金额
    public static final String CLICK_FUNDBUY_PAYDIALOG_CONFIRM = "clk_fund_till_pay_push_confirm";//输入交易密码弹窗--确认
    public static final String CLICK_FUNDBUY_PAYDIALOG_FORGETPSW = "clk_fund_till_pay_push_forget_pwd";//输入交易密码弹窗--忘记密码
    public static final String CLK_SALE_FUND_TILL_PWD_PUSH_FORGET_PWD = "clk_sale_fund_till_pwd_push_forget_pwd";//赎回输入交易密码弹窗--忘记密码
    public static final String CLICK_FUNDBUY_CHOOSE_BANKCARD_DIALOG_ADD = "clk_fund_till_sel_bank_push_add";//选择银行卡-追加银行卡
    public static final String CLK_SALE_FUND_TILL_PWD_PUSH_CONFIRM = "clk_sale_fund_till_pwd_push_confirm";//赎回输入交易密码弹窗--确定
    /**
     * Common and quick are the two till options on the redemption side, each a single click id.
     */
    public static final String CLK_SALE_FUND_TILL_COMMON = "clk_sale_fund_till_common";//点击赎回收银台--普通买入
    public static final String CLK_SALE_FUND_TILL_QUICK = "clk_sale_fund_till_quick";//点击赎回收银台-快捷买入

    //基金收银台
    public static final String CLK_FUND_TILL_COUPON = "clk_fund_till_coupon";
    /**
     * Coupon, remit, rules link and wallet change sit directly on the clk_fund_till_ stem, outside
     * the three variants below.
     */
    public static final String CLK_FUND_TILL_REMIT = "clk_fund_till_remit";
    public static final String CLK_FUND_TILL_RULES_LINK = "clk_fund_till_rules_link";
    public static final String CLK_FUND_TILL_WALLET_CHANGE = "clk_fund_till_wallet_change";
    /**
     * Three till variants, common, profit and value, repeat a shared button set (change, date, ok,
     * rule, try); only the variant segment separates them, e.g. clk_fund_till_common_try versus
     * clk_fund_till_profit_try.
     */
    public static final String PAGE_FUND_TILL_COMMON = "page_fund_till_common";
    public static final String PAGE_FUND_TILL_COMMON_NONSUPPORT = "page_fund_till_common_nonsupport";
    public static final String PAGE_FUND_TILL_COMMON_POPUP = "page_fund_till_common_popup";
    public static final String PAGE_FUND_TILL_COMMON_TYPE = "page_fund_till_common_type";
    public static final String CLK_FUND_TILL_COMMON_CARD = "clk_fund_till_common_card";
    public static final String CLK_FUND_TILL_COMMON_CHANGE = "clk_fund_till_common_change";
    public static final String CLK_FUND_TILL_COMMON_DATE = "clk_fund_till_common_date";
    /**
     * Common and value each have a nonsupport page with kown and plan buttons; profit has none.
     */
    public static final String CLK_FUND_TILL_COMMON_NONSUPPORT_KOWN = "clk_fund_till_common_nonsupport_kown";
    public static final String CLK_FUND_TILL_COMMON_NONSUPPORT_PLAN = "clk_fund_till_common_nonsupport_plan";
    public static final String CLK_FUND_TILL_COMMON_OK = "clk_fund_till_common_ok";
    public static final String CLK_FUND_TILL_COMMON_ONE = "clk_fund_till_common_one";
    public static final String CLK_FUND_TILL_COMMON_POPUP_ADD = "clk_fund_till_common_popup_add";
    public static final String CLK_FUND_TILL_COMMON_RULE = "clk_fund_till_common_rule";
    public static final String CLK_FUND_TILL_COMMON_TRY = "clk_fund_till_common_try";
    /**
     * Profit's extra button is revenue, while value's extra is count; card appears under common
     * and profit only.
     */
    public static final String PAGE_FUND_TILL_PROFIT = "page_fund_till_profit";
    public static final String CLK_FUND_TILL_PROFIT_CARD = "clk_fund_till_profit_card";
    public static final String CLK_FUND_TILL_PROFIT_CHANGE = "clk_fund_till_profit_change";
    public static final String CLK_FUND_TILL_PROFIT_DATE = "clk_fund_till_profit_date";
    public static final String CLK_FUND_TILL_PROFIT_OK = "clk_fund_till_profit_ok";
    public static final String CLK_FUND_TILL_PROFIT_REVENUE = "clk_fund_till_profit_revenue";
    public static final String CLK_FUND_TILL_PROFIT_RULE = "clk_fund_till_profit_rule";
    public static final String CLK_FUND_TILL_PROFIT_TRY = "clk_fund_till_profit_try";
    public static final String PAGE_FUND_TILL_VALUE = "page_fund_till_value";
    public static final String PAGE_FUND_TILL_VALUE_NONSUPPORT = "page_fund_till_value_nonsupport";
    public static final String CLK_FUND_TILL_VALUE_CHANGE = "clk_fund_till_value_change";
    public static final String CLK_FUND_TILL_VALUE_COUNT = "clk_fund_till_value_count";
    public static final String CLK_FUND_TILL_VALUE_DATE = "clk_fund_till_value_date";
    public static final String CLK_FUND_TILL_VALUE_NONSUPPORT_KOWN = "clk_fund_till_value_nonsupport_kown";
    public static final String CLK_FUND_TILL_VALUE_NONSUPPORT_PLAN = "clk_fund_till_value_nonsupport_plan";
    public static final String CLK_FUND_TILL_VALUE_OK = "clk_fund_till_value_ok";
    public static final String CLK_FUND_TILL_VALUE_RULE = "clk_fund_till_value_rule";
    public static final String CLK_FUND_TILL_VALUE_TRY = "clk_fund_till_value_try";

    //钱包
    public static final String PAGE_WALLET = "page_wallet";
    /**
     * Wallet ids mix prefixes: the buy and result ids here use click_, while CLK_WALLET_BUY and
     * others further down use clk_, so both prefixes must be included when collecting wallet taps.
     */
    public static final String PAGE_WALLET_ALLASSET = "page_wallet_allasset";
    public static final String PAGE_WALLET_BUY = "page_wallet_buy";
    public static final String CLICK_WALLET_BUY_CARD_CHANGE = "click_wallet_buy_card_change";
    public static final String CLICK_WALLET_BUY_MONEY_CHANGE = "click_wallet_buy_money_change";
    public static final String CLICK_WALLET_BUY_NEXT = "click_wallet_buy_next";
    /**
     * The result page has recommend, share and sure buttons on the click_wallet_buy_result_ stem.
     */
    public static final String PAGE_WALLET_BUY_RESULT = "page_wallet_buy_result";
    public static final String CLICK_WALLET_BUY_RESULT_RECOMMEND = "click_wallet_buy_result_recommend";
    public static final String CLICK_WALLET_BUY_RESULT_SHARE = "click_wallet_buy_result_share";
    public static final String CLICK_WALLET_BUY_RESULT_SURE = "click_wallet_buy_result_sure";
    //持有
    public static final String PAGE_WALLET_HOLD = "page_wallet_hold";
    /**
     * Uses the click_ prefix, unlike the clk_home_ ids at the top of the class.
     */
    public static final String CLICK_HOME_WALLET = "click_home_wallet";

    /**
     * The first value has a double underscore after click, and the others start click_fund_buy_;
     * the popup page itself is PAGE_FUND_BUY_WAY_POPUP, defined later as page_fund_buy_way_popup.
     */
    public static final String CLICK__FUND_BUY_WAY_POPUP_WALLET = "click__fund_buy_way_popup_wallet";
    public static final String CLICK_FUND_BUY_WAY_POPUP_CARD = "click_fund_buy_way_popup_card";
    public static final String CLICK_FUND_BUY_WAY_RECHARGE = "click_fund_buy_way_recharge";
    public static final String CLICK_FUND_BUY_WAY_YUEB_OPEN = "click_fund_buy_way_yueb_open";
    /**
     * Close and open toggle ids for the wallet during fund buying, on the click_fund_buy_wallet_
     * stem.
     */
    public static final String CLICK_FUND_BUY_WALLET_CLOSE = "click_fund_buy_wallet_close";
    public static final String CLICK_FUND_BUY_WALLET_OPEN = "click_fund_buy_wallet_open";

    //我的余额宝
    public static final String CLK_WALLET_BUY = "clk_wallet_buy"; //我的余额宝---买入余额宝
    /**
     * These four use clk_wallet_, not the click_wallet_ prefix of the buy screen above.
     */
    public static final String CLK_WALLET_SELL = "clk_wallet_sell"; //我的余额宝---转出余额宝
    public static final String CLK_WALLET_YUEB_SIGN = "clk_wallet_yueb_sign"; //我的余额宝---每日签到领币
    public static final String CLK_WALLET_ASSET = "clk_wallet_asset"; //我的余额宝---资产明细

    // 收银台
    public static final String CLK_UNBUND_PROMPT_SURE = "clk_unbund_prompt_sure"; //打开设置交易密码
    /**
     * Unbund prompt and password ids; the password page for them is PAGE_UNBUND_PW, defined in the
     * gesture group.
     */
    public static final String CLK_UNBUND_PROMPT_CANCEL = "clk_unbund_prompt_cancel"; //取消
    public static final String CLK_UNBUND_PW_FORGET = "clk_unbund_pw_forget"; //忘记交易密码
    public static final String CLK_UNBUND_PW_SURE = "clk_unbund_pw_sure"; //输入交易密码确定
    /**
     * Buy and sell result screens each have share and arrow ids that differ only in buy or sell; a
     * banner id exists only for buy.
     */
    public static final String CLK_BUY_RESULT_SHARE = "clk_buy_result_share"; //买入成功分享
    public static final String CLK_BUY_RESULT_ARROW = "clk_buy_result_arrow"; //买入成功摇一摇
    public static final String CLK_SELL_RESULT_SHARE = "clk_sell_result_share"; //卖出成功分享
    public static final String CLK_SELL_RESULT_ARROW = "clk_sell_result_arrow"; //卖出成功摇一摇
    public static final String CLK_BUY_RESULT_BANNER = "clk_buy_result_banner"; //买入成功摇首页banner

    //我的卡券
    public static final String PAGE_CARD = "page_card";  //我的卡券
    /**
     * Navigation ids CLK_MY_CLIENT and CLK_MY_CARD use the clk_my_ stem although they belong to
     * the card page group.
     */
    public static final String CLK_CARD_BANNER = "clk_card_banner";  //我的卡券--banner
    public static final String CLK_MY_CLIENT = "clk_my_client";   //我的卡券-导航栏
    public static final String CLK_MY_CARD = "clk_my_card";  //我的卡券-导航栏
    /**
     * Tab taps for redpacket and gold, with history versions of both further down.
     */
    public static final String CLK_CARD_REDPACKET = "clk_card_redpacket";  //我的卡券页-点击红包tab标签
    public static final String CLK_CARD_GOLD = "clk_card_gold";  //我的卡券页-点击黄金tab标签
    public static final String CLK_CARD_HISTORY = "clk_card_history";  //我的卡券页-点击历史
    public static final String CLK_CARD_HELP = "clk_card_help";  //我的卡券页-点击帮助
    /**
     * The detail page has award and now buttons and a popup with ok and cancel, each on the
     * clk_card_detail_ stem.
     */
    public static final String CLK_CARD_DETAIL = "clk_card_detail";  //我的卡券页-优惠券详情
    public static final String CLK_CARD_DETAIL_AWARD = "clk_card_detail_award";  //我的卡券页-卡券详情页--获获得
    public static final String CLK_CARD_DETAIL_NOW = "clk_card_detail_now";  //我的卡券页-卡券详情页--立即购买
    public static final String CLK_CARD_DETAIL_POPUP_OK = "clk_card_detail_popup_ok";  //我的卡券页-卡券详情页--弹框确定
    public static final String CLK_CARD_DETAIL_POPUP_CANCEL = "clk_card_detail_popup_cancel";  //我的卡券页-卡券详情页--弹框取消
    public static final String PAGE_CARD_DETAIL = "page_card_detail";  //我的卡券页-卡券详情页--访问量
    public static final String PAGE_CARD_DETAIL_POPUP = "page_card_detail_popup";  //我的卡券页-卡券详情页--弹出框
    public static final String PAGE_CARD_HELP = "page_card_help";  //我的卡券页-帮助页--
    /**
     * Uses the clk_cash_manage_ stem, outside the clk_card_ family it is listed with.
     */
    public static final String CLK_CASH_MANAGE_BUY_CONFIRM = "clk_cash_manage_buy_confirm";  //现金管理--确认买入
    public static final String CLK_CARD_CASH = "clk_card_cash";  //我的卡券页-点击现金标签
    public static final String CLK_CARD_HISTORY_REDPACKET = "clk_card_history_redpacket";  //我的卡券页-点击历史红包
    public static final String CLK_CARD_HISTORY_GOLD = "clk_card_history_gold";  //我的卡券页-点击历史黄金
    public static final String PAGE_CARD_HISTORY = "page_card_history";  //我的卡券页-历史页

    //定投计划
    public static final String PAGE_PLANFUNDLIST = "page_planfundlist";
    /**
     * The planfundlist clicks are paired with _KEY constants whose value is fundid, the same as
     * EXTRADATA_KEY_FUNDID.
     */
    public static final String CLK_PLANFUNDLIST_PLANFUNDESTIMATE = "clk_planfundlist_planfundestimate";
    public static final String CLK_PLANFUNDLIST_PLANFUNDESTIMATE_KEY = "fundid";
    public static final String CLK_PLANFUNDLIST = "clk_planfundlist";
    public static final String CLK_PLANFUNDLIST_KEY = "fundid";
    /**
     * Both article clicks end in _acid and share the key acid; the more link ends in _more and has
     * no key of its own.
     */
    public static final String CLK_AUTOINVESTMENTPLAN_REARTICAL_MORE = "clk_autoinvestmentplan_rearticle_more";  //定投计划-appid-更多文章
    public static final String CLK_AUTOINVESTMENTPLAN_KEYARTICAL = "clk_autoinvestmentplan_keyarticle_acid";  //定投计划-点击appid对应重点文章
    public static final String CLK_AUTOINVESTMENTPLAN_KEYARTICAL_KEY = "acid";  //定投计划-点击appid对应重点文章
    public static final String CLK_AUTOINVESTMENTPLAN_REARTICAL = "clk_autoinvestmentplan_rearticle_acid";  //定投计划-点击appid对应推荐文章
    public static final String CLK_AUTOINVESTMENTPLAN_REARTICAL_KEY = "acid";  //定投计划-点击appid对应推荐文章
    public static final String CLK_AUTOINVESTMENTPLAN_SATRTBUY = "clk_autoinvestmentplan_startbuy";  //定投计划-立即购买
    /**
     * The fundid at the end of the value is literal text, since there is no % specifier; the
     * paired key is CLK_AUTOINVESTMENTPLAN_REFUND_KEY.
     */
    public static final String CLK_AUTOINVESTMENTPLAN_REFUND = "clk_autoinvestmentplan_refund_fundid";  //定投计划-退款
    public static final String CLK_AUTOINVESTMENTPLAN_REFUND_KEY = "fundid";  //定投计划-退款fundid
    public static final String CLK_AUTOINVESTMENTPLAN_PLANMANAGE = "clk_autoinvestmentplan_planmanagement";  //定投计划-计划管理
    /**
     * Same literal _fundid ending as the refund id, with its own fundid key; the _more variant
     * below has no key.
     */
    public static final String CLK_AUTOINVESTMENTPLAN_SELECTFUND = "clk_autoinvestmentplan_selectfund_fundid";  //定投计划-点击推荐基金
    public static final String CLK_AUTOINVESTMENTPLAN_SELECTFUND_KEY = "fundid";  //定投计划-点击推荐基金fundid
    public static final String CLK_AUTOINVESTMENTPLAN_SELECTFUND_MORE = "clk_autoinvestmentplan_selectfund_more";  //定投计划-推荐基金-更多
    /**
     * The value reads buynow, and SATRTBUY above reads startbuy, so both values must be matched as
     * written.
     */
    public static final String CLK_AUTOINVESTMENTPLAN_BUYMORE = "clk_autoinvestmentplan_buynow";  //定投计划-更多定投购买
    /**
     * Banner value ends in the literal text _adid, with adid as its key.
     */
    public static final String CLK_AUTOINVESTMENTPLAN_BANNER = "clk_autoinvestmentplan_banner_adid";  //定投计划-更多定投-点击banner
    public static final String CLK_AUTOINVESTMENTPLAN_BANNER_KEY = "adid";  //定投计划-更多定投-点击banner-adid
    /**
     * Page views for plan, arrangement and details; the arrangement's adid click is
     * CLK_AUTOINVESTMENTARRANGEMENT_ADID, defined earlier.
     */
    public static final String PAGE_AUTOINVESTMENTPLAN = "page_autoinvestmentplan";  //定投计划-访问量
    public static final String PAGE_AUTOINVESTMENTARRANGEMENT = "page_autoinvestmentarrangement";  //定投安排-访问量
    public static final String PAGE_AUTOINVESTMENTDETAILS = "page_autoinvestmentdetails";  //定投详情-访问量
    /**
     * The terminate and suspend popups each have a page id and a check button; the only varying
     * segment is terminatepopup versus suspendpopup.
     */
    public static final String CLK_AUTOINVESTMENTDETAILS_TERMINATEPOPUP_CHECK = "clk_autoinvestmentdetails_terminatepopup_check";  //定投详情-拟稿弹出-点击查收
    public static final String CLK_AUTOINVESTMENTDETAILS_SUSPENDPOPUP_CHECK = "clk_autoinvestmentdetails_suspendpopup_check";  //定投详情-暂停弹出-点击查收
    public static final String PAGE_AUTOINVESTMENTDETAILS_SUSPENDPOPUP = "page_autoinvestmentdetails_suspendpopup";  //定投详情-暂停弹出-访问量
    public static final String PAGE_AUTOINVESTMENTDETAILS_TERMINATEPOPUP = "page_autoinvestmentdetails_terminatepopup";  //定投详情-拟稿弹出-访问量

    //定投详情
    public static final String PAGE_PROFIT_DETL = "page_profit_detl";
    /**
     * Profit detail clicks cover ask, end, funddetl, modify, regain, rule, share, suspend and
     * trade.
     */
    public static final String CLK_PROFIT_DETL_ASK = "clk_profit_detl_ask";
    public static final String CLK_PROFIT_DETL_END = "clk_profit_detl_end";
    public static final String CLK_PROFIT_DETL_FUNDDETL = "clk_profit_detl_funddetl";
    public static final String CLK_PROFIT_DETL_MODIFY = "clk_profit_detl_modify";
    public static final String CLK_PROFIT_DETL_REGAIN = "clk_profit_detl_regain";
    public static final String CLK_PROFIT_DETL_RULE = "clk_profit_detl_rule";
    public static final String CLK_PROFIT_DETL_SHARE = "clk_profit_detl_share";
    public static final String CLK_PROFIT_DETL_SUSPEND = "clk_profit_detl_suspend";
    public static final String CLK_PROFIT_DETL_TRADE = "clk_profit_detl_trade";
    /**
     * The profit popup has a single know button.
     */
    public static final String PAGE_PROFIT_POPUP = "page_profit_popup";
    public static final String CLK_PROFIT_POPUP_KNOW = "clk_profit_popup_know";
    /**
     * The value_detl ids mirror profit_detl for end, funddetl, regain, suspend and trade; its
     * modify id, CLK_VALUE_DETL_MODIFY, is defined near the end of the class.
     */
    public static final String PAGE_VALUE_DETL = "page_value_detl";
    public static final String CLK_VALUE_DETL_END = "clk_value_detl_end";
    public static final String CLK_VALUE_DETL_FUNDDETL = "clk_value_detl_funddetl";
    public static final String CLK_VALUE_DETL_REGAIN = "clk_value_detl_regain";
    public static final String CLK_VALUE_DETL_SUSPEND = "clk_value_detl_suspend";
    public static final String CLK_VALUE_DETL_TRADE = "clk_value_detl_trade";
    public static final String CLK_SALARY_PLAN_DETL_PUSH_CANCEL = "clk_salary_plan_detl_push_cancel";

    //我的基金主页
    public static final String PAGE_FUND_BUY_WAY_POPUP = "page_fund_buy_way_popup";
    /**
     * Pairs with the money-fund clicks clk_home_moneyfund_detailed and clk_home_moneyfund_buy in
     * the fund-page group.
     */
    public static final String PAGE_HOME_MONEYFUND = "page_home_moneyfund";

    /**
     * The field name is spelled FININSH, but the value reads page_open_account_finish.
     */
    public static final String PAGE_OPEN_ACCOUNT_FININSH = "page_open_account_finish";

    //交易密码/解锁密码键盘访问量
    public static final String PAGE_PRIVATE_PASSWORD = "page_private_password";
    /**
     * The password keyboard page has sure and forget buttons on the clk_private_password_ stem.
     */
    public static final String CLK_PRIVATE_PASSWORD_SURE = "clk_private_password_sure";
    public static final String CLK_PRIVATE_PASSWORD_FORGET = "clk_private_password_forget";

    //私募基金购买/赎回结果轮询页访问量
    public static final String PAGE_PRIVATE_RESULT = "page_private_result";
    public static final String CLK_PRIVATE_RESULT_CHECK = "clk_private_result_check";

    //私募基金持有基金详情
    public static final String CLK_PRIVATE_HOLD_FUNDCODE_BUY = "clk_private_hold_fundcode_buy";
    /**
     * The word fundcode in these values is literal text, not a placeholder, so the code of the
     * fund is not part of the id.
     */
    public static final String CLK_PRIVATE_HOLD_FUNDCODE_SELL = "clk_private_hold_fundcode_sell";
    public static final String CLK_PRIVATE_HOLD_FUNDCODE_RECORDS = "clk_private_hold_fundcode_records";
    public static final String CLK_PRIVATE_HOLD_FUNDCODE_DELT = "clk_private_hold_fundcode_delt";
    public static final String CLK_PRIVATE_HOLD_FUNDCODE_CLIENT = "clk_private_hold_fundcode_client";

    /**
     * The field name says HOOD, but the value reads clk_private_hold_fundcode_benifit and shares
     * the stem of the four ids above.
     */
    public static final String CLK_PRIVATE_HOOD_FUNDCODE_BENIFIT = "clk_private_hold_fundcode_benifit";

    public static final String PAGE_PRIVATE_HOLD_FUNDCODE = "page_private_hold_fundcode";

    //私募基金主页
    public static final String CLK_PRIVATE_FUND_TAB = "clk_private_fund_tab";
    /**
     * The collect ids and the search id differ only by collect_, so clk_private_fund_search and
     * clk_private_fund_collect_search are separate events.
     */
    public static final String CLK_PRIVATE_FUND_COLLECT_FUNDCODE = "clk_private_fund_collect_fundcode";
    public static final String CLK_PRIVATE_FUND_SEARCH = "clk_private_fund_search";
    public static final String CLK_PRIVATE_FUND_SELECT = "clk_private_fund_select";
    public static final String CLK_PRIVATE_FUND_COLLECT_SEARCH = "clk_private_fund_collect_search";
    /**
     * Key fundcode, paired by name with CLK_PRIVATE_FUND_FUNDCODE on the next line.
     */
    public static final String CLK_PRIVATE_FUND_FUNDCODE_KEY = "fundcode";
    public static final String CLK_PRIVATE_FUND_FUNDCODE = "clk_private_fund_fundcode";
    public static final String CLK_PRIVATE_FUND_BANNER = "clk_private_fund_banner";
    public static final String CLK_PRIVATE_FUND_ALLFUND = "clk_private_fund_allfund";
    public static final String CLK_PRIVATE_FUND_ACTIVITY = "clk_private_fund_activity";
    /**
     * Detail-level clicks (follow, buy, client) use the clk_private_fund_delt_ stem.
     */
    public static final String CLK_PRIVATE_FUND_DELT_FOLLOW = "clk_private_fund_delt_follow";
    public static final String CLK_PRIVATE_FUND_DELT_BUY = "clk_private_fund_delt_buy";
    public static final String CLK_PRIVATE_FUND_REEVAL = "clk_private_fund_reeval";
    public static final String CLK_PRIVATE_FUND_DELT_CLIENT = "clk_private_fund_delt_client";
    public static final String PAGE_PRIVATE_FUND_COLLECT = "page_private_fund_collect";
    /**
     * Both agreement values are spelled agreenment, so queries must use that spelling to find
     * them.
     */
    public static final String PAGE_PRIVATE_AGREEMENT = "page_private_agreenment";
    public static final String CLK_PRIVATE_AGREEMENT_NEXT = "clk_private_agreenment_next";

    //理财工具箱轮询页
    public static final String CLK_FREEZE_ID= "clk_freeze_item";
    /**
     * CLK_FREEZE_ID holds clk_freeze_item. Freeze ids cover the list (item, history, add), the
     * form (page plus next, forget_pw, change, sure) and the result page with finish.
     */
    public static final String CLK_FREEZE_HISTORY = "clk_freeze_history";
    public static final String CLK_FREEZE_ADD = "clk_freeze_add";
    public static final String PAGE_FREEZE_FORM = "page_freeze_form";
    public static final String CLK_FREEZE_FORM_NEXT = "clk_freeze_form_next";
    public static final String CLK_FREEZE_FORM_FORGET_PW = "clk_freeze_form_forget_pw";
    public static final String CLK_FREEZE_FORM_CHANGE = "clk_freeze_form_change";
    public static final String PAGE_FREEZE = "page_freeze";
    public static final String PAGE_FREEZE_RESULT = "page_freeze_result";
    public static final String CLK_FREEZE_FORM_SURE = "clk_freeze_form_sure";
    public static final String CLK_FREEZE_RESULT_FINISH = "clk_freeze_result_finish";
    /**
     * The literal fundcode inside the value is not a placeholder; the fund code goes with the key
     * CLK_REDEEM_SAMEAMOUNTTIP_CONTINUE_KEY.
     */
    public static final String CLK_REDEEM_SAMEAMOUNTTIP_CONTINUE = "clk_redeem_fundcode_sameamounttippop_continue";
    public static final String CLK_REDEEM_SAMEAMOUNTTIP_CONTINUE_KEY = "fundcode";

    public static final String PAGE_ALIPAY_BINDPHONE = "page_alipay_bindphone";
    public static final String CLK_ALIPAY_BINDPHONE_NEXT = "clk_alipay_bindphone_next";
    public static final String PAGE_ALIPAY_BINDPHONE_SMS = "page_alipay_bindphone_sms";
    public static final String CLK_ALIPAY_BINDPHONE_SMS_RESEND = "clk_alipay_bindphone_sms_resend";
    public static final String PAGE_ALIPAY_BINDPHONE_SETPWD = "page_alipay_bindphone_setpwd";
    public static final String CLK_ALIPAY_BINDPHONE_SETPWD_OK = "clk_alipay_bindphone_setpwd_ok";
    /**
     * The plain bind-phone page has confirm and getcode buttons; its values use the bindphone stem
     * without the longer prefixes of the flow above.
     */
    public static final String PAGE_BINDPHONE = "page_bindphone";
    public static final String CLICK_BINDPHONE_CONFIRM = "clk_bindphone_confirm";
    public static final String CLICK_BINDPHONE_GETSMSCODE = "clk_bindphone_getcode";

    // 登录
    public static final String PAGE_GESTURE = "page_gesture";
    /**
     * The gesture login page has login and forgetgesture clicks, plus a popup with login and
     * later.
     */
    public static final String CLK_GESTURE_LOGIN = "clk_gesture_login";
    public static final String CLK_GESTURE_FORGETGESTURE = "clk_gesture_forgetgesture";
    public static final String CLK_GESTURE_POPUP_LOGIN = "clk_gesture_popup_login";
    public static final String CLK_GESTURE_POPUP_LATER = "clk_gesture_popup_later";
    // 忘记手势密码
    public static final String PAGE_FORGETGESTURE_CHECKPWD = "page_forgetgesture_checkpwd";
    /**
     * CLK_FOTGETGESTURE_CHECKPWD_NEXT holds clk_forgetgesture_checkpwd_next, the same stem as the
     * forgetpwd click above it.
     */
    public static final String CLK_FORGETGESTURE_CHECKPWD_FORGETPWD = "clk_forgetgesture_checkpwd_forgetpwd";
    public static final String CLK_FOTGETGESTURE_CHECKPWD_NEXT = "clk_forgetgesture_checkpwd_next";
    /**
     * The check popup has an unbind variant page; its buttons are unlogin and unlater.
     */
    public static final String PAGE_GESTURE_CHECK_POPUP = "page_gesture_check_popup";
    public static final String PAGE_GESTURE_CHECK_POPUP_UNBIND = "page_gesture_check_popup_unbind";
    public static final String CLK_GESTURE_CHECK_POPUP_UNLOGIN = "clk_gesture_check_popup_unlogin";
    public static final String CLK_GESTURE_CHECK_POPUP_UNLATER = "clk_gesture_check_popup_unlater";
    /**
     * The finger check page has login and later buttons on the clk_gesture_finger_ stem.
     */
    public static final String PAGE_GESTURE_CHECK_FINGER = "page_gesture_check_finger";
    public static final String CLK_GESTURE_FINGER_LOGIN= "clk_gesture_finger_login";
    public static final String CLK_GESTURE_FINGER_LATER = "clk_gesture_finger_later";
    /**
     * Pairs by stem with CLK_UNBUND_PW_FORGET and CLK_UNBUND_PW_SURE from the till group.
     */
    public static final String PAGE_UNBUND_PW = "page_unbund_pw";
    // 手势密码管理
    public static final String PAGE_GESTURE_PW = "page_gesture_pw";
    /**
     * Open and close pairs exist for the gesture and for its trace; clk_gesture_pw_trace_open and
     * _close extend the stem rather than reuse the first pair.
     */
    public static final String CLK_GESTURE_PW_OPEN = "clk_gesture_pw_open";
    public static final String CLK_GESTURE_PW_CLOSE = "clk_gesture_pw_close";
    public static final String CLK_GESTURE_PW_EDIT = "clk_gesture_pw_edit";
    public static final String CLK_GESTURE_PW_SET = "clk_gesture_pw_set";
    public static final String CLK_GESTURE_PW_TRACE_OPEN = "clk_gesture_pw_trace_open";
    public static final String CLK_GESTURE_PW_TRACE_CLOSE = "clk_gesture_pw_trace_close";
    // 指纹密码
    public static final String PAGE_FINGERPRINT_PW_LOGIN = "page_fingerprint_pw_login";
    /**
     * The fingerprint login page has a change click, and setup is a separate set click.
     */
    public static final String CLK_FINGERPRINT_PW_LOGIN_CHANGE = "clk_fingerprint_pw_login_change";
    public static final String CLK_FINGERPRINT_PW_SET = "clk_fingerprint_pw_set";
    // 设置
    public static final String PAGE_SECURITY= "page_security";
    /**
     * Security-page clicks use the clk_security_ stem, distinct from the clk_account_security_ ids
     * earlier.
     */
    public static final String CLK_SECURITY_BINDPHONE= "clk_security_bindphone";
    public static final String CLK_SECURITY_TRADEPWD = "clk_security_tradepwd";
    public static final String PAGE_SECURITY_LOGIN_POPUP = "page_security_login_popup";
    public static final String CLK_SECURITY_LOGIN_POPUP_BINDPHONE = "clk_security_login_popup_bindphone";

    /**
     * The login and trade popups each have a later button, plus bindphone or realname
     * respectively.
     */
    public static final String CLK_SECURITY_LOGIN_POPUP_LATER = "clk_security_login_popup_later";
    public static final String PAGE_SECURITY_TRADE_POPUP = "page_security_trade_popup";
    public static final String CLK_SECURITY_TRADE_POPUP_LATER = "clk_security_trade_popup_later";
    public static final String CLK_SECURITY_TRADE_POPUP_REALNAME = "clk_security_trade_popup_realname";
    public static final String CLK_SECURITY_PWD = "clk_security_pwd";
    public static final String CLK_SECURITY_VERTIFICATION = "clk_security_vertification";
    public static final String CLK_SECURITY_GESTURES= "clk_security_gestures";
    /**
     * The gestures and fingerprint popups follow the same page plus two buttons layout.
     */
    public static final String PAGE_SECURITY_GESTURES_POPUP = "page_security_gestures_popup";
    public static final String CLK_SECURITY_GESTURES_POPUP_BINDPHONE = "clk_security_gestures_popup_bindphone";
    public static final String CLK_SECURITY_GESTURES_POPUP_LATER = "clk_security_gestures_popup_later";
    public static final String PAGE_SECURITY_FINGERPRINT_POPUP = "page_security_fingerprint_popup";
    public static final String CLK_SECURITY_FINGERPRINT_POPUP_OPEN = "clk_security_fingerprint_popup_open";
    public static final String CLK_SECURITY_FINGERPRINT_POPUP_LATER = "clk_security_fingerprint_popup_later";
    public static final String CLK_SECURITY_ALIPAY_UNBUND= "clk_security_alipay_unbund";
    public static final String CLK_SECURITY_LOGIN_ALIPAY= "clk_security_login_alipay";
    /**
     * A clk_set_ id placed among security ids; the about-us page itself is PAGE_ABOUT_US near the
     * end.
     */
    public static final String CLK_SET_ABOUT_US= "clk_set_about_us";
    public static final String PAGE_SECURITY_BINDPHONE= "page_security_bindphone";
    /**
     * The bind-phone check step has forgetpwd and next buttons, before the sms step below.
     */
    public static final String PAGE_SECURITY_BINDPHONE_CHECKPWD = "page_security_bindphone_checkpwd";
    public static final String CLK_SECURITY_BINDPHONE_CHECKPWD_FORGETPWD = "clk_security_bindphone_checkpwd_forgetpwd";
    public static final String CLK_SECURITY_BINDPHONE_CHECKPWD_NEXT = "clk_security_bindphone_checkpwd_next";
    public static final String PAGE_SECURITY_BINDPHONE_SMS = "page_security_bindphone_sms";
    /**
     * PAGE_SECURITY_BINDPHONE_SMS_RESEND and CLK_SECURITY_BINDPHONE_SMS_RESEND differ only in the
     * page or clk prefix, so choosing the wrong field moves the resend between page views and
     * clicks.
     */
    public static final String PAGE_SECURITY_BINDPHONE_SMS_RESEND = "page_security_bindphone_sms_resend";
    public static final String CLK_SECURITY_BINDPHONE_SMS_RESEND= "clk_security_bindphone_sms_resend";
    public static final String PAGE_SECURITY_BINDPHONE_TRADEPWD = "page_security_bindphone_tradepwd";
    /**
     * This field is named in lower case, and the name matches its value exactly.
     */
    public static final String clk_security_bindphone_tradepwd_forget= "clk_security_bindphone_tradepwd_forget";
    public static final String CLK_SECURITY_BINDPHONE_CHANGEHPONE = "clk_security_bindphone_changehpone";
    /**
     * The new-phone page has one next button on the same stem.
     */
    public static final String PAGE_SECURITY_BINDPHONE_NEWPHONE = "page_security_bindphone_newphone";
    public static final String CLK_SECURITY_BINDPHONE_NEWPHONE_NEXT= "clk_security_bindphone_newphone_next";

    // 修改登录密码
    public static final String PAGE_CHANGEPWD = "page_changepwd";
    /**
     * Changing the login password has check and set pages and a set popup whose login button
     * returns to login.
     */
    public static final String PAGE_CHANGEPWD_CHECKPWD= "page_changepwd_checkpwd";
    public static final String PAGE_CHANGEPWD_SETPWD= "page_changepwd_setpwd";
    public static final String PAGE_CHANGEPWD_SETPWD_POPUP = "page_changepwd_setpwd_popup";
    public static final String CLK_CHANGEPWD_SETPWD_POPUP_LOGIN = "clk_changepwd_setpwd_popup_login";
    public static final String CLK_CHANGEPWD_CHANGEPWD = "clk_changepwd_changepwd";
    public static final String CLK_CHANGEPWD_SETPWD_OK = "clk_changepwd_setpwd_ok";
    public static final String CLK_CHANGEPWD_CHECKPWD_NEXT = "clk_changepwd_checkpwd_next";
    /**
     * Two forget-password taps exist here, clk_changepwd_forgetpwd and
     * clk_changepwd_checkpwd_forgetpwd; the second is tied to the checkpwd step.
     */
    public static final String CLK_CHANGEPWD_FORGETPWD = "clk_changepwd_forgetpwd";
    public static final String CLK_CHANGEPWD_CHECKPWD_FORGETPWD = "clk_changepwd_checkpwd_forgetpwd";
     // 修改交易密码
    public static final String PAGE_CHANGETRADEPWD= "page_changetradepwd";
    /**
     * Trade-password change pages: the flow page, a check step, a set step and an again step for
     * repeating the new password.
     */
    public static final String PAGE_CHANGETRADEPWD_CHECKTRADEPWD= "page_changetradepwd_checktradepwd";
    public static final String PAGE_CHANGETRADEPWD_SETTRADEPWD= "page_changetradepwd_settradepwd";
    public static final String PAGE_CHANGETRADEPWD_SETTRADEPWD_AGAIN= "page_changetradepwd_settradepwd_again";
     //修改手势密码
    public static final String PAGE_GESTUREMG_CHANGEGESTURE_SETGESTURE= "page_gesturemg_changegesture_setgesture";
    /**
     * The gesture change has set and again pages, and a setgestures popup whose value ends _popup.
     */
    public static final String PAGE_SETGESTURE_AGAIN= "page_setgesture_again";
    public static final String PAGE_SETGESTURES = "page_setgestures_popup";
    /**
     * The LATER field holds clk_setgestures_popup_late, ending in late.
     */
    public static final String CLK_SETGESTURES_POPUP_UPLOAD = "clk_setgestures_popup_upload";
    public static final String CLK_SETGESTURES_POPUP_LATER = "clk_setgestures_popup_late";

    //设置手势密码
    public static final String PAGE_GESTUREMG_CHANGEGESTURE_CHECKGESTURE= "page_gesturemg_changegesture_checkgesture";
    /**
     * PAGE_SETGESTURE holds page_Setgesture with a capital S; matching is case-sensitive, so
     * page_setgesture in lower case is a different id.
     */
    public static final String PAGE_SETGESTURE= "page_Setgesture";
    public static final String CLK_CHANGETRADEPWD_CHANGETRADEPWD = "clk_changetradepwd_changetradepwd";
    /**
     * The field name ends AGIN, but the value ends _again.
     */
    public static final String PAGE_GESTUREMG_CHANGEGESTURE_SETGESTURE_AGIN = "page_gesturemg_changegesture_setgesture_again";
    public static final String CLK_CHANGETRADEPWD_FORGETTRADEPWD = "clk_changetradepwd_forgettradepwd";
    /**
     * The no6 value extends the checktradepwd stem; the forget flow has its own no6 page and next
     * click further down.
     */
    public static final String CLK_CHANGETRADEPWD_CHECKTRADEPWD_NO6= "clk_changetradepwd_checktradepwd_no6";
    public static final String CLK_CHANGETRADEPWD_SETTRADEPWD_AGAIN_OK = "clk_changetradepwd_settradepwd_again_ok";
    /**
     * The field starts CLIK_, but the value starts clk_.
     */
    public static final String CLIK_GESTUREMG_CHANGEGESTURE_FORGETGESTURE= "clk_gesturemg_changegesture_forgetgesture";

    //交易密码
    public static final String PAGE_SETTRADEPWD_CHECKBANK = "page_settradepwd_checkbank";
    /**
     * Setting a trade password by bank check has next and banklist clicks, then an sms page with
     * next, resend and cancel.
     */
    public static final String CLK_SETTRADEPWD_CHECKBANK_NEXT = "clk_settradepwd_checkbank_next";
    public static final String CLK_SETTRADEPWD_CHECKBANK_BANKLIST = "clk_settradepwd_checkbank_banklist";
    public static final String PAGE_SETTRADEPWD_CHECKBANK_SMS = "page_settradepwd_checkbank_sms";
    public static final String CLK_SETTRADEPWD_CHECKBANK_SMS_NEXT = "clk_settradepwd_checkbank_sms_next";
    public static final String CLK_SETTRADEPWD_CHECKBANK_SMS_RESEND= "clk_settradepwd_checkbank_sms_resend";

    /**
     * The forget-trade-password flow mirrors the settradepwd checkbank ids with forgettradepwd in
     * place of settradepwd, then adds its own no6 and settradepwd pages.
     */
    public static final String PAGE_FORGETTRADEPWD_CHECKBANK = "page_forgettradepwd_checkbank";
    public static final String CLK_FORGETTRADEPWD_CHECKBANK_NEXT = "clk_forgettradepwd_checkbank_next";
    public static final String CLK_FORGETTRADEPWD_CHECKBANK_BANKLIST = "clk_forgettradepwd_checkbank_banklist";
    public static final String CLK_FORGETTRADEPWD_CHECKBANK_SMS_CANCEL = "clk_forgettradepwd_checkbank_sms_cancel";
    public static final String CLK_SETTRADEPWD_CHECKBANK_SMS_CANCEL= "clk_settradepwd_checkbank_sms_cancel";
    public static final String PAGE_FORGETTRADEPWD_CHECKBANK_SMS = "page_forgettradepwd_checkbank_sms";
    public static final String CLK_FORGETTRADEPWD_CHECKBANK_SMS_NEXT = "clk_forgettradepwd_checkbank_sms_next";
    public static final String CLK_FORGETTRADEPWD_CHECKBANK_SMS_RESEND= "clk_forgettradepwd_checkbank_sms_resend";
    public static final String CLK_FORGETTRADEPWD_CHECKTRADEPWD_NO6_NEXT = "clk_forgettradepwd_checktradepwd_no6_next";
    public static final String PAGE_FORGETTRADEPWD_SETTRADEPWD = "page_forgettradepwd_settradepwd";
    public static final String PAGE_FORGETTRADEPWD_SETTRADEPWD_AGAIN = "page_forgettradepwd_settradepwd_again";
    public static final String CLK_FORGETTRADEPWD_SETTRADEPWD_AGAIN_OK = "clk_forgettradepwd_settradepwd_again_ok";
    public static final String PAGE_FORGETTRADEPWD_CHECKTRADEPWD_NO6 = "page_forgettradepwd_checktradepwd_no6";

    /**
     * These three values start clk_Indexrotation_ with a capital I, so lower-case queries will not
     * match them.
     */
    public static final String CLK_INDEXROTATION_PASSWORD = "clk_Indexrotation_password";
    public static final String CLK_INDEXROTATION_NEXT = "clk_Indexrotation_next";
    public static final String CLK_INDEXROTATION_RECORD = "clk_Indexrotation_record";

    //定期定额
    public static final String CLK_CONDITION_MY_NEW = "clk_condition_my_new";
    /**
     * My-condition clicks cover new, detail, history, over, pause, records, again, modify, buy and
     * sell.
     */
    public static final String CLK_CONDITION_MY_DETAIL = "clk_condition_my_detail";
    public static final String CLK_CONDITION_MY_HISTORY = "clk_condition_my_history";
    public static final String CLK_CONDITION_MY_OVER = "clk_condition_my_over";
    public static final String CLK_CONDITION_MY_PAUSE = "clk_condition_my_pause";
    public static final String CLK_CONDITION_MY_RECORDS = "clk_condition_my_records";
    public static final String CLK_CONDITION_MY_AGAIN = "clk_condition_my_again";
    public static final String CLK_CONDITION_MY_MODIFY = "clk_condition_my_modify";
    public static final String CLK_CONDITION_MY_BUY = "clk_condition_my_buy";
    public static final String CLK_CONDITION_MY_SELL = "clk_condition_my_sell";
    /**
     * The page and its popup with cancel and continue share the condition_my stem.
     */
    public static final String PAGE_CONDITION_MY = "page_condition_my";
    public static final String CLK_CONDITION_MY_POPUP_CANCEL = "clk_condition_my_popup_cancel";
    public static final String CLK_CONDITION_MY_POPUP_CONTINUE = "clk_condition_my_popup_continue";
    public static final String PAGE_CONDITION_MY_POPUP = "page_condition_my_popup";
    /**
     * The buy till has fund and rule clicks, an ok click and a password popup whose forget button
     * ends foget.
     */
    public static final String CLK_CONDITION_TILL_BUY_FUND = "clk_condition_till_buy_fund";
    public static final String CLK_CONDITION_TILL_BUY_RULE = "clk_condition_till_buy_rule";
    public static final String PAGE_CONDITION_TILL_BUY = "page_condition_till_buy";
    public static final String CLK_CONDITION_TILL_BUY_OK	= "clk_condition_till_buy_ok";
    public static final String PAGE_CONDITION_TILL_BUY_POPUP= "page_condition_till_buy_popup";
    public static final String CLK_CONDITION_TILL_BUY_POPUP_FOGET= "clk_condition_till_buy_popup_foget";
    /**
     * The commit page has a single agree button.
     */
    public static final String CLK_COMMIT_AGREE = "clk_commit_agree";
    public static final String PAGE_COMMIT = "page_commit";
    /**
     * The sell till repeats the clk_fund_sell_ fractions: all, 1_2, 1_3, 1_4.
     */
    public static final String CLK_CONDITION_TILL_SELL_FUND = "clk_condition_till_sell_fund";
    public static final String CLK_CONDITION_TILL_SELL_ALL = "clk_condition_till_sell_all";
    public static final String CLK_CONDITION_TILL_SELL_1_2	= "clk_condition_till_sell_1_2";
    public static final String CLK_CONDITION_TILL_SELL_1_3	= "clk_condition_till_sell_1_3";
    public static final String CLK_CONDITION_TILL_SELL_1_4	= "clk_condition_till_sell_1_4";
    public static final String CLK_CONDITION_TILL_SELL_RULE	= "clk_condition_till_sell_rule";
    public static final String CLK_CONDITION_TILL_SELL_OK	= "clk_condition_till_sell_ok";
    public static final String PAGE_CONDITION_TILL_SELL	= "page_condition_till_sell";
    public static final String PAGE_CONDITION_TILL_SELL_POPUP	= "page_condition_till_sell_popup";
    public static final String CLK_CONDITION_TILL_SELL_POPUP_FOGET	= "clk_condition_till_sell_popup_foget";
    /**
     * The common_detl ids match the value_detl and profit_detl buttons (regain, suspend, modify,
     * end, trade, rule, funddetl) under the common stem.
     */
    public static final String PAGE_COMMON_DETL	= "page_common_detl";
    public static final String CLK_COMMON_DETL_REGAIN	= "clk_common_detl_regain";
    public static final String CLK_COMMON_DETL_SUSPEND	= "clk_common_detl_suspend";
    public static final String CLK_COMMON_DETL_MODIFY	= "clk_common_detl_modify";
    public static final String CLK_COMMON_DETL_END	= "clk_common_detl_end";
    public static final String CLK_COMMON_DETL_TRADE	= "clk_common_detl_trade";
    public static final String CLK_COMMON_DETL_RULE	= "clk_common_detl_rule";
    public static final String CLK_COMMON_DETL_FUNDDETL	= "clk_common_detl_funddetl";

    public static final String PAGE_YUEB = "page_yueb"; //访问量
    /**
     * App start and exit ids carry no prefix and no separator.
     */
    public static final String EXITAPP = "exitapp"; //退出APP
    public static final String STARTAPP = "startapp"; //启动APP

    //页面跳转event
    public static final String CLK_HOME_MORE_TIP = "clk_home_more_tip";
    /**
     * clk_my_remittance here and clk_wallet_remittance near the end are separate events.
     */
    public static final String CLK_MY_REMITTANCE = "clk_my_remittance";
    public static final String CLK_MY_CARDS_ADD = "clk_my_cards_add";
    public static final String CLK_MY_CARDS_CARD_EXPLAIN = "clk_my_cards_card_explain";
    /**
     * The card list has more and unbund clicks; the add-bank page has next, photo and a push with
     * cancel and confirm.
     */
    public static final String CLK_CARDS_LIST_MORE = "clk_cards_list_more";
    public static final String CLK_CARDS_LIST_UNBUND = "clk_cards_list_unbund";
    public static final String PAGE_ADD_BANK = "page_add_bank";
    public static final String CLK_ADD_BANK_NEXT = "clk_add_bank_next";
    public static final String CLK_ADD_BANK_PHOTO = "clk_add_bank_photo";
    public static final String CLK_ADD_BANK_PUSH_CANCEL = "clk_add_bank_push_cancel";
    public static final String CLK_ADD_BANK_PUSH_CONFIRM = "clk_add_bank_push_confirm";
    /**
     * The till card list page has a modify click on the same stem.
     */
    public static final String PAGE_FUND_TILL_CARDLIST = "page_fund_till_cardlist";
    public static final String CLK_FUND_TILL_CARDLIST_MODIFY = "clk_fund_till_cardlist_modify";
    public static final String PAGE_MY_CARDS = "page_my_cards"; //访问量
    public static final String PAGE_MY_INFO = "page_my_info";
    /**
     * The tax state pages are numbered 1 and 2; the statement pages combine first or second with 2
     * or 4, giving four distinct values.
     */
    public static final String PAGE_MY_TAX_STATE1 = "page_my_tax_state1";
    public static final String PAGE_MY_TAX_STATE2 = "page_my_tax_state2";
    public static final String PAGE_TAX_STATEMENT_FIRST2 = "page_tax_statement_first2";
    public static final String PAGE_TAX_STATEMENT_FIRST4 = "page_tax_statement_first4";
    public static final String PAGE_TAX_STATEMENT_SECOND2 = "page_tax_statement_second2";
    public static final String PAGE_TAX_STATEMENT_SECOND4 = "page_tax_statement_second4";
    /**
     * Invite and intelligent page views have no paired clicks in this group.
     */
    public static final String PAGE_INVITE_TRIGGER = "page_invite_trigger";
    public static final String PAGE_INTELLIGENT_ASSET = "page_intelligent_asset";
    public static final String PAGE_INTELLIGENT_RETAIL = "page_intelligent_retail";

    // APP与JS通讯添加的统计
    public static final String CLK_APPPUSH_RECEIVED_MESSAGEID = "clk_apppush_received_messageid";

    /**
     * The target-rate page has set and next buttons on the same stem.
     */
    public static final String PAGE_SET_TARGET_RATE = "page_set_target_rate";
    public static final String CLK_SET_TARGET_RATE_SET = "clk_set_target_rate_set";
    public static final String CLK_SET_TARGET_RATE_NEXT = "clk_set_target_rate_next";

    /**
     * The value sits on the clk_fund_detl_ stem as clk_fund_detl_service, not under any h5 or
     * customer segment.
     */
    public static final String CLK_H5_CUSTOMER_CONTACT_SERVICE = "clk_fund_detl_service";

    /**
     * These page ids pair by stem with the clk_invest_manage_ and clk_invest_history_manage_
     * clicks near the top.
     */
    public static final String PAGE_INVEST_MANAGE = "page_invest_manage";
    public static final String PAGE_INVEST_HISTORY = "page_invest_history";

    // 货币型基金推送
    public static final String PAGE_HOME_PUSH = "page_home_push";//访问量
    /**
     * The push page has attend and close buttons on the clk_home_push_ stem.
     */
    public static final String CLK_HOME_PUSH_ATTEND = "clk_home_push_attend";//点击体验关注
    public static final String CLK_HOME_PUSH_CLOSE = "clk_home_push_close";//关闭 安卓按返回键也算

    //基金页卡片广告
    public static final String CLK_HOME_CARD = "clk_%1$s"; //基金页-标签-配置 "点击banner"

    //钱包持有
    public static final String CLICK_WALLET_HOLD_MORE_DETAILS = "click_wallet_hold_more_details"; //持有
    /**
     * Uses clk_wallet_, while CLICK_WALLET_HOLD_MORE_DETAILS above uses click_wallet_.
     */
    public static final String CLK_WALLET_REMITTANCE = "clk_wallet_remittance"; //收货

    //坚果充浮液
    public static final String PAGE_SOLIDCHARGE = "page_Solidcharge";
    /**
     * These values use a capital S in Solidcharge, and the list and value clicks end in the
     * literal text fundid.
     */
    public static final String PAGE_SOLIDCHARGE_LIST = "page_Solidcharge_list";
    public static final String CLK_SOLIDCHARGE_LIST_FUNDID = "clk_Solidcharge_list_fundid";//点击基金
    public static final String CLK_SOLIDCHARGE_VALUE_FUNDID = "clk_Solidcharge_value_fundid";

    //我的关注
    public static final String CLK_MYFOLLOWED_PRICEALERT = "clk_myfollowed_pricealert";//点击关注价格提醒

    //体验金
    public static final String PAGE_EXP_GOLD = "page_exp_gold";
    /**
     * Exp gold has a page, a detail page and an accept page, each with a use button.
     */
    public static final String CLK_EXP_GOLD_USE = "clk_exp_gold_use";
    public static final String PAGE_EXP_GOLD_DETL = "page_exp_gold_detl";
    public static final String CLK_EXP_GOLD_DETL_USE = "clk_exp_gold_detl_use";
    public static final String PAGE_EXP_GOLD_DETL_ACCEPT = "page_exp_gold_detl_accept";
    public static final String CLK_EXP_GOLD_DETL_ACCEPT_USE = "clk_exp_gold_detl_accept_use";

    //意见反馈
    public static final String PAGE_FEEDBACK = "page_feedback";//页面
    /**
     * The feedback page has cs and submit buttons on the clk_feedback_ stem.
     */
    public static final String CLK_FEEDBACK_CS = "clk_feedback_cs";//在线客服
    public static final String CLK_FEEDBACK_SUBMIT = "clk_feedback_submit";//提交

    //关于我们
    public static final String PAGE_ABOUT_US = "page_about_us";//页面
    /**
     * The about-us page has client number, website and agreements clicks.
     */
    public static final String CLK_ABOUT_US_CLIENT_NUMBER = "clk_about_us_client_number";//客户服务电话
    public static final String CLK_ABOUT_US_WEBSITE = "clk_about_us_website";//官网网址
    public static final String CLK_ABOUT_US_AGREEMENTS = "clk_about_us_agreements";//服务协议

    /**
     * Page id for the ID-expiry popup; its two button values end in an uppercase Y and a lowercase
     * n, and matching is case-sensitive.
     */
    public static final String PAGE_ID_EXPIRE_POPUP = "page_id_expire_popup";//身份证过期弹框-访问量
    public static final String CLK_ID_EXPIRE_POPUP_Y = "clikc_id_expire_popup_Y";//身份证过期弹框-开户
    public static final String CLK_ID_EXPIRE_POPUP_N = "clikc_id_expire_popup_n";//身份证过期弹框-继续购买

    /**
     * The tax-lack popup has y and n buttons, and the add popup click shares the click_ prefix of
     * the personal-info popup ids.
     */
    public static final String PAGE_TAX_LACK_POPUP = "page_tax_lack_popup";//税务不全弹框-访问量
    public static final String CLK_TAX_ADD_POPUP = "click_tax_add_popup";//提交申请
    public static final String CLK_TAX_LACK_POPUP_Y = "clikc_tax_lack_popup_y";//税务不全弹框-是
    public static final String CLK_TAX_LACK_POPUP_N = "clikc_tax_lack_popup_n";//税务不全弹框-否

    /**
     * The hotspot page and ryb tab clicks use clk_ryb_ with hotspot or tab segments.
     */
    public static final String PAGE_RYB_HOTSPOT = "page_ryb_hotspot";
    public static final String CLK_RYB_TAB_ACHIEVE = "clk_ryb_tab_achieve";//投米堂-投资成就
    public static final String CLK_RYB_HOTSPOT_SUBJ = "clk_ryb_hotspot_subj";//投米堂-专栏
    public static final String CLK_RYB_HOTSPOT_EVALUATE = "clk_ryb_hotspot_evaluate";//投米堂-评估
    /**
     * Market spread and close are a toggle pair on the clk_ryb_hotspot_market_ stem.
     */
    public static final String CLK_RYB_HOTSPOT_MARKET_SPREAD = "clk_ryb_hotspot_market_spread";//投米堂-市点展开
    public static final String CLK_RYB_HOTSPOT_MARKET_CLOSE = "clk_ryb_hotspot_market_close";/*投米堂-市点收起*/
    public static final String CLK_RYB_HOTSPOT_ZUHE = "clk_ryb_hotspot_zuhe";/*投米堂-锦囊妙计*/
    public static final String CLK_RYB_TAB_HOT_SPOT = "clk_ryb_tab_hotspot";/*投米堂*/

    /**
     * The valuelist suffixes d, m, s, y, ty and hy repeat the clk_fund_list_ letter suffixes, so
     * both sets can be matched letter for letter.
     */
    public static final String CLK_RYB_ACHIEVE_VALUELIST_D = "clk_ryb_achieve_valuelist_d";//投米堂-创建者等级点击
    public static final String CLK_RYB_ACHIEVE_VALUELIST_M = "clk_ryb_achieve_valuelist_m";//投米堂-耕耘米等级点击
    public static final String CLK_RYB_ACHIEVE_VALUELIST_S = "clk_ryb_achieve_valuelist_s";//投米堂-单品目等级点击
    public static final String CLK_RYB_ACHIEVE_VALUELIST_Y = "clk_ryb_achieve_valuelist_y";//投米堂-掘金米等级点击
    public static final String CLK_RYB_ACHIEVE_VALUELIST_TY = "clk_ryb_achieve_valuelist_ty";//投米堂-投缘米等级点击
    public static final String CLK_RYB_ACHIEVE_VALUELIST_HY = "clk_ryb_achieve_valuelist_hy";//投米堂-会员米等级点击

    /**
     * clk_ryb_achieve_valuelist is a prefix of the six lettered ids above, so a prefix match on it
     * counts all seven.
     */
    public static final String CLK_RYB_ACHIEVE_VALUELIST = "clk_ryb_achieve_valuelist";//投米堂-升级基金列表
    public static final String CLK_RYB_ACHIEVE_PVALUE_RF = "clk_ryb_achieve_pvalue_rf";//投米堂-升级基金列表-申购处刷新
    public static final String CLK_RYB_ACHIEVE_FUNDDETAIL = "clk_ryb_achieve_funddetail";//投米堂-升级基金列表-基金详情

    /**
     * clk_home_news is a prefix of clk_home_news_close, so a prefix match counts both.
     */
    public static final String CLK_HOME_NEWS = "clk_home_news";//资讯
    public static final String CLK_HOME_NEWS_CLOSE = "clk_home_news_close";//资讯消失

    /**
     * Completes the value_detl ids defined earlier with their modify button.
     */
    public static final String CLK_VALUE_DETL_MODIFY = "clk_value_detl_modify";

    /**
     * The profit tab and profit more share the click_wallet_hold_profit_ stem, so a prefix match
     * counts both.
     */
    public static final String CLICK_WALLET_HOLD_QIRI_TAB= "click_wallet_hold_qiri_tab";//收益明细七日年化tab
    public static final String CLICK_WALLET_HOLD_PROFIT_TAB= "click_wallet_hold_profit_tab";//收益明细累计收益tab
    public static final String CLICK_WALLET_HOLD_PROFIT_MORE= "click_wallet_hold_profit_more";//收益明细更多
    public static final String CLK_WALLET_MARQUEE= "clk_wallet_marquee";//钱包公告
    public static final String CLICK_WALLET_HOLD_BUY= "click_wallet_hold_buy";//钱包持有买入
    public static final String CLICK_WALLET_HOLD_SELL= "click_wallet_hold_sell";//钱包持有卖出
    public static final String CLICK_WALLET_HOLD_CLIENT= "click_wallet_hold_client";//钱包持有联系客户
    /**
     * The orderlock card click and the smartbuy page share the wallet_hold_orderlock stem.
     */
    public static final String CLK_WALLET_HOLD_ORDERLOCK= "clk_wallet_hold_orderlock"; //钱包持有卡片
    public static final String PAGE_WALLET_HOLD_ORDERLOCK_SMARTBUY= "page_wallet_hold_orderlock_smartbuy"; //智能定投
    /**
     * Three buy variants: direct, cycle_direct and cycle. click_wallet_hold_buy_cycle is a prefix
     * of click_wallet_hold_buy_cycle_direct, so a prefix filter on the former counts the latter
     * too.
     */
    public static final String CLICK_WALLET_HOLD_BUY_DIRECT= "click_wallet_hold_buy_direct";
    public static final String CLICK_WALLET_HOLD_BUY_CYCLE_DIRECT= "click_wallet_hold_buy_cycle_direct";
    public static final String CLICK_WALLET_HOLD_BUY_CYCLE= "click_wallet_hold_buy_cycle";

    //资产配置
    public static final String CLK_SC_ALLFUND = "clk_sc_allfund";
    /**
     * The sc ids cover allfund, a banner, per-type more links, novice and recommend.
     */
    public static final String CLK_SC_BANNER1 = "clk_sc_banner1";
    public static final String CLK_SC_CURRENCY_MORE = "clk_sc_currency_more";
    public static final String CLK_SC_DEBT_MORE = "clk_sc_debt_more";
    public static final String CLK_SC_HK_MORE = "clk_sc_hk_more";
    public static final String CLK_SC_NEW_MORE = "clk_sc_new_more";
    public static final String CLK_SC_NOVICE = "clk_sc_novice";
    public static final String CLK_SC_PDEBT_MORE = "clk_sc_pdebt_more";
    public static final String CLK_SC_RECOMMEND_BANNER = "clk_sc_recommend_banner";
    /**
     * The fundid in the value is literal text, as there is no % specifier.
     */
    public static final String CLK_SC_RECOMMEND_FUNDID = "clk_sc_recommend_fundid";

    //GZB
    public static final String PAGE_GZB_ADJUST = "page_gzb_adjust";
    /**
     * GZB page ids split into plain and plus variants (page_gzb_adjust versus
     * page_gzb_plus_adjust), plus an e_hold page and a history page.
     */
    public static final String PAGE_GZB_ADJUST_PASSWORD = "page_gzb_adjust_password";
    public static final String PAGE_GZB_ADJUST_PASSWORD_FORGET = "page_gzb_adjust_password_forget";
    public static final String PAGE_GZB_E_HOLD = "page_gzb_e_hold";
    public static final String PAGE_GZB_HOLD_HISTORY = "page_gzb_hold_history";
    public static final String PAGE_GZB_PLUS_ADJUST = "page_gzb_plus_adjust";
    public static final String PAGE_GZB_PLUS_HOLD = "page_gzb_plus_hold";
    /**
     * Clicks mirror the pages: plus hold has adjust, buy, sell and view ids, while e hold has view
     * ids only.
     */
    public static final String CLK_GZB_ADJUST_FOLLOW = "clk_gzb_adjust_follow";
    public static final String CLK_GZB_ADJUST_PASSWORD_SURE = "clk_gzb_adjust_password_sure";
    public static final String CLK_GZB_E_HOLD_VIEW_ALL_RECORD = "clk_gzb_e_hold_view_all_record";
    public static final String CLK_GZB_E_HOLD_VIEW_RECORD_DELT = "clk_gzb_e_hold_view_record_delt";
    public static final String CLK_GZB_HOLD_HISTORY = "clk_gzb_hold_history";
    public static final String CLK_GZB_PLUS_ADJUST_VIEW_RECORD_DELT = "clk_gzb_plus_adjust_view_record_delt";
    public static final String CLK_GZB_PLUS_HOLD_ADJUST = "clk_gzb_plus_hold_adjust";
    public static final String CLK_GZB_PLUS_HOLD_BUY = "clk_gzb_plus_hold_buy";
    public static final String CLK_GZB_PLUS_HOLD_SELL = "clk_gzb_plus_hold_sell";
    public static final String CLK_GZB_PLUS_HOLD_VIEW_ALL_RECORD = "clk_gzb_plus_hold_view_all_record";
    public static final String CLK_GZB_PLUS_HOLD_VIEW_DELT = "clk_gzb_plus_hold_view_delt";
    public static final String CLK_GZB_PLUS_HOLD_VIEW_RECORD_DELT = "clk_gzb_plus_hold_view_record_delt";

    //赎回弹框
    public static final String PAGE_DABAOJI2_ALERT_REDEMPTION_ACCOUNTING = "page_dabaoji2_alert_redemption_accounting";
    /**
     * Three redemption alerts, accounting, comesoon and inprogress, each have a page id and
     * cancel, check and yes buttons; only the alert segment varies, so a fourth state would need
     * four new values on the same pattern.
     */
    public static final String CLK_DABAOJI2_ALERT_REDEMPTION_ACCOUNTING_CANCEL = "clk_dabaoji2_alert_redemption_accounting_cancel";
    public static final String CLK_DABAOJI2_ALERT_REDEMPTION_ACCOUNTING_CHECK = "clk_dabaoji2_alert_redemption_accounting_check";
    public static final String CLK_DABAOJI2_ALERT_REDEMPTION_ACCOUNTING_YES = "clk_dabaoji2_alert_redemption_accounting_yes";
    public static final String PAGE_DABAOJI2_ALERT_REDEMPTION_COMESOON = "page_dabaoji2_alert_redemption_comesoon";
    public static final String CLK_DABAOJI2_ALERT_REDEMPTION_COMESOON_CANCEL = "clk_dabaoji2_alert_redemption_comesoon_cancel";
    public static final String CLK_DABAOJI2_ALERT_REDEMPTION_COMESOON_CHECK = "clk_dabaoji2_alert_redemption_comesoon_check";
    public static final String CLK_DABAOJI2_ALERT_REDEMPTION_COMESOON_YES = "clk_dabaoji2_alert_redemption_comesoon_yes";
    public static final String PAGE_DABAOJI2_ALERT_REDEMPTION_INPROGRESS = "page_dabaoji2_alert_redemption_inprogress";
    public static final String CLK_DABAOJI2_ALERT_REDEMPTION_INPROGRESS_CANCEL = "clk_dabaoji2_alert_redemption_inprogress_cancel";
    public static final String CLK_DABAOJI2_ALERT_REDEMPTION_INPROGRESS_CHECK = "clk_dabaoji2_alert_redemption_inprogress_check";
    public static final String CLK_DABAOJI2_ALERT_REDEMPTION_INPROGRESS_YES = "clk_dabaoji2_alert_redemption_inprogress_yes";
}
