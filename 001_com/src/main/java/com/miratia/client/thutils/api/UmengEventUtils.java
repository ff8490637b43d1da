/*
 * Wraps the Umeng MobclickAgent analytics SDK behind a lazily created static instance and holds
 * the string ids of the app's tracked events and attribute keys. init starts the agent with a
 * configuration built from the context, the value ConfigUtils.getMetaData returns for the name
 * UMENG_APPKEY, and a caller-given channel id. The onEvent and onEventValue overloads then forward
 * an event id to the agent, optionally with a one-entry attribute map built from a key and a
 * content string, and in onEventValue's case with an integer value. onProfileSignIn and
 * onProfileSignOff forward account sign-in state to the same agent. The only mutable shared state
 * is the static instance field; every other member is a string constant that callers pass in as an
 * event id or an attribute key.
 */
package com.miratia.client.thutils.api;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 增加事件个数的sdk
 */
@Deprecated
public class UmengEventUtils {
    /**
     * Cached object returned by getInstance; it stays null until the first getInstance call and
     * nothing in this class resets it afterwards.
     */
    private static UmengEventUtils instance;
    /**
     * Metadata name passed to ConfigUtils.getMetaData in init to obtain the analytics app key; the
     * key itself is never stored here, so changing this string changes which metadata entry
     * supplies the key.
     */
    private static final String UMENG_KEY = "UMENG_APPKEY";
    /**
     * 今日页面轮播图事件
     */
    public static final String TODAY_BANNER_KEY = "todayBanner";
    /**
     * 发现页面轮播图事件
     */
    public static final String DISCOVERY_ITEM_KEY = "discoveryType";
    /**
     * 发现页面轮播图事件
     */
    public static final String DISCOVERY_ITEM = "discovery_click_id";
    /**
     * 今日页面每天应该关注的classy 事件
     */
    public static final String TODAY_ITEM_KEY = "todayType";
    /**
     * 今日页面每天应该关注的classy 事件
     */
    public static final String TODAY_ITEM = "today_click_id";
    /**
     * 资产页面以及引导图
     */
    public static final String PROPERTY_ITEM_KEY = "propertyType";
    /**
     * 资产页面以及引导图
     */
    public static final String PROPERTY_ITEM = "property_click_id";
    /**
     * tab 事件
     */
    public static final String TAB_INFO_KEY = "tabInfo";
    /**
     * tab 事件
     */
    public static final String TAB_INFO = "tab_click_id";
    /**
     * 基金信息监测事件
     */
    public static final String FUND_INFO_KEY = "fundInfo";
    /**
     * 基金信息监测事件
     */
    public static final String FUND_INFO = "fund_click_id";
    /**
     * 认证完成事件
     */
    public static final String AUTH_SUCCESS_ID = "auth_success_id";
    /**
     * 认证完成事件
     */
    public static final String AUTH_SUCCESS_KEY = "authSuccess";
    /**
     * 用户认证第一步事件
     */
    public static final String AUTH_FIRST_STEP_ID = "auth_nextsetp_click_id";
    /**
     * 用户认证第一步事件
     */
    public static final String AUTH_FIRST_STEP_KEY = "authFirstStep";
    /**
     * 输入认证短信事件
     */
    public static final String AUTH_INPUT_SMS_CODE_ID = "auth_input_smscode_id";
    /**
     * 输入认证短信事件
     */
    public static final String AUTH_INPUT_SMS_CODE_KEY = "authInputSmsCode";
    /**
     * 输入邀请码
     */
    public static final String INPUT_LOVE_CODE_ID = "input_lovecode_click_id";
    /**
     * 输入邀请码
     */
    public static final String INPUT_LOVE_CODE_KEY = "inputLoveCode";
    /**
     * 分享邀请码
     */
    public static final String SHARE_LOVE_CODE_ID = "share_lovecode_click_id";
    /**
     * 分享邀请码
     */
    public static final String SHARE_LOVE_CODE_KEY = "shareLoveCode";
    /**
     * 开启认证
     */
    public static final String ENTER_AUTH_ID = "enter_auth_id";
    /**
     * 开启认证
     */
    public static final String ENTER_AUTH_KEY = "enterAuth";
    /**
     * 开启亲情
     */
    public static final String ENTER_LOVE_INVITE_ID = "lovefund_invite_click_id";
    /**
     * 开启亲情
     */
    public static final String ENTER_LOVE_INVITE_KEY = "lovefundInvite";
    //购买
    public static final String FUND_BUY = "fund_buy_id";
    /**
     * Attribute key that sits beside the event id FUND_BUY just above, following the id/key
     * pairing of the *_ID and *_KEY constants; pass the id as eventId and this as key to the
     * four-argument onEvent or to onEventValue, for example onEventValue(ctx, FUND_BUY,
     * FUND_BUY_KEY, "F1", 500).
     */
    public static final String FUND_BUY_KEY = "fundBuy";
    //赎回
    public static final String FUND_SELL = "fund_sell_id";
    /**
     * Attribute key beside FUND_SELL; like FUND_BUY_KEY it only becomes a map entry when handed as
     * the key argument, so sending FUND_SELL through the two-argument onEvent records the event
     * with no attribute at all.
     */
    public static final String FUND_SELL_KEY = "fundSell";

    /**
     * 支付宝登录事件 alipaylogin
     */
    public static final String ALI_LOGIN_CLICK_ID = "alipay_login_click_id";
    /**
     * Attribute key for ALI_LOGIN_CLICK_ID; the id is the event that gets counted, and this key
     * only names the entry whose content the caller supplies.
     */
    public static final String ALI_LOGIN_CLICK_KEY = "aliLoginClick";
    /**
     * 支付宝登录事件 alipaylogin
     */
    public static final String ALI_LOGIN_SUCCESS_ID = "alipay_login_id";
    /**
     * Attribute key for ALI_LOGIN_SUCCESS_ID; it differs from ALI_LOGIN_CLICK_KEY, so click and
     * success attributes land under separate names as well as separate events.
     */
    public static final String ALI_LOGIN_SUCCESS_KEY = "alipayLogin";
    /**
     * 手机号登录 Phonologin
     */
    public static final String PHONE_LOGIN_SUCCESS_ID = "phone_login_id";
    /**
     * Attribute key for PHONE_LOGIN_SUCCESS_ID; because the key is non-empty, onEvent with it
     * always puts the content into the attribute map, even when that content is null.
     */
    public static final String PHONE_LOGIN_SUCCESS_KEY = "phoneLogin";
    /**
     * 自建账号登录 officiallogin
     */
    public static final String OFFICIAL_LOGIN_SUCCESS_ID = "official_login_id";
    /**
     * Attribute key for OFFICIAL_LOGIN_SUCCESS_ID, one of the login-success pairs alongside the
     * Alipay and phone ones above.
     */
    public static final String OFFICIAL_LOGIN_SUCCESS_KEY = "officialLogin";

    /**
     * 总登录 totallogin
     */
    public static final String TOTAL_LOGIN_SUCCESS_ID = "total_login_id";
    /**
     * Attribute key for TOTAL_LOGIN_SUCCESS_ID; nothing here sends the total event automatically
     * when one of the other login events is sent, so callers must report it themselves.
     */
    public static final String TOTAL_LOGIN_SUCCESS_KEY = "totalLogin";

