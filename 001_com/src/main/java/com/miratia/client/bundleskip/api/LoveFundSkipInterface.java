/*
 * Opens the love-financing bundle (BundleID.LOVEFINANCING) in four ways: with no data, with an H5
 * event and a data string, with a PushMessage, or with a page type. Each overload records the jump
 * by setting the static hasSkipToLoveFund flag after startApp returns. Nothing in this class
 * resets the flag.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;

import com.miratia.client.thbeans.api.PushMessage;

/**
 * 爱情理财跳转和参数 跳转类
 */
public class LoveFundSkipInterface extends BaseSkipInterface {
    /**event key 用于动态布局h5事件跳转 */
    public static final String EXTRA_EVENT_KEY = "extra_event";
    /**extradata key */
    public static final String EXTRA_DATA_KEY = "extra_data";
    /**  KEY_BIND：绑定账号 */
    public static final String KEY_BIND = "bind";
    /**  KEY_NOTIFICATIONS：消息中心 */
    public static final String KEY_NOTIFICATIONS = "notifications";
    /** KEY_FORM：表单提交，提交情感问卷 */
    public static final String KEY_FORM = "form";
    /** 爱基金推送消息 key */
    public static final String EXTRA_PUSHMESSAGE = "extra_pushmessage";
    /** 跳转type key */
    public static final String EXTRA_TYPE_KEY = "extra_type";

    /** 爱基金是否已经交易完成 */
    public static boolean loveFundHasDeal = false;
    /** 爱基金是否已经跳转 */
    public static boolean hasSkipToLoveFund = false;

    /**
     * 跳转爱基金
     *
     * @param bundleid 当前bundleid
     */
    public static void toLoveFundBundle(String bundleid) {
        BaseSkipInterface.startApp(bundleid, BundleID.LOVEFINANCING, new Bundle());
        // The flag is set only after startApp returns, so if startApp throws, the flag keeps its
        // previous value.
        hasSkipToLoveFund = true;
    }

    /**
     * 带事件跳转爱基金
     *
     * @param bundleid 当前bundleid
     * @param event 事件 已列出
     * @param data h5传值
     */
    public static void toLoveFundBundle(String bundleid, String event,
                                        String data) {
        Bundle extraData = new Bundle();
        extraData.putString(EXTRA_EVENT_KEY, event);
        // EXTRA_DATA_KEY here resolves to this class's "extra_data", which hides the base class's
        // "data". The love bundle must therefore read "extra_data".
        extraData.putString(EXTRA_DATA_KEY, data);
        BaseSkipInterface.startApp(bundleid, BundleID.LOVEFINANCING, extraData);
        hasSkipToLoveFund = true;
    }

    /**
     * 带推送消息跳转爱基金
     *
     * @param bundleid 当前bundleid
     * @param message 推送实体类
     */
    public static void toLoveFundBundle(String bundleid, PushMessage message) {
        Bundle extraData = new Bundle();
        // putSerializable needs PushMessage to be Serializable, and the receiver must read it back
        // under EXTRA_PUSHMESSAGE.
        extraData.putSerializable(EXTRA_PUSHMESSAGE, message);
        BaseSkipInterface.startApp(bundleid, BundleID.LOVEFINANCING, extraData);
        hasSkipToLoveFund = true;

    }

    /**
     * 跳转界面
     * @param bundleid
     * @param type
     */
    public static void toLoveFundBundle(String bundleid, String type) {
        Bundle extraData = new Bundle();
        // The type is a string under "extra_type", not the int under "type" (EXTRA_KEY_TYPE) that
        // the other skip classes send.
        extraData.putString(EXTRA_TYPE_KEY, type);
        BaseSkipInterface.startApp(bundleid, BundleID.LOVEFINANCING, extraData);
        hasSkipToLoveFund = true;
    }
}
