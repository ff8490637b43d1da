/*
 * Opens the lovefund screens when this mini application starts or restarts. The start bundle
 * selects the route: without the "isH5AndNative" flag, the "extra_type" string chooses the native
 * target. With the flag, a serialized topic entity under "data" names the target class. Either
 * route falls back to the splash screen when the first-launch flag is set or the user has not
 * created a fund. The application also listens on EventBus for push event 1004: the top lovefund
 * screen may consume the message, and otherwise a system notification is shown.
 */
package com.miratia.client.lovefund.app;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.lovefund.ui.LoveFundActivity;
import com.miratia.client.lovefund.lovefund.ui.LoveRelationActivity;
import com.miratia.client.lovefund.lovefund.ui.SplashActivity;
import com.miratia.client.lovefund.lovetalk.ui.LoveTalkDetailActivity;
import com.miratia.client.lovefund.message.ui.MessageActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.NotificationUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：恋基金
 */
public class LoveFundApp extends MiratiaBaseActivityApplication {

    public static final String TAG = "Log_LoveFundApp";

    private PushMessage formPushMessage;

    private MiratiaAlertDialog notificationFragment;

    /**
     * Returns the value and clears it, so a second call returns null.
     */
    public PushMessage getFormPushMessage() {
        PushMessage data = formPushMessage;
        formPushMessage = null;
        return data;
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before routing, so push events are received while the app is open. It is
        // unregistered in onDestroy.
        EventBusUtils.register(this);
        skipTargetActivity(savedInstanceState);
    }

    private void skipTargetActivity(Bundle startParams) {
        // A null bundle starts no screen.
        if (startParams != null) {
            // A missing flag counts as false and selects the native route.
            if (!startParams.getBoolean("isH5AndNative", false)) {
                skipAcitivtyByNative(startParams);
            } else {
                skipTargetActivityFromH5AndNativeSkipManager(startParams);
            }
        }
    }

    @Override
    protected void onRestart(Bundle startParams) {
        // Routes again on restart, so a relaunch with new parameters still opens the requested
        // screen.
        skipTargetActivity(startParams);
    }

    @Override
    protected void onDestroy(Bundle destroyParams) {
        EventBusUtils.unregister(this);
    }

    /**
     * native方式跳转
     *
     * @param startParams startParams
     */
    private void skipAcitivtyByNative(Bundle startParams) {
        MicroApplicationContext context = getMicroApplicationContext();
        // A missing type becomes "", which goes to the default branch.
        String type = startParams.getString("extra_type", "");
        if ("bind".equals(type)) {
            context.startActivity(this, LoveRelationActivity.newIntent(startParams, 1));
        } else if ("notifications".equals(type)) {
            context.startActivity(this, MessageActivity.newIntent());
        } else {
            // Example: when the first-launch flag is true, the splash screen opens whatever
            // getIsLoveUser returns. When the flag is false and getIsLoveUser is "0", the splash
            // screen also opens. Only a false flag with "1" opens LoveFundActivity.
            UserInfo userInfo = PreferencesUtils.getUserInfo();
            if (PreferencesUtils.getLoveFundIsFirstLaunch() ||//如果是首次打开
                    !"1".equals(userInfo.getIsLoveUser())) {//如果未创建恋基金
                context.startActivity(this, SplashActivity.newIntent(startParams));
            } else {
                context.startActivity(this, LoveFundActivity.newIntent(startParams));
            }
        }
    }

