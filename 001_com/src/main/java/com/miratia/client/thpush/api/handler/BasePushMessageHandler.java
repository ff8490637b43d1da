/*
 * Defines the contract for push handlers: the constructor's module name lets isMatch claim a
 * message, onReceiver reacts to its arrival and onNotificationClick to a tap on it. Arrival
 * defaults to false and click handling is abstract. Handlers with equal module names are equal, so
 * two instances for one module count once in hashed collections. Protected helpers match the
 * message's user id with the logged-in user, post the message to the event bus and parse an
 * optional forwardInfo route.
 */
package com.miratia.client.thpush.api.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.PreferencesUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * desc : 推送消息拦截器
 */
public abstract class BasePushMessageHandler {

    protected static final String TAG = "PushMessageHandler";
    /**
     * Set by each subclass constructor, e.g. "activity" or "LotteryCard"; isMatch, equals and
     * hashCode all read it.
     */
    protected String moudleName = "";

    public BasePushMessageHandler(String moudleName) {
        this.moudleName = moudleName;
    }

    /**
     * 是否匹配该拦截器
     */
    public boolean isMatch(PushMessage pushMessage) {
        return pushMessage.isMatchName(moudleName);
    }

    /**
     * 消息到达，主要是app在前台的情况下处理，
     * 返回true，则表示该消息到达拦截器处理完成，不再通知其它系统处理
     */
    public boolean onReceiver(MiratiaBaseActivityApplication app, Context context, PushMessage pushMessage) {
        return false;
    }

    /**
     * 通知点击处理
     */
    public abstract boolean onNotificationClick(Context context, PushMessage pushMessage);

    /**
     * True only when the app's top activity is a MiratiaBaseActivity that reports itself visible. A
     * null app gives false, so callers may rely on a true result to cast the top activity.
     */
    protected boolean isTopActivityVisiable(MiratiaBaseActivityApplication app) {
        boolean isTopActivityVisiable = false;
        if (app != null) {
            Activity topActivity = app.getTopActivity();
            if (topActivity instanceof MiratiaBaseActivity) {
                isTopActivityVisiable = ((MiratiaBaseActivity) topActivity).isVisible();
            }
        }
        return isTopActivityVisiable;
    }

    @Override
    public boolean equals(Object obj) {
        // The same object is equal; otherwise only another handler with an equal module name, or
        // with null when this one is null, consistent with hashCode.
        boolean result = true;
        if (this != obj) {
            if (!(obj instanceof BasePushMessageHandler)) {
                result = false;
            } else {
                BasePushMessageHandler other = (BasePushMessageHandler) obj;
                result = moudleName != null ? moudleName.equals(other.moudleName) : other.moudleName == null;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return moudleName != null ? moudleName.hashCode() : 0;
    }

    /**
     * True only when a user is logged in and the params JSON holds "userid", or failing that
     * "userId", whose string exactly equals the app user id; e.g. app user 42 passes with
     * {"userId":"42"} but fails with {"userId":"042"}. A missing key or malformed params give
     * false.
     */
    protected boolean checkUserId(PushMessage pushMessage) {
        boolean result = false;
        UserInfo userInfo = PreferencesUtils.getUserInfo();
        if (userInfo.isHasLogin()) {
            int appUserId = userInfo.getAppUserId();
            try {
                JSONObject jsonObject = new JSONObject(pushMessage.getParams());
                String userId = null;
                if (jsonObject.has("userid")) {
                    userId = jsonObject.getString("userid");
                } else if (jsonObject.has("userId")) {
                    userId = jsonObject.getString("userId");
                }
                if (userId != null && userId.equals(Integer.toString(appUserId))) {
                    result = true;
                }
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Places the message both in the event's Bundle under "PushMessage" and in the intent under
     * "key_pushmessage", then posts event code 1004; the intent must not be null since it is
     * written to.
     */
    protected void sendPushMessageEvent(PushMessage pushMessage, Intent intent) {
        Bundle args = new Bundle();
        args.putSerializable("PushMessage", pushMessage);
        EventBusUtils.CommonEvent event = new EventBusUtils.CommonEvent(1004, args);
        event.intent = intent;
        event.intent.putExtra("key_pushmessage", pushMessage);
        EventBusUtils.post(event);
    }

    /**
     * Null when there is no "forwardInfo" key; otherwise Gson converts the nested object, and a
     * non-object value throws, which ActivityHandler and DispatchRouteHander catch.
     */
    protected ForwardInfo getForwardInfo(JSONObject jsonObject) throws Exception{
        ForwardInfo forwardInfo = null;
        if (jsonObject.has("forwardInfo")) {
            jsonObject = jsonObject.getJSONObject("forwardInfo");
            Type type = new TypeToken<ForwardInfo>() {}.getType();
            forwardInfo = (ForwardInfo) GsonUtils.fromJson(jsonObject.toString(), type);
        }
        return forwardInfo;
    }

}
