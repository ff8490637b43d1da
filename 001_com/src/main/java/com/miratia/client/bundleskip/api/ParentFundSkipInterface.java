/*
 * Opens the parent-fund target by passing the fixed id "18706013" and a Bundle to the inherited
 * startApp. The three overloads add more extras in turn: none, then a type string under
 * EXTRA_TYPE_KEY, then also a serialized PushMessage under EXTRA_PUSHMESSAGE. TYPE_PARENT_INFO,
 * TYPE_REMIND and TYPE_PLAN are the type values defined for that key. Each overload then sets the
 * public static hasSkipToparentFund. That flag is shared by all callers in the process, and this
 * class only ever sets it to true.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.miratia.client.thbeans.api.PushMessage;

public class ParentFundSkipInterface extends BaseSkipInterface {

    /**
     * 启动父基智投首页
     */
    public static void toParentFundBundle(@NonNull String appId) {
        Bundle extras = new Bundle();
        ParentFundSkipInterface.startApp(appId, "18706013", extras);
        // The flag is set after startApp returns, so it records that the call was made; if
        // startApp throws, the flag keeps its old value.
        ParentFundSkipInterface.hasSkipToparentFund = true;
    }

    /**
     * 启动父基智投首页 具体到某行细分项目
     *
     * @param appId BundleId
     * @param type  添加标识用于显示指定页面
     */
    public static void toParentFundBundle(@NonNull String appId, String type) {
        Bundle extras = new Bundle();
        // type may be null; it is stored as given, and the receiving page reads it back with
        // getString(EXTRA_TYPE_KEY).
        extras.putString(EXTRA_TYPE_KEY, type);
        ParentFundSkipInterface.startApp(appId, "18706013", extras);
        ParentFundSkipInterface.hasSkipToparentFund = true;
    }

    /**
     * 启动父基智投首页 具体到某行细分项目
     */
    public static void toParentFundBundle(@NonNull String appId, String type, PushMessage pushMessage) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TYPE_KEY, type);
        // pushMessage goes in as a Serializable, so the receiver must read it with
        // getSerializable(EXTRA_PUSHMESSAGE) and cast it back to PushMessage.
        extras.putSerializable(EXTRA_PUSHMESSAGE, pushMessage);
        ParentFundSkipInterface.startApp(appId, "18706013", extras);
        ParentFundSkipInterface.hasSkipToparentFund = true;
    }

    /**
     * 是否已经跳转到父基啊
     **/
    public static boolean hasSkipToparentFund = false;

    //传递Bundle参数的key
    public static final String EXTRA_TYPE_KEY = "extra_type";


    //父基智投首页
    public static final String TYPE_PARENT_INFO = "parent_info";
    //父基智投提醒
    public static final String TYPE_REMIND = "remind";
    //计划列表
    public static final String TYPE_PLAN = "plan";

    //传递Bundle参数的key
    public static final String EXTRA_PUSHMESSAGE = "extra_pushmessage";
}
