/*
 * Entry point of the module: each time the framework creates or restarts it with a bundle, it
 * picks one screen to launch, either from a plain type string or from a topic object sent by the
 * H5-and-native route. While alive it also listens on the event bus, registered in onCreate and
 * unregistered in onDestroy, and turns push messages into either an in-page refresh by the top
 * activity or a system notification. Every screen is launched through the MicroApplicationContext
 * rather than the plain Android context.
 */
package com.miratia.client.parentfund.app;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.parentfund.album.ui.AlbumDetailActivity;
import com.miratia.client.parentfund.homepage.ui.ParentInfoActivity;
import com.miratia.client.parentfund.parentfund.ui.ParentFundActivity;
import com.miratia.client.parentfund.parentfund.ui.SplashActivity;
import com.miratia.client.parentfund.parentproperty.ui.ParentFundPropertyActivity;
import com.miratia.client.parentfund.plan.ui.PlanHistoryListActivity;
import com.miratia.client.parentfund.plan.ui.PlanListActivity;
import com.miratia.client.parentfund.remind.ui.ParentRemindActivity;
import com.miratia.client.parentfund.tips.ui.TipsDetailActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.NotificationUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentFundApp extends MiratiaBaseActivityApplication {
    public static final String TAG = "TAG_ParentFundApp";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered before routing and kept until onDestroy, so onRestart routes again without
        // registering a second time.
        EventBusUtils.register(this);
        skipTargetActivity(bundle);
    }

    @Override
    protected void onRestart(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    private void skipTargetActivity(Bundle bundle) {
        // A null bundle launches nothing; a bundle without the isH5AndNative flag counts as false
        // and takes the native route.
        if (bundle != null) {
            Boolean isH5AndNativeSkiped = bundle.getBoolean("isH5AndNative", false);
            if (!isH5AndNativeSkiped) {
                //非H5和 Native 跳转类型的 跳转
                skipAcitivtyByNative(bundle);
            } else {
                //H5和Native跳转类型的 跳转
                skipTargetActivityFromH5AndNativeSkipManager(bundle);
            }
        }

    }

    private void skipAcitivtyByNative(Bundle bundle) {
        MicroApplicationContext microApplicationContext = getMicroApplicationContext();
        // A missing extra_type reads as an empty string, which matches no case and falls to the
        // home branch, where the first-launch preference picks splash or main screen; type remind,
        // for example, opens the remind screen with the whole bundle passed to its newIntent.
        String type = bundle.getString("extra_type", "");
        if ("parent_info".equals(type)) {
            microApplicationContext.startActivity(this, ParentInfoActivity.newIntent(bundle));
        } else if ("plan".equals(type)) {
            microApplicationContext.startActivity(this, PlanListActivity.newIntent(bundle));
        } else if ("remind".equals(type)) {
            microApplicationContext.startActivity(this, ParentRemindActivity.newIntent(bundle));
        } else {
            if (PreferencesUtils.getParentFundIsFirstLaunch()) {
                microApplicationContext.startActivity(this, SplashActivity.newIntent());
            } else {
                microApplicationContext.startActivity(this, ParentFundActivity.newIntent());
            }
        }
    }

    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle) {
        ZhuantiBean.PayloadEntity.TopicListEntity topic = (ZhuantiBean.PayloadEntity.TopicListEntity)
                bundle.getSerializable("data");
        if (topic != null) {
            String androidClassName = topic.getAndroidClassName();
            if (StringUtils.isEmpty(androidClassName)) {
                return;
            }
            MicroApplicationContext microApplicationContext = getMicroApplicationContext();
            // The topic's class name must equal the canonical, fully qualified name of one of
            // these activities; a simple name, an empty name or an unlisted class launches
            // nothing.
            if (AlbumDetailActivity.class.getCanonicalName().equals(androidClassName)) {
                List<ZhuantiBean.TopicParam> paramers = topic.getParamers();
                if (paramers == null || paramers.size() == 0) {
                    return;
                }
                try {
                    int albumId = 0;
                    // Takes the first parameter keyed albumId: a list holding albumId=42 opens
                    // album 42, a list without that key still opens the screen with album 0, and a
                    // non-integer value throws NumberFormatException, which is caught and printed
                    // so nothing opens.
                    for (ZhuantiBean.TopicParam param : paramers) {
                        if ("albumId".equals(param.getKey())) {
                            albumId = Integer.parseInt(param.getValue());
                            break;
                        }
                    }
                    microApplicationContext.startActivity(this, AlbumDetailActivity.newIntent(albumId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (PlanHistoryListActivity.class.getCanonicalName().equals(androidClassName)) {
                microApplicationContext.startActivity(this, PlanHistoryListActivity.newIntent());
            } else if (ParentFundPropertyActivity.class.getCanonicalName().equals(androidClassName)) {
                microApplicationContext.startActivity(this, ParentFundPropertyActivity.newIntent());
            } else if (PlanListActivity.class.getCanonicalName().equals(androidClassName)) {
                // In this route only the plan list receives the whole incoming bundle.
                microApplicationContext.startActivity(this, PlanListActivity.newIntent(bundle));
            } else if (TipsDetailActivity.class.getCanonicalName().equals(androidClassName)) {
                microApplicationContext.startActivity(this, TipsDetailActivity.newIntent(topic.getTargetUrl(),
                        topic.getTopicName(), topic.isTopicIsSecret(), topic.getParamers()));
            } else if (ParentFundActivity.class.getCanonicalName().equals(androidClassName)) {
                if (PreferencesUtils.getParentFundIsFirstLaunch()) {
                    microApplicationContext.startActivity(this, SplashActivity.newIntent());
                } else {
                    microApplicationContext.startActivity(this, ParentFundActivity.newIntent());
                }
            }
        }
    }

    /**
     * Runs on the main thread for every CommonEvent; only the edit id, which does nothing, and the
     * share id, which carries a push message, have cases, and all other ids pass through the
     * switch untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(EventBusUtils.CommonEvent event) {
        switch (event.id) {
            case ActivityCode.MENU_ITEM_ID_EDIT:
                break;
            case ActivityCode.MENU_ITEM_ID_SHARE:
                // Expects event.data to be a non-null bundle; an absent PushMessage entry, or one
                // of another type, leads to nothing.
                Serializable serializableData = event.data.getSerializable("PushMessage");
                LoggerFactory.getTraceLogger().info("push_lovefund", "ParentFund moudle getData from EventBus" +
                        serializableData);
                if (serializableData != null && serializableData instanceof PushMessage) {
                    PushMessage pushMessage = (PushMessage) serializableData;
                    ParentFundBaseActivity parentFundBaseActivity = null;
                    // The top activity gets first claim on the push: if it is a
                    // ParentFundBaseActivity whose refreshWhenReceivePush returns true, no
                    // notification is shown; any other top activity, or a false return, falls
                    // through to a notification.
                    Activity topActivity = getTopActivity();
                    if (topActivity != null && topActivity instanceof ParentFundBaseActivity) {
                        parentFundBaseActivity = (ParentFundBaseActivity) topActivity;
                    }
                    if (parentFundBaseActivity == null || !parentFundBaseActivity.refreshWhenReceivePush(pushMessage)) {
                        MicroApplicationContext microApplicationContext = getMicroApplicationContext();
                        // Both the context and an intent on the event are needed; if either is
                        // null the push is dropped.
                        if (microApplicationContext != null && event.intent != null) {
                            // The id is the current time cut to its low 32 bits, so successive
                            // pushes usually get different notification ids.
                            NotificationUtils.showNotification(microApplicationContext.getApplicationContext(),
                                    event.intent, (int) System.currentTimeMillis(), pushMessage.getContent()
                                    , pushMessage.getTitle());
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        EventBusUtils.unregister(this);
    }
}
