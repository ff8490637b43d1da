package com.miratia.client.thusereventanalysis.api;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.View;

import com.miratia.client.thbase.api.stayanalysis.ThStaytimeAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thusereventanalysis.api.utils.ExposureUtils;
import com.miratia.client.thusereventanalysis.api.utils.OnExposureListener;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

/**
 * description ： UserEventAnalysis 客户行为埋点构件对外接口类
 */
public class UserEventAnalysis {

    //APP启动
    public static final String SEED_EVENT_STARTAPP = "startapp";
    //退出APP
    public static final String SEED_EVENT_EXITAPP = "exitapp";
    //进入页面
    public static final String SEED_EVENT_OPENPAGE = "openpage";
    //退出页面
    public static final String SEED_EVENT_EXITPAGE = "exitpage";
    //点击事件
    public static final String SEED_EVENT_CLICK = "click";
    //曝光事件
    public static final String SEED_EVENT_EXPOSURE = "exposure";
    //截屏事件
    public static final String SEND_EVENT_SCREENCAPTURE = "screenCapture";
    //外联事件
    public static final String SEED_EVENT_APPTRACE = "seedIdAppTrace";
    //推送展示
    public static final String SEED_EVENT_PUSH_RECEIVED = "pushReceived";

    //用户状态
    public static final String EXTRA_KEY_USER_STATE = "userState";
    //forward
    public static final String EXTRA_KEY_FORWARD = "forward";
    //stayTime
    public static final String EXTRA_KEY_STAYTIME = "staytime";
    //openPageTime
    public static final String EXTRA_KEY_OPENPAGETIME = "openpagetime";
    //native页面埋点
    public static final String EXTRA_KEY_SCR_ANDROID = "scr_android";
    //h5页面埋点
    public static final String EXTRA_KEY_SCR_H5 = "scr_h5";


    /**
     * 构件初始化
     */
    public static void init(Context context) {
        // The log component is reset right after the manager is initialised.
        UserEventAnalysisManager.getInstance().dispatchInit(context);
        reset();
    }

    /**
     * @param isDebug 设置是否debug模式
     */
    public static void setDebug(boolean isDebug) {
        UserEventAnalysisManager.getInstance().dispatchSetDebug(isDebug);
    }

    /**
     * 上报数据至具体事件处理类
     *
     * @param context   上下文
     * @param eventName 事件名
     * @param eventId   事件id
     */
    private static void onCommenEventReported(Context context, String eventName, String eventId) {
        //统计页面停留时间 统计页面进入时间
        if (SEED_EVENT_OPENPAGE.equals(eventName) && context instanceof Activity) {
            // Only open-page events from an Activity record the page event id used for stay-time;
            // other contexts skip this step.
            ThStaytimeAnalysis.setPageEventId((Activity) context, eventId);
        }
    }