    /**
     * Public constructor, so objects besides the cached one can be made directly; every instance
     * method only forwards to static MobclickAgent calls and reads no instance state, so any
     * instance reports to the same agent.
     */
    public UmengEventUtils() {
        // Boolean.FALSE is auto-unboxed to false, so this branch never runs; its only effect is to
        // keep a reference from the constructor to ClassVerifier, and it is the only place in the
        // class that uses Log or ClassVerifier.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    /**
     * Key the three-argument onEvent supplies, so every event sent that way carries its content
     * under this one attribute name; changing it moves all such content, across every event id, to
     * a differently named attribute.
     */
    public static final String DEFAULT_KEY = "defaultKey";
    public static final String DEFAULT_VALUE = "次数";

    public static final String DEFAULT_LEY = "name";
    /**
     * Returns the cached instance, constructing it when the static field is still null and storing
     * it for later calls.
     */
    public static UmengEventUtils getInstance() {
        // Once the field is set, calls take this fast path and return the stored object without
        // entering the lock.
        if (instance == null) {
            // Locks on the class object, the same monitor a static synchronized method of this
            // class would use.
            synchronized (UmengEventUtils.class) {
                instance = new UmengEventUtils();
            }
        }
        return instance;
    }

    /**
     * Must run before events are meaningful to the agent, since it is the only method here that
     * builds and applies a configuration; channelId is passed through unchanged, so a null or
     * empty channel reaches the SDK as given.
     */
    public void init(Context context, String channelId) {
        // The app key is whatever ConfigUtils.getMetaData returns for UMENG_APPKEY; it goes
        // straight into UMAnalyticsConfig with no null or empty check in this method.
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(context, ConfigUtils.getInstance().getMetaData(context, UMENG_KEY), channelId);
        // Applies the config to the agent; nothing here records that init already ran, so a second
        // call builds and applies a fresh config again.
        MobclickAgent.startWithConfigure(config);
    }

    /**
     * 统计获取数值
     */
    public void onEventValue(Context context, String eventId, String key, String content, int num) {
        // A new map per call, so attributes of one event never carry over into the next.
        HashMap<String, String> map = new HashMap<String, String>();
        // A null key and an empty key both skip the put and leave the map empty; content is not
        // checked, so a non-empty key with null content stores a null value, which HashMap
        // accepts.
        if (key != null && !"".equals(key)) {
            map.put(key, content);
        }
        // Sends the map and num together; onEventValue(ctx, FUND_BUY, FUND_BUY_KEY, "F1", 500)
        // sends fund_buy_id with {fundBuy=F1} and value 500, while the same call with key "" sends
        // an empty map and value 500.
        MobclickAgent.onEventValue(context, eventId, map, num);
    }

    /**
     * Records eventId with at most one attribute, using the same map rule as onEventValue but with
     * no numeric value.
     */
    public void onEvent(Context context, String eventId, String key, String content) {
        // Fresh per call for the same reason as in onEventValue; the map is handed to the SDK and
        // not kept here.
        HashMap<String, String> map = new HashMap<String, String>();
        // Worked case: key TAB_INFO_KEY with content TAB_TODAY yields {tabInfo=今日页}; key null
        // yields an empty map but the event is still sent.
        if (key != null && !"".equals(key)) {
            map.put(key, content);
        }
        // The map-taking overload is used even when the map is empty, unlike onEvent(context,
        // eventId), which calls the overload that takes no map.
        MobclickAgent.onEvent(context, eventId, map);
    }

    /**
     * 统计点击量
     */
    public void onEvent(Context context, String eventId, String content) {
        // DEFAULT_KEY is non-empty, so the content always lands in the map: onEvent(ctx,
        // HOME_BANNER, "b1") sends home_banner_banner with {defaultKey=b1}, and a null content is
        // sent as a null value under that key.
        onEvent(context, eventId, DEFAULT_KEY, content);
    }

    /**
     * Records the bare event id with no attribute map and no numeric value.
     */
    public void onEvent(Context context, String eventId) {
        // No map is built here, so this path does no key check and allocates nothing before
        // calling the agent.
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * Passes the account string to the agent as the signed-in user; there is no null or empty
     * check here.
     */
    public void onProfileSignIn(String account) {
        MobclickAgent.onProfileSignIn(account);
    }

    /**
     * Ends the signed-in profile begun through onProfileSignIn; it takes no account, so it does
     * not check which account was signed in.
     */
    public void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * 今日Tab
     */
    public static final String TAB_TODAY = "今日页";
    /**
     * 发现Tab
     */
    public static final String TAB_DISCOVERY = "发现页";
    /**
     * 基金精选
     */
    public static final String TAB_BOUTIQUE = "基金页";
    /**
     * 资产理财
     */

    public static final String TAB_PROPERTY = "资产页";
    //------------------开屏广告-----------
    /**
     * 开屏广告展示
     */
    public static final String AD_SCREEN_SHOW = "Ad_Screen_Show";
    /**
     * 开屏广告跳过
     */
    public static final String AD_SCREEN_H5_SKIP = "Ad_Screen_H5_Skip";
    //------------------今日页面-----------
    /**
     * 用户点击今日tab页面头像，进入登录注册页
     */
    public static final String HOME_PERSONAL_HEAD = "Home_Personalhead";

    /**
     * 点击登录按钮，进入登陆注册页
     */
    public static final String HOME_LOGIN = "Home_login";
    /**
     * 进入开通交易账户页
     */
    public static final String HOME_OPENACCOUNT = "Home_Openaccount";

    /**
     * 用户打开消息页事件
     */
    public static final String HOME_MESSAGE = "Home_Message";

    /**
     * Only the string value reaches MobclickAgent as the event id; events are grouped by that
     * exact text, so editing the value, even only its case, would count future events apart from
     * those already recorded.
     */
    public static final String HOME_KNOW_MORE = "Home_Knowmore";
    /**
     * 用户点击Banner位的轮播推荐。
     */
    public static final String HOME_BANNER = "home_banner_banner";
    /**
     * 用户点击投资日历栏目图标，进入日历功能详细页面
     */
    public static final String HOME_TONG_ZHI = "hometongzhi";

    /**
     * 数据，点击投资日历模块数据，进入投资数据详细页面
     */
    public static final String HOME_SHU_JU = "homeshuju";
    /**
     * 数据，点击功能模块，进入功能详细页面
     */
    public static final String HOME_GONG_NENG = "homegongneng";

    /**
     * 首页基金
     */
    public static final String HOME_JI_JIN = "homejijin";

    /**
     * 首页资产
     */
    public static final String HOME_ZI_CHAN = "homezichan";

    /**
     * 首页开屏banner
     */
    public static final String HOME_KP_BANNER = "homeKPbanner";

    /**
     * 首页按钮
     */
    public static final String HOME_BUTTON = "button";


    /*
     * 用户点击精选模块更多，进入更多精选推广页面
     */
    public static final String HOME_JINGXUAN_MORE = "home_jingxuan_more";


    /**
     * 用户点击资讯模块更多，进入资讯详细页面
     */
    public static final String HOME_DAY_NEWS = "Home_Daynews";

    /**
     * 用户点击每日播报的查看更多，进入每日播报的推荐详情页面。
     */
    public static final String HOME_JINGXUAN = "home_jingxuan";
    /**
     * btn_page_me_card
     * 个人中心卡券
     */
    public static final String MY_PAGE_CARDCENTER = "btn_page_me_card";
    /**
     * btn_page_coupon
     * 卡券中心展示
     */
    public static final String CARDCENTER_CARD = "btn_page_coupon";

    /**
     * 卡券中心展示
     */
    public static final String CARDCENTER_PAGE = "page_coupon";

    /**
     * page_coupon_push_no_yueb
     * 卡券提示去开 通余额宝
     */
    public static final String CARDCENTER_DIALOG_NO_YEB = "page_coupon_push_no_yueb";
    /**
     * page_coupon_push_red
     * 有可用优惠券
     */
    public static final String CARDCENTER_DIALOG_USER_BONUS = "page_coupon_push_red";
    /**
     * page_his_coupon
     * 已使用 和已失效(已 过期、已退款)的优惠券站点
     */
    public static final String CARDCENTER_HIS_PAGE = "page_his_coupon";
    /**
     * page_use_coupon
     * 卡券使用展示
     */
    public static final String CARDCENTER_USING_PAGE = "page_use_coupon";
    //-----------首次登录弹框
    /**
     * page_first_push
     * 首次登录弹框
     */
    public static final String HOME_ALERTDIALOG_PAGE = "page_first_push";
    /**
     * btn_first_push_draw
     * 首次登录立即领取
     */
    public static final String HOME_ALERTDIALOG_CLICK = "btn_first_push_draw";
    //--------------------基金详情页面
    /**
     * btn_fund_till_use_coupon
     * 购买基金时使用优惠券
     */
    public static final String FUND_BUY_CARD = "btn_fund_till_use_coupon";
    /**
     * btn_till_confirm_next
     * 购买确认下一步
     */
    public static final String FUND_BUY_NEXT = "btn_till_confirm_next";
    /**
     * page_push_till_ok
     * 优惠券弹框确认
     */
    public static final String FUND_BUY_CARD_DIALOG_CONFIRM = "page_push_till_ok";


    /**
     * The value follows the page_ prefix of page-view ids like page_push_till_ok rather than the
     * wording of the constant's name, so search by the string when matching reports to code.
     */
    public static final String FUND_BUY_SUCCESS = "page_till_pay_succ";

    /**
     * page_act_main_push_no_yueb
     * 卡券提示去开 通余额宝
     */
    public static final String YEB_NOT_OPEN_DIALOG = "page_act_main_push_no_yueb";

    /**
     * page_yueb
     * 余额宝详情页面PV
     */
    public static final  String YEB_PAGE ="page_yueb";

    /**
     * btn_yueb_rchg
     * 充值列表，充值
     */
    public static final String YEB_PAGE_RECHARGE_BTN ="btn_yueb_rchg";

    /**
     * btn_yueb_nvest
     * 投资列表点击量
     */
    public static final String YEB_PAGE_INVEST_BTN ="btn_yueb_nvest";

    /**
     * btn_yueb_till_use_coupon
     */
    public static final String YEB_RECHARGE_CARD ="btn_yueb_till_use_coupon";

    /**
     *  btn_yueb_till_confirm_rchg
     *
     */
    public static final String YEB_RECHARGE_CONFIRM = "btn_yueb_till_confirm_rchg";

    /**
     * page_yueb_till
     * 跳过余额宝交易页面
     */
    public static final String YEB_RECHARGE_PAGE = "page_yueb_till";

    /**
     * btn_act_main_share
     * H5页面分享按钮
     */
    public static final String H5_BTN_SHARE = "btn_act_main_share";

    /**
     * page_me
     * “我的”页面
     */
    public static final String MY_PAGE = "page_me";

    /**
     * My_login
     * 登录/注册用户数
     */
    public static final String MY_LOGIN = "My_login";

    /**
     * My_safe
     * 平台安全使用次数
     */
    public static final String MY_SAFE = "My_safe";

    /**
     * My_message
     * My_message
     */
    public static final String MY_MESSAGE = "My_message";

    /**
     * My_personal
     * 个人信息点击量
     */
    public static final String MY_PERSONAL = "My_personal";

    /**
     * My_yuebao
     * 余额宝点击量
     */
    public static final String MY_YUEBAO = "My_yuebao";

    /**
     * My_fund
     * 基金点击量
     */
    public static final String MY_FUND = "My_fund";

    /**
     * My_Wages
     * 基金定投点击量
     */
    public static final String MY_WAGES = "My_Wages";

    /**
     * My_Account
     * 账户点击量
     */
    public static final String MY_ACCOUNT = "My_Account";

    /**
     * My_Home
     * 首页点击量
     */
    public static final String MY_HONE = "My_Home";

    /**
     * My_Risk_assessment
     * 风险评估点击量
     */
    public static final String MY_RISK_ASSESSMENT = "My_Risk_assessment";



    //--------------------亲情基金---------------------------

    /**
     * 亲情理财-首页
     */
    public static final String LOVE_HOMEPAGES = "love_homepage";

    /**
     * 亲情理财首页-查看社区更多
     */
    public static final String LOVE_HOMEPAGE_COMMUNITY_POST = "love_homepage_community_post";

    /**
     * 亲情理财首页-传递关怀-喝酒
     */
    public static final String LOVE_CARE_DRINK = "love_care_drink";

    /**
     * 亲情理财首页-传递关怀-吃药
     */
    public static final String LOVE_CARE_MEDICINE = "love_care_medicine";

    /**
     * 亲情理财首页-传递关怀-想念
     */
    public static final String LOVE_CARE_MISS = "love_care_miss";

    /**
     * 亲情理财首页-传递关怀-休息
     */
    public static final String LOVE_CARE_REST = "love_care_rest";

    /**
     * 亲情理财首页-论坛列表点击量
     */
    public static final String LOVE_HOMEPAGE_COMMUNITY_FORUM = "love_homepage_community_forum";


    /**
     * 亲情理财首页-最新列表点击量
     */
    public static final String LOVE_HOMEPAGE_COMMUNITY_FRESHCLICK = "love_homepage_community_freshclick";


    /**
     * 亲情理财首页-最热列表点击量
     */
    public static final String LOVE_HOMEPAGE_COMMUNITY_HOT = "love_homepage_community_hot";


    /**
     * 亲情理财首页-精华列表点击量
     */
    public static final String LOVE_HOMEPAGE_COMMUNITY_ESSENCECLICK = "love_homepage_community_essenceclick";


    /**
     * 亲情理财首页-发帖评论详情页-留言
     */
    public static final String LOVE_HOMEPAGE_COMMUNITY_POSTDETAILSREVIEW = "love_homepage_community_postdetailsreview";


    /**
     * 亲情理财首页-发帖评论-发表成功
     */
    public static final String LOVE_HOMEPAGE_COMMUNITY_COMMENTSUCCESS = "love_homepage_community_commentsuccess";


    /**
     * 亲情理财-产品说明页面PV
     */
    public static final String LOVE_PRODUCTDESCRIPTION = "love_productdescription";


    /**
     * 亲情理财-存钱罐存入
     */
    public static final String LOVE_PIGGYBANK_DEPOSIT = "love_piggybank_deposit";


    /**
     * 亲情理财-存钱罐-取出
     */
    public static final String LOVE_PIGGYBANK_TAKEOUT = "love_piggybank_takeout";


    /**
     * 亲情理财-存钱罐-收益说明
     */
    public static final String LOVE_PIGGYBANK_PROFITEXPLAIN = "love_piggybank_profitexplain";


    /**
     * 亲情理财-存钱罐存入
     */
    public static final String LOVE_ASSETS_DEPOSIT = "love_assets_deposit";


    /**
     * 亲情理财-存钱罐-取出
     */
    public static final String LOVE_ASSETS_TAKEOUT = "love_assets_takeout";


    /**
     * 亲情理财-更多功能详解PV
     */
    public static final String LOVE_MOREFUNCTIONINTRODUTION = "love_morefunctionintroduction";



    /**
     * 亲情理财-心情记录PV
     */
    public static final String LOVE_MOOD_SENDOUT = "love_mood_sendout";


    /**
     * 亲情理财-心情记录发表 成功
     */
    public static final String LOVE_MOOD_SENDOUTSUCCESSS = "love_mood_sendoutsuccess";


    /**
     * 亲情理财-昨日收益 更多
     */
    public static final String LOVE_LATESTINCOME = "love_latestincome";

    /**
     * 亲情理财-i哭了 讲笑话  娶我吧 录音按钮
     */
    public static final String LOVE_RECORD_VOICE = "love_record_voice";


    /**
     * 亲情理财-资产页面点击量
     */
    public static final String LOVE_ASSETS_PROFIT = "love_assets_profit";


    /**
     * 亲情理财-爱的证言，亲情契约  拍照
     */
    public static final String LOVE_RECORD_PICTURE = "love_record_picture";

    /**
     * 亲情理财-我主页 我的头像
     */
    public static final String LOVE_HEADPORTRAIT_OWN = "love_headportrait_own";


    /**
     * 亲情理财-我主页 另一半头像
     */
    public static final String LOVE_HEADPORTRAIT_LOVER = "love_headportrait_lover";

    /**
     * 亲情理财-我主页 待审核用户数
     */
    public static final String LOVE_TBOEREVIEWED = "love_tobereviewed";


    //----------------------充值页------------------
    public static final String DEAL_PAY_PAGE = "deal_pay_page";//页面监测

    /**
     * 支持银行展示
     */
    public static final String DEAL_PAY_BANK = "deal_pay_bank";

    /**
     * 支持余额宝
     */
    public static final String DEAL_PAY_YUEBAO = "deal_pay_yuebao";

    /**
     * 关闭页面
     */
    public static final String DEAL_PAY_RETURN_BTN = "deal_pay_Return_btn";

    /**
     * 用户未绑卡，点击按钮弹出绑卡验证页面
     */
    public static final String DEAL_PAY_BTN = "deal_pay_btn";

    /**
     * 用户已绑卡，点击按钮弹输入金额页面
     */
    public static final String DEAL_PAY_INPUT_MONEY = "deal_pay_input_money";


    //---------------输入密码页cancel

    /**
     * 输入密码页cancel
     */
    public static final String DEAL_PAY_BOX_CLOSE = "deal_pay_box_close";
    /**
     * 输入密码页忘记密码
     */
    public static final String DEAL_PAY_BOX_FORGERPSW = "deal_pay_box_forgetpsw";
    /**
     * 输入密码点击，
     */
    public static final String DEAL_PAY_BOX_PSW_BTN = "deal_pay_box_psw_btn";

    /**
     * 充值交易详情页面浏览量
     */
    public static final String DEAL_PAY_DETAILS_PAGE = "deal_pay_details_page";
    /**
     * 充值取消
     */
    public static final String DEAL_PAY_DETAILS_BACK_BTN = "deal_pay_details_back_btn";

    /**
     * 交易失败再去购买点击量
     */
    public static final String DEAL_PAY_DETAILS_AGAIN_BTN = "deal_pay_details_again_btn";

    /**
     * 购买交易详情产品按钮点击展示（participatory）
     */
    public static final String DEAL_PAY_DETAILS_PRODUCT1_BTN = "deal_pay_details_product1_btn";
    /**
     * 购买交易详情产品按钮点击展示(removed）
     */
    public static final String DEAL_PAY_DETAILS_REMOVED_BTN = "deal_pay_details_removed_btn";
    /**
     * 购买交易详情产品按钮点击展示（manager）
     */
    public static final String DEAL_PAY_DETAILS_PRODUCT2_BTN = "deal_pay_details_product2_btn";


    //----------赎回页----------
    /**
     * 赎回页面浏览量
     */
    public static final String DEAL_REDEEN_PAGE = "deal_Redeem_page";

    /**
     * 赎回-银行
     */
    public static final String DEAL_REDEEM_BANKCARD = "deal_Redeem_bank";

    /**
     * 赎回-余额宝
     */
    public static final String DEAL_REDEEM_YUEBAO = "deal_Redeem_yuebao";

    /**
     * 赎回-其他基金
     */
    public static final String DEAL_REDEEM_OTHER = "deal_Redeem_other";

    /**
     * 赎回按钮
     */
    public static final String DEAL_REDEEM_BTN = "deal_Redeem_btn";

    /**
     * 赎回输入金额
     */
    public static final String DEAL_REDEEM_INPUT_BTN = "deal_Redeem_input_money";

    /**
     * 赎回页面返回
     */
    public static final String DEAL_REDEEM_RETURN_BTN = "deal_Redeem_Return_btn";
    //----------输入密码页----
    /**
     * 输入密码页cancel
     */
    public static final String DEAL_REDEEM_BOX_CLOSE = "deal_Redeem_box_close";
    /**
     * 输入密码页忘记密码
     */
    public static final String DEAL_REDEEM_BOX_FORGETPSW = "deal_Redeem_box_forgetpsw";
    /**
     * 输入密码点击，
     */
    public static final String DEAL_REDEEM_BOX_PSW_BTN = "deal_Redeem_box_psw_btn";



    /**
     * 赎回交易详情页面浏览量
     */
    public static final String DEAL_REDEEM_DETAILS_PAGE = "deal_Redeem_details_page";
    /**
     * 赎回取消
     */
    public static final String DEAL_REDEEM_DETAILS_BACK_BTN = "deal_Redeem_details_back_btn";


    /**
     * 赎回成功再看看点击量
     */
    public static final String DEAL_REDEEM_DETAILS_PRODUCT1_BTN = "deal_Redeem_details_product1_btn";
    /**
     * 交易详情产品按钮点击展示（removed）
     */
    public static final String DEAL_REDEEM_DETAILS_REMOVED_BTN = "deal_Redeem_details_removed_btn";
    /**
     * 交易详情产品按钮点击展示（manager）
     */
    public static final String DEAL_REDEEM_DETAILS_PRODUCT2_BTN = "deal_Redeem_details_product2_btn";

    //-------------测试账户页面--------------
    /**
     * 测试账户页面
     */
    public static final String DEAL_TEST_PAGE = "deal_test_page";
    /**
     * 我知道了
     */
    public static final String DEAL_TEST_CLOSE_BTN = "deal_test_close_btn";
    /**
     * 重新测试还原测试状态
     */
    public static final String DEAL_TEST_RETEST_BTN = "deal_test_retest_btn";
    /**
     * 其他
     */
    public static final String DEAL_TEST_OTHER_BTN = "deal_test_other_btn";
    /**
     * 跳过购买
     */
    public static final String DEAL_TEST_BUY_BTN = "deal_test_buy_btn";

    /**
     * financhialsection_apphome_banner
     */
    public static final String  FINANCHIALSECTION_APPHOME_BANNER ="financhialsection_apphome_banner";


    //--------------资产相关--------------
    /**
     * 定投相关
     */
    public static final String TODAY_TIMING_INVEST_CLICK = "Today_Timing_Invest_Click";
    /**定投页面点击量*/
    public static final String FUND_TIMING_INVEST_ASSETS = "Fund_Timing_Invest_Assets";
    /**定投资产-存入*/
    public static final String FUND_TIMING_INVEST_ASSETS_SAVE = "Fund_Timing_Invest_Assets_Save";
    /**定投资产-取出*/
    public static final String FUND_TIMING_INVEST_ASSETS_TAKE_OUT = "Fund_Timing_Invest_Assets_Take_Out";
    /**新建定投计划*/
    public static final String FUND_TIMING_INVEST_NEW_PLAN = "Fund_Timing_Invest_New_Plan";
    /**（金额界面）下一步。
     * 1）必须选择支付方式
     * 2）必须输入安全密码
     *
     */
    public static final String FUND_TIMING_INVEST_NEW_PLAN_NEXT_STEP = "Fund_Timing_Invest_New_Plan_Next_Step";
    /**
     * 你的投资为
     */
    public static final String FUND_TIMING_INVEST_NEW_PLAN_PRODUCTION_DETAIL = "Fund_Timing_Invest_New_Plan_Production_Detail";
    /**
     *定投协议
     */
    public static final String FUND_TIMING_INVEST_NEW_PLAN_AGREEMENT = "Fund_Timing_Invest_New_Plan_Agreement";
    /**
     *确认新建定投计划
     */
    public static final String FUND_TIMING_INVEST_NEW_PLAN_CARD = "Fund_Timing_Invest_New_Plan_Card";
    /**
     *风险评估验证-放弃
     */
    public static final String FUND_TIMING_INVEST_NEW_PLAN_RISK_CONFIRM = "Fund_Timing_Invest_New_Plan_Risk_Confirm";


    /**
     *风险评估验证-确定
     */
    public static final String FUND_TIMING_INVEST_NEW_PLAN_RISK_GO = "Fund_Timing_Invest_New_Plan_Risk_Go";
    /**
     * 确认
     */
    public static final String FUND_TIMING_INVEST_NEW_PLAN_ALERT_CONFIRM = "Fund_Timing_Invest_New_Plan_Alert_Confirm";

    /**
     * 取消
     */
    public static final String FUND_TIMING_INVEST_NEW_PLAN_ALERT_CANCEL  = "Fund_Timing_Invest_New_Plan_Alert_Cancel";
    /**
     *新手提问点击
     */
    public static final String FUND_TIMING_INVEST_NEW_PLAN_QUESTION = "Fund_Timing_Invest_New_Plan_Question";


    /**
     * 输入密码成功
     */
    public static final String FUND_TIMING_INVEST_NEW_PLAN_SUCCESS = "Fund_Timing_Invest_New_Plan_Success";
    //--------------用户认证-----------------
    /**短信验证页面事件**/
    public static final String REALNAMEVERIFIED_VERIFICATION_AGAIN ="RealnameVerified_verification_again";
    /**认证结果界面再次验证事件**/
    public static final String REALNAMEVERIFIED_DEFINE ="RealnameVerified_define";
    /**设置交易密码下一步事件*/
    public static final String REALNAMEVERIFIED_SET_TRANSPASSWORD ="RealnameVerified_set_transpassword";
    /**安全键盘点击事件-input*/
    public static final String REALNAMEVERIFIED_TRANSPASSWORD1 ="RealnameVerified_transpassword1";
    /**安全键盘点击事件-确认*/
    public static final String REALNAMEVERIFIED_TRANSPASSWORD2 ="RealnameVerified_transpassword2";
    /**进入验证页（会新建撑结果页的Activity）*/
    public static final String REALNAME_VERFIED_BANK_PHONE ="RealnameVerified_bank_phone";
    /**
     * 进入用户绑卡页
     */
    public static final String REALNAME_VERIFIED_NAME_ID = "RealnameVerified_name_ID";
    /**认证获取姓名和身份证号**/
    public static final String AUTH_GET_NAME_CARDID = "auth_get_name_cardID";
    /**认证获取姓名、身份证号和职业**/
    public static final String AUTH_GET_NAME_CARDID_OCCUPATION = "auth_get_name_cardID_occupation";
    /**认证查看银行列表**/
    public static final String AUTH_GET_BANK_LIST = "auth_get_bank_list";
    /**认证查看协议**/
    public static final String AUTH_GET_AGREEMENT = "auth_get_agreement";
    /**认证获取验证码**/
    public static final String AUTH_GET_VERIFYCODE_BTN = "auth_get_verifycode_btn";
    /**认证输入验证码**/
    public static final String AUTH_INPUT_VERIFYCODE_BTN = "auth_input_verifycode_btn";
    /**认证重发验证码**/
    public static final String AUTH_RESEND_VERIFYCODE_BTN = "auth_resend_verifycode_btn";
    /**认证取消输入验证码**/
    public static final String AUTH_CANCEL_VERIFYCODE_BTN = "auth_cancel_verifycode_btn";
    /**认证点击空白取消输入验证码**/
    public static final String AUTH_CANCEL_VERIFYCODE_BLANK = "auth_cancel_verifycode_blank";
    /**认证成功**/
    public static final String AUTH_SUCCESS = "auth_Success";
    /**认证成功设置交易密码**/
    public static final String AUTH_SUCCESS_TRADEPSW_BTN = "auth_Success_tradepsw_btn";
    //------------绑卡相关-----------
    /**添加银行卡**/
    public static final String BANKCARD_ADD_GET_BTN = "bankcard_add_get_btn";
    /**绑卡查看银行列表**/
    public static final String BANKCARD_GET_BANK_LIST = "bankcard_get_bank_list";
    /**绑卡查看协议**/
    public static final String BANKCARD_GET_AGREEMENT = "bankcard_get_agreement";
    /**绑卡获取验证码**/
    public static final String BANKCARD_GET_VERIFYCODE_BTN = "bankcard_get_verifycode_btn";
    /**绑卡输入验证码**/
    public static final String BANKCARD_INPUT_VERIFYCODE_BTN = "bankcard_input_verifycode_btn";
    /**绑卡重发验证码**/
    public static final String BANKCARD_RESEND_VERIFYCODE_BTN = "bankcard_resend_verifycode_btn";
    /**绑卡取消输入验证码**/
    public static final String BANKCARD_CANCEL_VERIFYCODE_BTN = "bankcard_cancel_verifycode_btn";
    /**绑卡点击空白取消输入验证码**/
    public static final String BANKCARD_CANCEL_VERIFYCODE_BLANK = "bankcard_cancel_verifycode_blank";
    /**绑卡成功**/
    public static final String BANKCARD_SUCCESS = "bankcard_Success";
    /**绑卡-余额宝**/
    public static final String BANKCARD_GET_YUEBAO_BTN = "bankcard_get_yuebao_btn";
    /**银行卡中心-余额宝**/
    public static final String BANKCENTER_YUEBAO = "bankcenter_yuebao";
    //------------注册相关-----------
    /**手机号码下一步事件**/
    public static final String REGISTER_MOBILENO = "register_mobileNo";
    /**设置密码下一步事件**/
    public static final String REGISTER_SET_PSW_BTN = "register_set_psw_btn";
    /**注册获取验证码和重发事件**/
    public static final String REGISTER_GET_VERIFYCODE_BTN = "register_get_verifycode_btn";
    /**注册重发事件**/
    public static final String REGISTER_RESEND_VERIFYCODE_BTN = "register_resend_verifycode_btn";

    //-------------一级验证相关--------------
    /**手机或密码登录管理，确定事件**/
    public static final String LOGIN_MOBILE_BTN = "login_mobile_btn";
    /**手机或密码登录管理的支付宝登录事件**/
    public static final String LOGIN_ALI_BTN = "login_ali_btn";
    /**手机或密码登录管理的忘记密码事件**/
    public static final String LOGIN_FORGET_PSW_BTN = "login_forget_psw_btn";
    /**注册页面的返回事件**/
    public static final String LOGIN_QUICK_REGISTER_BTN = "login_quick_register_btn";
    /**手机号登录**/
    public static final String LOGIN_PHONE = "login_Phone";
    /**支付宝登录**/
    public static final String LOGIN_ZHIFUBAO = "login_zhifubao";
    //-----------忘记密码相关事件-----------------------
    /**忘记密码中的修改密码下一步事件**/
    public static final String LOGINPSW_REVISE_PSW_BTN = "loginpsw_revise_psw_btn";

    /**密码登录界面--忘记密码--获取验证码事件**/
    public static final String LOGINFORGET_GET_VERIRYCODE_BTN_1 = "loginforget_get_verifycode_btn_1";

    /**密码登录界面--忘记密码--获取验证码成事件**/
    public static final String LOGINFORGET_GET_VERIRYCODE_BTN_2 = "loginforget_get_verifycode_btn_2";

    /**密码登录界面--忘记密码--输入验证码事件**/
    public static final String LOGINFORGET_INPUT_VERIFYCODE_BTN = "loginforget_input_verifycode_btn";

    /**密码登录界面--忘记密码--获重新发送事件**/
    public static final String LOGINFORGET_FESEND_VERIFYCODE_BTN = "loginforget_resend_verifycode_btn";
    /**密码登录界面--忘记密码--取消输入验证码事件**/
    public static final String LOGINFORGET_CANCEL_VERIFYCODE_BTN = "loginforget_cancel_verifycode_btn";
    /**
     * 设置交易密码取消输入验证码
     */
    public static final String TRADEPSW_CANCEL_VERIFYCODE_BTN = "tradepsw_cancel_verifycode_btn";
    /**密码登录界面--忘记密码--取消空白处事件**/
    public static final String LOGINFORGET_CANCEL_VERIFYCODE_BLANK = "loginforget_cancel_verifycode_blank";
    /**密码登录界面--忘记密码--确定修改密码**/
    public static final String LOGINFORGET_REVISE_PSW_SUCCESS = "loginforget_revise_psw_success";

    //---------------登陆输入密码相关------------------------
    /**密码登录界面--忘记密码事件**/
    public static final String LOGINPSW_FORGER_PSW_BTN = "loginpsw_forget_psw_btn";
    /**密码登录界面--忘记密码--确定修改密码**/
    public static final String LOGINPSW_REVISE_PSW_SUCCESS = "loginpsw_revise_psw_success";

    //-----------登录确定事件-----------
    /**登录时手机获取验证码**/
    public static final String MOBILE_GET_VERIFYCODE_BTN = "mobile_get_verifycode_btn";
    /**登录时输入验证码**/
    public static final String MOBILE_INPUT_VERIFYCODE_BTN = "mobile_input_verifycode_btn";
    /**登录时重新发送验证码**/
    public static final String MOBILE_RESEND_VERIFYCODE_BTN = "mobile_resend_verifycode_btn";
    /**登录时点击空白取消输入验证码**/
    public static final String MOBILE_CANCEL_VERIFYCODE_BLANK = "mobile_cancel_verifycode_blank";
    /**登录时取消输入验证码**/
    public static final String MOBILE_CANCEL_VERIFYCODE_BTN = "mobile_cancel_verifycode_btn";
    /**登录时验证成功**/
    public static final String MOBILE_VERIFYCODE_SUCCESS = "mobile_verifycode_Success";



    //------------设置交易密码登录态相关事件-----------------
    /**设置完交易密码登录态跳转事件**/
    public static final String TRADEPSW_SAFE_GET_PSW_SUCCESS = "tradepsw_safe_get_psw_success";
    /**设置交易密码输入验证码**/
    public static final String TRADEPSW_INPUT_VERIFYCODE_BTN = "tradepsw_input_verifycode_btn";
    /**设置交易密码取消输入验证码空白**/
    public static final String TRADEPSW_CANCEL_VERIFYCODE_BLANK ="tradepsw_cancel_verifycode_blank";
    /**设置交易密码重发验证码**/
    public static final String TRADEPSW_RESEND_VERIFYCODE_BTN = "tradepsw_resend_verifycode_btn";
    /**认证成功设置交易密码的Toast*/
    public static final String TRADEPSW_VERIFICATION_BTN = "tradepsw_Verification_btn";

    //---------------重置登陆密码完成之后成功事件---------------
    /**重置登陆密码完成之后成功事件**/
    public static final String  LOGIN_SUCCESS ="login_success";

    /**登陆注册协议事件**/
    public static final String  REGISTER_AGREEMENT ="register_ agreement";
    /**注册之后绑卡页面事件**/
    public static final String  REGISTER_SUCCESS ="register_success";
    /**注册之后绑卡页面跳过事件**/
    public static final String  REGISTER_SUCCESS_SKIP ="register_success_skip";
    /**注册之后绑卡页面设置手势密码事件**/
    public static final String  REGISTER_SUCCESS_SET_GESTURE ="register_success_set_gesture";
    /**注册之后再次验证事件**/
    public static final String  REGISTRATION_VERIFICATION_AGAIN ="Registration_verification_again";
    /**再次验证结果页确认**/
    public static final String  REGISTRATION_DEFINE ="Registration_define";
    /**实名认证事件**/
    public static final String  REGISTRATION_PHONE_VERIFICATION ="Registration_phone_verification";

    /**注册之后绑卡页面跳过事件**/
    public static final String  REGISTRATION_SKIPREAL_NAME ="Registration_SkipReal_name";
    /**注册之后新手入口按钮点击**/
    public static final String  REGISTRATION_PORTAL ="Registration_Portal";
    /**新手入口按钮点击**/
    public static final String  REGISTRATION_NEW_REAL_NAME ="Registration_New_Real_name";

    //---------------不同用户，资产相关------


    /**新建定投计划_金额页面点击支付方式*/
    public static final String FUND_TIMING_INVEST_NEW_PLAN_DETAIL = "Fund_Timing_Invest_New_Plan_Detail";

    /**持有资产点击*/
    public static final String FILIAL_FUND_ASSETS_TEXT = "Filial_Fund_Asset_Text";

    /**累计收益点击*/
    public static final String FILIAL_FUND_PROFIT_TEXT = "Filial_Fund_Profit_Text";
    /**用户查看投资月历点击量 */
    public static final String FUND_TIMING_INVEST_MONTH_SHEET = "Fund_Timing_Invest_Month_Sheet";

    /**用户查看定投计划点击量 */
    public static final String FUND_TIMING_INVEST_CHECK_PLAN = "Fund_Timing_Invest_Check_Plan";

    /**用户点击消息盒子的量 */
    public static final String FUND_TIMING_INVEST_NOTIFY= "Fund_Timing_Invest_Notify";
    /**用户查看计划列表点击量 */
    public static final String FUND_TIMING_INVEST_PLAN_LIST = "Fund_Timing_Invest_Plan_List";

    /**用户点击修改定投计划点击量 */
    public static final String FUND_TIMING_INVEST_EDIT_PLAN = "Fund_Timing_Invest_Edit_Plan";
    /**用户确认修改定投计划点击量 */
    public static final String FUND_TIMING_INVEST_EDIT_PLAN_CONFIRM = "Fund_Timing_Invest_Edit_Plan_Confirm";
    /**用户修改定投计划时停止计划点击量 */
    public static final String FUND_TIMING_INVEST_DEIT_PLAN_STOP_PLAN = "Fund_Timing_Invest_Edit_Plan_Stop_Plan";
    /**用户定投计划查看历史收益计划点击量 */
    public static final String FUND_TIMING_INVEST_PLAN_HISTORY = "Fund_Timing_Invest_Plan_History";
    /**用户点击我知道了点击量 */
    public static final String FUND_TIMING_INVEST_I_KNOW = "Fund_Timing_Invest_I_Know";
    /**用户定投计划查看历史收益常见问题点击量 */
    public static final String FUND_TIMING_INVEST_QA = "Fund_Timing_Invest_QA";
    /**孝心基金首页 */
    public static final String FILIAL_FUND_HOME = "Filial_Fund_Home";
    /**
     * Opens a run of Filial_Fund_ ids; each is only an event id and has no paired *_KEY constant,
     * so any attribute comes from the caller's key or from DEFAULT_KEY through the three-argument
     * onEvent.
     */
    public static final String FILIAL_FUND_PLAN_BTN = "Filial_Fund_Plan_Btn";
    /**
     * The constant name says PARENT but the value says Parents; reports show the value, so code
     * using this constant is counted under Filial_Fund_Parents_Btn.
     */
    public static final String FILIAL_FUND_PARENT_BTN = "Filial_Fund_Parents_Btn";

    /**
     * A separate id from the income record button below; nothing in this class links the two, so
     * each button must be reported on its own.
     */
    public static final String FILIAL_FUND_TRADE_RECORD_BTN = "Filial_Fund_Trade_Record_Btn";
    /**
     * The constant name reads RECOED while the sent value reads Record; only the value matters to
     * the agent.
     */
    public static final String FILIAL_FUND_INCOME_RECOED_BTN = "Filial_Fund_Income_Record_Btn";

    /**
     * Distinct from FILIAL_FUND_ALBUM_PAGE further down, so a button press and a page view are
     * counted as two different events.
     */
    public static final String FILIAL_FUND_ALBUM_BTN = "Filial_Fund_Album_Btn";
    /**用户点击设置提醒点击量 */
    public static final String FILIAL_FUND_REMIND_BTN = "Filial_Fund_Remind_Btn";
    /**用户点击设置提醒里面去购买 点击量 */
    public static final String FILIAL_FUND_ADD_REMIND = "Filial_Fund_Add_Remind";
    /**用户点击设置提醒里面取消 点击量 */
    public static final String FILIAL_FUND_DELETE_REMIND = "Filial_Fund_Delete_Remind";
    /**
     * Deleting and editing a plan use separate ids; neither is sent by this class, only defined
     * for callers.
     */
    public static final String FILIAL_FUND_DELETE_PLAN = "Filial_Fund_Delete_Plan";
    /**
     * Like the rest of this run, can be sent with onEvent(context, eventId) alone or with content
     * through the other overloads.
     */
    public static final String FILIAL_FUND_EDIT_PLAN = "Filial_Fund_Edit_Plan";
    /**
     * Button id for the save-money flow; FILIAL_FUND_SAVE_MONEY_PAGE and the share ids below are
     * separate events, not attributes of this one.
     */
    public static final String FILIAL_FUND_SAVE_MONEY_BTN = "Filial_Fund_Save_Money_Btn";

    /**
     * Distinct from FILIAL_FUND_SAVE_MONEY_SHARE_SUCCESS further down; comparing the two counts is
     * left to the analytics backend, nothing here relates them.
     */
    public static final String FILIAL_FUND_SAVE_MONEY_SHARE = "Filial_Fund_Save_Money_Share";
    /**
     * Page-view id for the save-money page, separate from the button id FILIAL_FUND_SAVE_MONEY_BTN
     * above.
     */
    public static final String FILIAL_FUND_SAVE_MONEY_PAGE = "Filial_Fund_Save_Money_Page";
    /**
     * Page-view id paired by wording with FILIAL_FUND_ALBUM_BTN; the pairing exists only in the
     * names.
     */
    public static final String FILIAL_FUND_ALBUM_PAGE = "Filial_Fund_Album_Page";
    /**
     * Page-view id for the reminder page; the reminder button and its add and delete actions above
     * are separate ids.
     */
    public static final String FILIAL_FUND_REMIND_PAGE = "Filial_Fund_Remind_Page";
    /**
     * Share-button id; the success id on the next line is a separate event that callers send after
     * the share completes.
     */
    public static final String FILIAL_FUND_SHARE_PHOTO_BTN= "Filial_Fund_Share_Photo_Btn";
    /**
     * Sent independently of FILIAL_FUND_SHARE_PHOTO_BTN; this class does not enforce that a
     * success follows a click.
     */
    public static final String FILIAL_FUND_SHARE_PHOTO_SUCCESS = "Filial_Fund_Share_Photo_Success";
    /**
     * Uses the same Parents spelling as FILIAL_FUND_PARENT_BTN's value, so parent page and button
     * ids share one prefix in reports.
     */
    public static final String FILIAL_FUND_PARENT_PAGE = "Filial_Fund_Parents_Page";
    /**
     * Invite id under the same Filial_Fund_Parents_ prefix; the unbind id below is a separate
     * event.
     */
    public static final String FILIAL_FUND_PARENT_INVITE= "Filial_Fund_Parents_Invite";
    /**用户点击不同意用户邀请里面取消 点击量 */
    public static final String FILIAL_FUND_PARENT_UNBIND = "Filial_Fund_Parents_Unbind";
    /**用户点击 与赠送人 点击量 */
    public static final String FILIAL_FUND_MY_PAGE= "Filial_Fund_My_Page";


    /**
     * Save-photo button id, distinct from the share-photo ids above.
     */
    public static final String FILIAL_FUND_SAVE_PHOTO_BTN= "Filial_Fund_Save_Photo_Btn";
    /**
     * Success counterpart of FILIAL_FUND_SAVE_MONEY_SHARE, sent as its own event id.
     */
    public static final String FILIAL_FUND_SAVE_MONEY_SHARE_SUCCESS= "Filial_Fund_Save_Money_Share_Success";
    /**
     * Welcome id; the button id on the next line is a separate event, so a view and a tap are
     * counted apart.
     */
    public static final String FILIAL_FUND_WELCOME= "Filial_Fund_Welcome";
    /**
     * Button id on the welcome screen, separate from FILIAL_FUND_WELCOME.
     */
    public static final String FILIAL_FUND_WELCOME_BTN= "Filial_Fund_Welcome_Btn";

    /**
     * Button id distinct from FILIAL_FUND_MY_PAGE above, which carries its own comment.
     */
    public static final String FILIAL_FUND_MY_BTN= "Filial_Fund_My_Btn";
    /**
     * Sell button id; the matching success id is FILIAL_FUND_SELL_SUCCESS further down.
     */
    public static final String FILIAL_FUND_SELL_BTN= "Filial_Fund_Sell_Btn";
    /**
     * Share-plan id; the next line holds its success counterpart.
     */
    public static final String FILIAL_FUND_SHARE_PLAN= "Filial_Fund_Share_Plan";
    /**
     * Success counterpart of FILIAL_FUND_SHARE_PLAN, sent as a separate event.
     */
    public static final String FILIAL_FUND_SHARE_PLAN_SUCCESS= "Filial_Fund_Share_Plan_Success";
    /**
     * The value spells Weclome, unlike FILIAL_FUND_WELCOME's Welcome; the two are different ids in
     * reports, and only this exact string reaches the agent.
     */
    public static final String FILIAL_FUND_PLAN_WELCOME= "Filial_Fund_Plan_Weclome";
    /**
     * Add-plan id; editing, deleting and implementing a plan use separate ids.
     */
    public static final String FILIAL_FUND_ADD_PLAN= "Filial_Fund_Add_Plan";
    /**
     * Implement-plan id, separate from FILIAL_FUND_ADD_PLAN.
     */
    public static final String FILIAL_FUND_IMPLEMENT_PLAN= "Filial_Fund_Implement_Plan";
    /**
     * Buy button id; the success id on the next line is counted separately.
     */
    public static final String FILIAL_FUND_BUY_BTN= "Filial_Fund_Buy_Btn";
    /**
     * The value spells Sucess; reports group by this exact text, so editing it would count new
     * events apart from those already recorded.
     */
    public static final String FILIAL_FUND_BUY_SUCCESS= "Filial_Fund_Buy_Sucess";

    /**
     * Sell-success id with the same Sucess spelling as the buy-success value above.
     */
    public static final String FILIAL_FUND_SELL_SUCCESS= "Filial_Fund_Sell_Sucess";

    /**
     * 带单列表取消风险测评
     */
    public static final String FUND_LIST_RISK="Fund_List_Risk";


    /**
     * The constant name spells REDENPTION while the value uses the lowercase Fund_redemption_ form
     * shared with the redemption ids below; only the value is sent.
     */
    public static final String FUND_REDENPTION_AMOUNT_NEXT = "Fund_redemption_amount_next";
    /**
     * 点击赎回按钮
     */
    public static final String FUND_REDEMPTION_DONE = "Fund_redemption_done";

    /**
     * 选择赎回的基金-定义
     */
    public static final String FUND_REDEMPTION_CODE_DEFINE ="Fund_redemption_code_define";
    /**赎回看看-点击跳转*/
    public static final String FUND_REDEMPTION_RECOMMEND = "Fund_redemption_recommend";

    /**赎回成功后-查看其他赎回页面-确认进入其他赎回模块*/
    public static final String FUND_REDEMPTION_DONE_VIEWOTHER = "Fund_redemption_Done_Viewother";
    /**购买界面-输入金额-下一步*/
    public static final String FUND_PURCHASE_AMOUNT_NEXT = "Fund_purchase_Amount_next";
    /**点击购买按钮-支付密码输入后-完成按钮*/
    public static final String FUND_PURCHASE_DONE = "Fund_purchase_Done";
    /**购买成功后-购买也没-再买看看*/
    public static final String FUND_PURCHASE_RECOMMEND = "Fund_purchase_recommend";

    /**购买成功后-充钱去余额宝*/
    public static final String FUND_PURCHASE_YUEBAO = "Fund_purchase_yuebao";


    /**购买成功后-查看其他赎回页面-确认进入其他购买模块*/
    public static final String FUND_PURCHASE_DONE_VIEWOTHER = "Fund_purchase_Done_Viewother";

    /**已登录状态官网中，优惠券广告位，去购买点击量*/
    public static final String FUND_PURCHASE_LOGIN_BUY = "Fund_purchase_login_buy";

    /**选择账户-确认界面-定义*/
    public static final String FUND_PURCHASE_CODE_DEFINE = "Fund_purchase_Code_define";

    ///---------------------基金相关-----------------
    /**用户点击基金列表主题、基金对比页面右上角通知图标点击量*/
    public static final String FUND_MAIN_NOTIFY = "Fund_Main_Notify";

    /**用户点击基金搜索栏点击量*/
    public static final String FUND_MAIN_SEARCH = "Fund_Main_Search";

    /**用户点击基金搜索结果点击量*/
    public static final String FUND_MAIN_SEARCH_CONTENT = "Fund_Main_Search_Content";
    /**用户点击主体推荐页轮播图点击量*/
    public static final String FUND_MAIN_TOP_BANNER = "Fund_Main_Top_Banner";
    /**用户点击主题推荐页推荐主题入口点击量*/
    public static final String FUND_MAIN_HOT_TOPIC = "Fund_Main_Hot_Topic";
    /**用户点击主题推荐页热点基金入口点击量*/
    public static final String FUND_MAIN_HOT_FUND = "Fund_Main_Hot_Fund";
    /**用户点击主体推荐页热门主题上图片入口点击量*/
    public static final String FUND_MAIN_RECOMMEND_TOPIC = "Fund_Main_Recommend_Topic";
    /**用户点击主体推荐页基金功能入口点击量*/
    public static final String FUND_MAIN_FUND_FUNCTION = "Fund_Main_Fund_Function";
    /**用户点击资讯页新闻点击量*/
    public static final String FUND_NEWS_CLICK = "Fund_News_Click";
    /**用户点击资讯页查看更多点击量*/
    public static final String FUND_NEWS_CLICK_MORE = "Fund_News_Click_More";
    /**用户点击关注基金*/
    public static final String FUND_DETAIL_ATTENTION = "Fund_Detail_Attention";
    /**用户点击取消关注基金*/
    public static final String FUND_DEATIL_UNATTENTION = "Fund_Detail_Unattention";
    /**
     * 去购买事件
     */
    public static final String FUNDDETAILS_LOGOUT_BUY  ="FundDetails_logout_buy";
    /**
     * 加关注事件
     */
    public static final String FUNDDETAILS_LOGOUT_ATTENTION  ="FundDetails_logout_attention";
    /**
     * 我的里面登陆按钮点击量 My_Choose_login_btn
     */
    public static final String FUND_MY_CHOOSE_LONGIN_BTN  ="Fund_My_Choose_login_btn";
    /***********************渠道分享后台监测事件************************/
    /**
     * 渠道监测上传开始
     */
    public static final String CHANNELINFO_UPLOAD_START  ="channelinfo_upload_start";
    /**
     * 渠道监测上传网络错误
     */
    public static final String CHANNELINFO_UPLOAD_NETERROR  ="channelinfo_upload_neterror";
    /**
     * 渠道监测上传完成
     */
    public static final String CHANNELINFO_UPLOAD_COMPLETE  ="channelinfo_upload_complete";

    /*************************聚安全sdk****************************/
    /**
     * 聚安全sdk初始化开始
     */
    public static final String JAQ_START = "jaq_start";
    /**
     * 聚安全sdk 获取token
     */
    public static final String JAQ_START_GETTOKEN = "jaq_start_gettoken";
    /**
     * 聚安全sdk 上传rpcreport
     */
    public static final String JAQ_START_RPCREPORT = "jaq_start_rpcreport";
    /**
     * 聚安全sdk 获取当前设备的IP地址
     */
    public static final String JAQ_GETDEVICEIP_SUCCESS = "jaq_getdeviceip_success";
    /**
     * 聚安全sdk 获取当前设备的MAC地址
     */
    public static final String JAQ_GETDEVICEMAC_SUCCESS = "jaq_getdevicemac_success";
    /**
     * 聚安全sdk 获取当前设备型号
     */
    public static final String JAQ_GETDEVICEMODE_SUCCESS = "jaq_getdevicemode_success";
    /**
     * 聚安全sdk 设置版本号
     */
    public static final String JAQ_GETAPPVERSION_SUCCESS = "jaq_getappversion_success";
    /**
     * 聚安全sdk 设置是否模拟器
     */
    public static final String JAQ_GETSIMULATOR_SUCCESS = "jaq_getsimulator_success";
    /**
     * 聚安全sdk 成功获取token
     */
    public static final String JAQ_GETTOKEN_SUCCESS = "jaq_gettoken_success";
    /**
     * 聚安全sdk 上传成功
     */
    public static final String JAQ_REPORT_SUCCESS = "jaq_report_success";
    /**
     * 聚安全sdk 上传发生异常
     */
    public static final String JAQ_EXCEPTION = "jaq_exception";
}
