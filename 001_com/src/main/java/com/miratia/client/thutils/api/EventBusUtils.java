/*
 * Wraps the process-wide default greenrobot EventBus behind static helpers and defines the integer
 * IDs that tell CommonEvent messages apart. Because every ID travels in the same CommonEvent
 * class, a subscriber registered through register receives all of them and must branch on the id
 * field, reading any extras from its Bundle. The static initializer sets the shared bus and
 * Handler before any method runs. The delayed variants hand a Runnable to that Handler, which
 * later posts on the bus from the Handler's thread. Sticky delivery is only reachable through
 * postSticky, which accepts any object, including AppNoticeEvent instances.
 */
package com.miratia.client.thutils.api;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus封装类
 */
public class EventBusUtils {

    /**
     * Same instance as EventBus.getDefault(), so subscribers registered elsewhere on the default
     * bus also see these posts.
     */
    private static EventBus mEventBus;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that first
     * loads this class; that thread needs a Looper, and every delayed post runs on it.
     */
    private static Handler mHandler;

    private static void initInternal() {
        mEventBus = EventBus.getDefault();
        mHandler = new Handler();
    }

    public static final String KEY_BUSINESS_CODE = "businessCode";
    public static final String POINTS_SIGN_EXTRA_TIP = "pointsSignExtraTip";
    /**
     * Event IDs are matched only by value. The list is neither contiguous nor ordered: 1026, 1032,
     * 1037, 1040, 1053 and 1065 are not declared, and 1029 appears after 1031. A new ID must
     * therefore be checked against every value here so that two events never share a number.
     */
    public static final int EVENT_USER_LOGIN = 1001;
    public static final int EVENT_USER_EXIT = 1002;
    public static final int EVENT_APP_NOTICE = 1003;
    public static final int EVENT_PUSH_MESSAGE = 1004;
    public static final int EVENT_DELETE_TOPIC = 1005;
    public static final int EVENT_HIDE_LOVEFUND_COMMUNITY_BANNER = 1006;
    public static final int EVENT_GOT_LOVEFUND_COMMUNITY_BANNER = 1007;
    public static final int EVENT_MODIFY_NICKNAME = 1008;
    public static final int EVENT_BIND_LOVE_FUND = 1009;
    public static final int EVENT_UNBIND_LOVE_FUND = 1010;
    public static final int EVENT_DELETE_REPLY = 1011;
    public static final int EVENT_POST_REPLY = 1012;
    public static final int EVENT_CREATE_ALBUM = 1013;
    public static final int EVENT_DELETE_ALBUM = 1014;
    public static final int EVENT_CREATE_PLAN = 1015;
    public static final int EVENT_EDIT_PLAN = 1016;
    public static final int EVENT_OPEN_LOVEFUND_MSG = 1017;
    public static final int EVENT_OPEN_PARENTFUND_MSG = 1018;
    public static final int EVENT_PARENT_FUND_ALBUM_STATUS_CHANGE = 1019;
    public static final int EVENT_BUY_PAY_CHANGECHANNEL = 1020;
    public static final int EVENT_USER_AUTH = 1021;
    public static final int EVENT_DIRECTINVEST_PLAN_STATE_CHANGE = 1022;
    public static final int EVENT_RISK_TYPE_STATE_CHANGE = 1023;
    public static final int EVENT_BANKCARD_STATE_CHANGE = 1024;
    public static final int EVENT_TRADE_ORDER_CANNEL = 1025;
    /**
     * Bundle key declared beside EVENT_TRADE_ORDER_CANNEL; receivers must read the Bundle with
     * this exact string.
     */
    public static final String EVENT_TRADE_ORDER_CANNEL_EXTRA = "event_trade_order_cancle_extra";
    public static final int EVENT_FUND_CONCERN = 1027;
    public static final int EVENT_MODIFY_AVATAR = 1028;
    public static final int EVENT_DEAL_SUCCESS = 1030;
    public static final int EVENT_BIND_PHONE_SUCCESS = 1031;
    public static final int EVENT_SET_DEAL_PSD = 1029;
    public static final int EVENT_BUY_DEAL_TARGET_CHANGE = 1033;
    public static final int EVENT_PORTFOLIO_STAT_CHANGE = 1034;
    public static final int EVENT_DISMISS_MSG_REDPOINT = 1035;
    public static final int EVENT_SIGN_YEB_SUCCESS = 1036;
    public static final int EVENT_CARD_USE_SUCCESS = 1038;
    public static final int EVENT_RECHARGE_SUCCESS = 1039;
    public static final int EVENT_EXPERIENCE_PUSH = 1041;
    public static final int EVENT_CANCEL_LOGIN = 1042;
    public static final int EVENT_NET_CONNECT = 1043;
    public static final int EVENT_NET_UNCONNECT = 1044;
    public static final int EVENT_H5_REFRESHNATIVEVIEW = 1045;
    public static final int EVENT_INVEST_PLAN_CHANGE = 1046; // 单笔投资下发成功
    public static final int EVENT_GZB_TRADE_MORE = 1047;
    public static final int EVENT_CONVERSION_STRATEGY_CHANGE = 1048;
    public static final int EVENT_STRATEGY_NEED_TRANSFORM = 1049;
    public static final int EVENT_POINTS_SIGN = 1050;
    public static final int EVENT_SKIP_FUNDPRIVATELIST = 1051;
    public static final int EVENT_GESTURE_CHANGED = 1052;
    public static final int EVENT_FUND_FREEZE_SUCCESS = 1054;
    public static final int EVENT_CRS_CHANGE_PERSONAL_INFO = 1055;
    public static final int EVENT_CRS_ADD_TAX_INFO = 1056;

