/*
 * Reports click and exposure analytics events with a shared list of extra data. Both event methods
 * build the list the same way: an "id" entry first, only when the id is non-empty, then a
 * "userState" entry in every case. The list is then passed to UserEventAnalysis. getUserState
 * checks login status through UserManager before it checks authentication through CheckAuthHelper.
 */
package com.pelrolio.utils;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.View;

import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class UserEventUtils {

    /**
     * 统计点击，id不为空时一并上报
     */
    public static void onEvent(Context context, String eventType, String eventCode, String id) {
        List<ProviderExtraDataEntity> extraDatas = new ArrayList<>();
        // A null or empty id adds no "id" entry, so callers may pass "" to mean no id.
        if (!StringUtils.isEmpty(id)) {
            extraDatas.add(new ProviderExtraDataEntity("id", id));
        }
        extraDatas.add(new ProviderExtraDataEntity("userState", getUserState()));
        UserEventAnalysis.onCommenEvent(context, eventType, eventCode, extraDatas);
    }

    public static void onExposure(LifecycleOwner lifecycleOwner, View view, String eventCode, String id) {
        List<ProviderExtraDataEntity> extraDatas = new ArrayList<>();
        if (!StringUtils.isEmpty(id)) {
            extraDatas.add(new ProviderExtraDataEntity("id", id));
        }
        extraDatas.add(new ProviderExtraDataEntity("userState", getUserState()));
        UserEventAnalysis.onExposureEvent(lifecycleOwner, view, eventCode, extraDatas);
    }

    /**
     * 用戶狀態：01 未登录，02 已登录未认证，03 已认证
     */
    public static String getUserState() {
        // Starts at "03" and is downgraded. Login is checked first, so a logged-out user is "01"
        // whatever the auth state. "02" arises only for a logged-in, unauthenticated user.
        String userState = "03";
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            userState = "01";
        } else if (!CheckAuthHelper.getInstance().isAuth()) {
            userState = "02";
        }
        return userState;
    }
}