    /**
     * h5跳转
     *
     * @param params 跳转参数
     */
    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle params) {
        // If the "data" entry is not a TopicListEntity, the cast throws ClassCastException. A null
        // entry does nothing.
        ZhuantiBean.PayloadEntity.TopicListEntity topicEntity = (ZhuantiBean.PayloadEntity.TopicListEntity) (params.getSerializable("data"));
        if (topicEntity != null) {
            String androidClassName = topicEntity.getAndroidClassName();
            if (!StringUtils.isEmpty(androidClassName)) {
                // The class name is matched against canonical names. A name that matches none of
                // the three does nothing.
                if (LoveFundActivity.class.getCanonicalName().equals(androidClassName)) {
                    skipToLoveFund();
                } else if (LoveTalkDetailActivity.class.getCanonicalName().equals(androidClassName)) {
                    skipToLoveTalkDetail(topicEntity);
                } else if (LoveRelationActivity.class.getCanonicalName().equals(androidClassName)) {
                    skipToBindActivty();
                }
            }
        }
    }

    /**
     * 跳转到恋基金首页
     */
    private void skipToLoveFund() {
        MicroApplicationContext context = getMicroApplicationContext();
        UserInfo userInfo = PreferencesUtils.getUserInfo();
        if (PreferencesUtils.getLoveFundIsFirstLaunch() ||//如果是首次打开
                !"1".equals(userInfo.getIsLoveUser())) {//如果未创建恋基金
            // Unlike the native route, this path passes an empty bundle to the splash screen and
            // no parameters to LoveFundActivity.
            context.startActivity(this, SplashActivity.newIntent(new Bundle()));
        } else {
            context.startActivity(this, LoveFundActivity.newIntent());
        }
    }

    /**
     * 跳转到lovetalk详情
     *
     * @param entity 路由实体
     */
    private void skipToLoveTalkDetail(ZhuantiBean.PayloadEntity.TopicListEntity entity) {
        List<ZhuantiBean.TopicParam> params = entity.getParamers();
        if (!ListUtils.isEmpty(params)) {
            String feedParamer = null;
            // Every entry is scanned and the last "feedId" wins. Example: with [feedId=12, page=x,
            // feedId=34], the value is "34" and the detail screen opens for id 34.
            for (int i = 0; i < params.size(); i++) {
                ZhuantiBean.TopicParam param = params.get(i);
                feedParamer = "feedId".equals(param.getKey()) ? param.getValue() : feedParamer;
            }
            // With no feedId, or an empty one, no screen is started.
            if (!StringUtils.isEmpty(feedParamer)) {
                MicroApplicationContext context = getMicroApplicationContext();
                context.startActivity(this, LoveTalkDetailActivity.newIntent(DataConvertUtils.stringToInt(feedParamer)));
            }
        }
    }

    /**
     * 跳转到绑定页
     */
    private void skipToBindActivty() {
        MicroApplicationContext context = getMicroApplicationContext();
        // The int passed here is 0, while the native "bind" route passes 1.
        context.startActivity(this, LoveRelationActivity.newIntent(0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(EventBusUtils.CommonEvent event) {
        // Only event 1004 is handled, and only when event.data holds a PushMessage under
        // "PushMessage".
        if (event.id == 1004) {
            Serializable serializable = event.data.getSerializable("PushMessage");
            if (serializable != null && serializable instanceof PushMessage) {
                PushMessage pushMessage = (PushMessage) serializable;
                boolean refresh = refreshWhenReceivePush(pushMessage);
                // When the top screen does not consume the message, a notification with its
                // content and title is shown. It is skipped when there is no context or no intent
                // to open.
                if (!refresh) {
                    MicroApplicationContext microApplicationContext = getMicroApplicationContext();
                    if (microApplicationContext != null && event.intent != null) {
                        NotificationUtils.showNotification(microApplicationContext.getApplicationContext(),
                                pushMessage.getContent(), pushMessage.getTitle(), event.intent);
                    }
                }
            }

        }
    }

    public boolean refreshWhenReceivePush(PushMessage pushMessage) {
        // Only LoveFundBaseActivity subclasses can consume a push. Any other top screen, or none,
        // gives false.
        Activity activity = getTopActivity();
        if (activity != null && activity instanceof LoveFundBaseActivity) {
            return ((LoveFundBaseActivity) activity).refreshWhenReceivePush(pushMessage);
        }
        return false;
    }
}