    public static final int EVENT_CHECKUPDATE_FINISH = 1057;
    public static final int EVENT_UNBIND_BANKCARD_SUCCESS = 1058;
    public static final int EVENT_FINGER_PRINT_CHANGED = 1059;
    public static final int EVENT_GESTURE_LOCK_VALIDATE_SUCCEED = 1060;
    public static final int EVENT_FINGER_PRINT_VALIDATE_SUCCEED = 1061;
    public static final int EVENT_ONE_KEY_BUY_CHANGED = 1062;
    public static final int EVENT_CARD_RECEIVE_SUCCESS = 1063;
    public static final int EVENT_REGISTER_SUCCEED = 1064;
    public static final int EVENT_SHOW_AD_WINDOW = 1066;
    public static final int EVENT_SHOW_GIFT_WINDOW = 1067;
    public static final int EVENT_SHOW_GUIDE_WINDOW = 1068;
    public static final int EVENT_COIN_DEDUCT = 1069;
    public static final int EVENT_SET_DIVIVEND_SUCCESS = 1070;
    public static final int EVENT_REGISTER_RETURN_SMSCODE_RESEND = 1071;
    public static final int EVENT_SETLOGINPSW_FOGETSUCESS = 1072;
    public static final int EVENT_WALLET_GROUPAPPLY_SUCESS = 1073;// 钱包组合申购成功；
    public static final int EVENT_ACCOUNT_INTEGERATE_SKIP = 1074; //用户中心合并，合并账号类型为秘密重置时的跳过事件
    public static final int EVENT_ACCOUNT_INTEGERATE_CHECK_PASS_SUCCESS = 1075; //验证资料通过进入合并账号类型为秘密重置时以后的流程；
    public static final int EVENT_ACCOUNT_SMSCODE_RESEND = 1076; //合并后的重发验证码短信；
    public static final int EVENT_ACCOUNT_UNBIND_ALIPAY_SUCCESS = 1077; //解绑支付宝成功
    public static final int EVENT_ACCOUNT_BIND_ALIPAY_SUCCESS = 1078;   //绑定支付宝成功
    public static final int EVENT_USERINFO_UPDATE = 1079;   //登录态更新
    public static final int EVENT_SELECT_INVEST_CARD = 1080;    //选择定投卡支付方式
    public static final String EXTRA_KEY_CARD_ID = "extra_key_card_id";
    public static final String EXTRA_KEY_CARD_TYPE = "extra_key_card_type";
    public static final int EVENT_CONTENTGUIDANCE_CLOSE = 1081;    //内容引导弹窗点击关闭
    public static final String EXTRA_KEY_CONTENTGUIDANCE_ATICLEID = "extra_key_aticleid";
    public static final int EVENT_PRICE_REMIND_CHANGED = 1082;    //价格提醒发生变化
    public static final int EVENT_OCR_STATUS_SYNC_ON_START = 1083;    //app启动时由于OCR状态拉取后发生的变化
    public static final int EVENT_ASSETS_VISIBLE_CHANGE = 1084;    //理财页资产明细隐藏与展开
    public static final int EVENT_FUND_CONVERSION_TO_SELECTED = 1085;