    /**
     * @param context   上下文
     * @param eventName 事件名
     * @param eventId   事件id
     */
    public static void onCommenEvent(Context context, String eventName, String eventId) {
        // The event is dispatched first, then the local page bookkeeping runs.
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, eventName, eventId);
        onCommenEventReported(context, eventName, eventId);
    }

    /**
     * @param context   上下文
     * @param eventName 事件名
     * @param eventId   事件id
     * @desc 事件拓展数据(用户行为分析方所需日志)
     */
    public static void onCommenEventUserState(Context context, String eventName, String eventId) {
        // Attaches the current user state under EXTRA_KEY_USER_STATE; see getUserStatus for the
        // codes.
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, eventName, eventId, EXTRA_KEY_USER_STATE, getUserStatus());
        onCommenEventReported(context, eventName, eventId);
    }

    /**
     * @param context   上下文
     * @param eventName 事件名
     * @param eventId   事件id
     * @param extraKey  拓展数据key
     * @param extraData 拓展数据value
     * @desc 事件拓展数据
     */
    public static void onCommenEvent(Context context, String eventName, String eventId, String extraKey, String extraData) {
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, eventName, eventId, extraKey, extraData);
        onCommenEventReported(context, eventName, eventId);
    }

    /**
     * @param context   上下文
     * @param eventName 事件名
     * @param eventId   事件id
     * @param extraData 拓展数据
     * @desc 事件拓展数据
     */
    public static void onCommenEvent(Context context, String eventName, String eventId, List<ProviderExtraDataEntity> extraData) {
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, eventName, eventId, extraData);
        onCommenEventReported(context, eventName, eventId);
    }

    /**
     * @param context        上下文
     * @param seedData       需要上报的view信息
     * @param exposureEvtKey 事件id
     * @desc 绑定曝光事件
     */
    public static void onExposureEvent(Context context, View seedData, String exposureEvtKey) {
        // A context that is not a LifecycleOwner is ignored silently, and no exposure is bound.
        if (context instanceof LifecycleOwner) {
            onExposureEvent((LifecycleOwner) context, seedData, exposureEvtKey);
        }
    }

    /**
     * @param context        上下文
     * @param seedData       需要上报的view信息
     * @param exposureEvtKey 事件id
     * @param extraData      拓展数据
     * @desc 绑定曝光事件
     */
    public static void onExposureEvent(Context context, View seedData, String exposureEvtKey, List<ProviderExtraDataEntity> extraData) {
        if (context instanceof LifecycleOwner) {
            onExposureEvent((LifecycleOwner) context, seedData, exposureEvtKey, extraData);
        }
    }

    /**
     * @param context        上下文
     * @param seedData       需要上报的view信息
     * @param exposureEvtKey 事件id
     * @param extraKey       拓展数据key
     * @param extraData      拓展数据value
     * @desc 绑定曝光事件
     */
    public static void onExposureEvent(Context context, View seedData, String exposureEvtKey, String extraKey, String extraData) {
        if (context instanceof LifecycleOwner) {
            onExposureEvent((LifecycleOwner) context, seedData, exposureEvtKey, extraKey, extraData);
        }
    }

    /**
     * @param lifecycleOwner 与曝光view绑定的生命周期
     * @param seedData       需要上报的view信息
     * @param exposureEvtKey 事件id
     * @desc 绑定曝光事件
     */
    public static void onExposureEvent(LifecycleOwner lifecycleOwner, View seedData, String exposureEvtKey) {
        // Every exposure overload funnels into the six-argument version.
        onExposureEvent(lifecycleOwner, seedData, exposureEvtKey, null, null, null);
    }

    /**
     * @param lifecycleOwner 与曝光view绑定的生命周期
     * @param seedData       需要上报的view信息
     * @param exposureEvtKey 事件id
     * @param extraData      拓展数据
     * @desc 绑定曝光事件
     */
    public static void onExposureEvent(LifecycleOwner lifecycleOwner, View seedData, String exposureEvtKey, List<ProviderExtraDataEntity> extraData) {
        onExposureEvent(lifecycleOwner, seedData, exposureEvtKey, null, null, extraData);
    }

    /**
     * @param lifecycleOwner 与曝光view绑定的生命周期
     * @param seedData       需要上报的view信息
     * @param exposureEvtKey 事件id
     * @param extraKey       拓展数据key
     * @param extraData      拓展数据value
     * @desc 绑定曝光事件
     */
    public static void onExposureEvent(LifecycleOwner lifecycleOwner, View seedData, String exposureEvtKey, String extraKey, String extraData) {
        onExposureEvent(lifecycleOwner, seedData, exposureEvtKey, extraKey, extraData, null);
    }

    /**
     * @param lifecycleOwner   与曝光view绑定的生命周期
     * @param seedData         需要上报的view信息
     * @param exposureEvtKey   事件id
     * @param extraKey         拓展数据key
     * @param extraData        拓展数据value
     * @param extraDataEntries 多个拓展数据集合
     * @desc 绑定曝光事件
     */
    public static void onExposureEvent(LifecycleOwner lifecycleOwner, final View seedData,
                                       final String exposureEvtKey, final String extraKey, final String extraData, final List<ProviderExtraDataEntity> extraDataEntries) {
        // Builds the key handed to ExposureUtils; the same event with different extras yields
        // different keys. For example, event "banner", extraKey "pos", extraData "1" gives
        // "banner-pos-1-". Every part ends with "-", and a null event key appends "null".
        StringBuilder builder = new StringBuilder();
        builder.append(exposureEvtKey).append("-");
        if (!StringUtils.isEmpty(extraKey)) {
            builder.append(extraKey).append("-");
        }
        // This is checked independently of extraKey, so extraData alone still becomes part of the
        // key.
        if (!StringUtils.isEmpty(extraData)) {
            builder.append(extraData).append("-");
        }
        // Each entry adds "key-value-"; with the example above and one entry (a, b), the key
        // becomes "banner-pos-1-a-b-".
        if (!ListUtils.isEmpty(extraDataEntries)) {
            for (ProviderExtraDataEntity entity : extraDataEntries) {
                builder.append(entity.key).append("-").append(entity.value).append("-");
            }
        }
        ExposureUtils.getInstance().expose(lifecycleOwner, seedData, builder.toString(), exposureEvtKey, new OnExposureListener() {
            @Override
            public void onExposed(String key, String seedId) {
                // The entry list takes priority. The extraKey/extraData pair is reported only when
                // there is no list, and extraData without extraKey is left out of the report even
                // though it is part of the key.
                if (!ListUtils.isEmpty(extraDataEntries)) {
                    // The context comes from the view, not the lifecycle owner, and the event id
                    // is the seedId delivered by the listener.
                    UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(seedData.getContext(), SEED_EVENT_EXPOSURE, seedId, extraDataEntries);
                } else if (!StringUtils.isEmpty(extraKey)) {
                    UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(seedData.getContext(), SEED_EVENT_EXPOSURE, seedId, extraKey, extraData);
                } else {
                    UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(seedData.getContext(), SEED_EVENT_EXPOSURE, seedId);
                }
            }
        });
    }

    /**
     * 重置日志组件
     */
    public static void reset() {
        UserEventAnalysisManager.getInstance().dispatchReset();
    }

    /**
     * 强制日志上报
     */
    public static void forceUpload() {
        UserEventAnalysisManager.getInstance().dispatchForceUpload();
    }

    /**
     * 获取用户状态
     */
    private static String getUserStatus() {
        // "01" means not logged in, "02" means logged in, and "03" means logged in with authFlag
        // "1". authFlag "1" without login still gives "01".
        String userStatus = "01";
        boolean hasLogin = UserManager.getInstance().getUserInfo().isHasLogin();
        boolean hasPrivateFlag = "1".equals(UserManager.getInstance().getUserInfo().authFlag);
        if (hasLogin && hasPrivateFlag) {
            userStatus = "03";
        } else if (hasLogin) {
            userStatus = "02";
        }
        return userStatus;
    }

}
