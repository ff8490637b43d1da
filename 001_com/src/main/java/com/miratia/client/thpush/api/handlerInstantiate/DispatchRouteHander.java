/*
 * Routes a tapped "DispatchRout" notification by reading a forwardInfo route from its params and
 * passing it to the skip manager. When the params name a user id, the tap goes on only if that id
 * matches the logged-in user; a message without one is routed regardless of login. The result is
 * true only after a route is dispatched.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.BasePushMessageHandler;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

import org.json.JSONObject;

/**
 * desc : 实时资讯(消息推送)
 */
public class DispatchRouteHander extends BasePushMessageHandler {

    private static DispatchRouteHander instance;

    public static DispatchRouteHander getInstance() {
        if (instance == null) {
            instance = new DispatchRouteHander();
        }
        return instance;
    }

    public DispatchRouteHander() {
        super("DispatchRout");
    }


    @Override
    public boolean onNotificationClick(Context context, PushMessage pushMessage) {
        boolean result = false;
        // A null message, or one reporting isNotInstance, gives false without parsing.
        if (pushMessage != null && !pushMessage.isNotInstance()) {
            try {
                JSONObject params = new JSONObject(pushMessage.getParams());

                String userid = null;
                if (params.has("userid")) {
                    userid = params.getString("userid");
                } else if (params.has("userId")) {
                    userid = params.getString("userId");
                }

                // An empty or absent id skips the login check; e.g. {"userId":"7"} with logged-in
                // user 7 goes on, while user 8 or no login returns false here.
                if (!StringUtils.isEmpty(userid)) {
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    int appUserId = userInfo.getAppUserId();
                    if (!(userInfo.isHasLogin() && userid.equals(Integer.toString(appUserId)))) {
                        return result;
                    }
                }
                ForwardInfo forwardInfo = getForwardInfo(params);
                // No forwardInfo leaves the result false even after the user check passed.
                if (forwardInfo != null){
                    H5AndNativeSkipManager.getInstance().skipByInfo(forwardInfo);
                    result = true;
                }
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

}