    public static final int EVENT_INTERCEPTOR_CHECK_UPDATE_PRE = 1086;    //检查更新前拦截

    public static final int EVENT_INTERCEPTOR_GUIDE = 1087;    //引导拦截器
    public static final int EVENT_INTERCEPTOR_APP_NOTICE_PRE = 1088;    //app公告前拦截
    public static final int EVENT_INTERCEPTOR_BONUS = 1089;    //红包
    public static final int EVENT_INTERCEPTOR_AD = 1090;    //广告弹窗
    public static final int EVENT_INTERCEPTOR_OCR_PRE = 1091;    //ocr上传前拦截
    public static final int EVENT_INTERCEPTOR_OCR_UPDATE = 1092;    //ocr上传后拦截
    public static final int EVENT_INTERCEPTOR_NOTIFICATION = 1093;    //通知提前授权
    public static final int EVENT_CONDITION_ORDER_STATUS_CHANGED = 1094;    //条件单状态发生变化
    public static final int EVENT_INTERCEPTOR_GESTURELOCK = 1095;    //拦截触发手势锁
    public static final int EVENT_INTERCEPTOR_PROTOCOL_PRE = 1096;    //签约前拦截
    public static final int EVENT_INTERCEPTOR_PROTOCOL = 1097;    //签约后拦截
    public static final int EVENT_INTERCEPTOR_BIND_PHONE = 1098;    //绑定手机号后拦截
    public static final int EVENT_LOGIN_BIND_CERT_WITH_MOBILE = 1099;    //手机验证码登录后检查绑定证件
    public static final int EVENT_ASSETS_DATE_UPDATED = 1100;    //理财资产日期变化
    public static final int EVENT_ASSETS_ARTICLE_CLOSED = 1101;    //理财资产弹窗关闭
    public static final int EVENT_H5_OPEN_NATIVE_DIALOG = 1102;    //H5访问native弹窗
    public static final int EVENT_CANCEL_AUTH = 1103;    //取消认证
    public static final int EVENT_CANCEL_DEAL_PSD = 1104;    //取消交易密码
    public static final int EVENT_INTERCEPTOR_CANCEL_OCR_UPDATE = 1105;    //取消OCR上传
    public static final int EVENT_HOME_SCROLLSTATE_IDLE = 1106;    //首页滚动静止
    public static final int EVENT_HOME_SCROLLSTATE_SCROLL = 1107;    //首页正在操作滚动

    public static final int EVENT_COIN_CHANGED = 1108;    //金币变化

    static {
        // Runs once at class load, so mEventBus and mHandler are set before any static method can
        // use them.
        initInternal();
    }

    /**
     * 注册一个EventBus
     *
     * @param subscriber EventBus订阅者
     */
    public static void register(Object subscriber) {
        // greenrobot EventBus throws when the same subscriber is registered twice, so this check
        // makes repeated calls harmless.
        if (!mEventBus.isRegistered(subscriber)) {
            mEventBus.register(subscriber);
        }
    }

    /**
     * 反注册一个EventBus
     *
     * @param subscriber EventBus订阅者
     */
    public static void unregister(Object subscriber) {
        // Guarded so that unregistering a subscriber that was never registered, or was already
        // removed, does nothing.
        if (mEventBus.isRegistered(subscriber)) {
            mEventBus.unregister(subscriber);
        }
    }

    public static void post(int id) {
        // The event carries only the ID; its data and intent fields stay null, so receivers must
        // not expect extras.
        EventBusUtils.post(new EventBusUtils.CommonEvent(id));
    }

    /**
     * 发布一个带扩展数据的消息。
     *
     * @param id   事件ID
     * @param data 扩展数据
     */
    public static void post(int id, Bundle data) {
        // data may be null, which gives the same event as post(id).
        EventBusUtils.post(new EventBusUtils.CommonEvent(id, data));
    }

    /**
     * 发布一个消息。
     *
     * @param event 发送的事件
     */
    public static void post(EventBusUtils.CommonEvent event) {
        // Delivery follows each subscriber's declared thread mode; with the default mode, handlers
        // run on the posting thread before this call returns.
        mEventBus.post(event);
    }

    /**
     * 发布一个消息，该消息将发送给所有已注册此事件的EventBus 粘性事件保存在内存中，如果需要就基于最近的事件类型分发。
     *
     * @param msg 发送的消息内容
     */
    public static void postSticky(Object msg) {
        // The bus keeps the most recent sticky object per class and hands it to subscribers that
        // later register with sticky handling. Posting a CommonEvent here therefore replaces any
        // earlier sticky CommonEvent, whatever its ID.
        mEventBus.postSticky(msg);
    }

    /**
     * 延迟时间发消息；
     *
     * @param messageId 事件ID
     * @param time      延迟毫秒数
     */
    public static void postDelay(final int messageId, long time) {
        // No handle to the Runnable is returned, so the delayed post cannot be cancelled through
        // this class; it posts through post(CommonEvent) without extras.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusUtils.post(new EventBusUtils.CommonEvent(messageId));
            }
        }, time);
    }

    /**
     * 延迟时间发送消息（以普通消息方式发送）;
     * @param msg  发送的消息内容
     * @param time 延迟毫秒数
     */
    public static void postStickyDelay(final Object msg, long time) {
        // Despite the name, the Runnable calls plain post, as the Javadoc says. The object is not
        // kept as sticky, and only subscribers registered when the delay expires receive it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEventBus.post(msg);
            }
        }, time);
    }

    /**
     * EventBus事件类型
     */
    public static class CommonEvent {
        // 事件ID
        public int id;
        // Intent对象
        public Intent intent;
        // 扩展数据
        public Bundle data;

        /**
         * Leaves id at 0, which matches none of the declared IDs, so callers must set it with
         * setId before posting.
         */
        public CommonEvent() {

        }

        public CommonEvent(int id) {
            this.id = id;
        }

        public CommonEvent(int id, Bundle data) {
            this.id = id;
            this.data = data;
        }

        /**
         * The intent field has no setter or constructor argument here; it can only be assigned
         * directly.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setData(Bundle data) {
            this.data = data;
        }

    }

    /**
     * Not a CommonEvent, so subscribers need a separate handler for this type. In this class it
     * can only be sent through postSticky or postStickyDelay, which accept any object.
     */
    public static class AppNoticeEvent {
        public int id;
        public boolean mIsRefreshNotice;

        public AppNoticeEvent() {

        }

        /**
         * Sets only the refresh flag; id stays 0.
         */
        public AppNoticeEvent(boolean isRefreshNotice) {
            mIsRefreshNotice = isRefreshNotice;
        }

        public AppNoticeEvent(int id) {
            this.id = id;
        }


        public void setId(int id) {
            this.id = id;
        }

    }
}
