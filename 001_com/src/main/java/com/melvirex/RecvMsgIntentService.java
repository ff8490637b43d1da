/*
 * Receives push SDK callbacks and routes them. A transparent message is first rebroadcast locally
 * and logged; if it has a payload, it is counted with device details and handed to a
 * PushMessageManager. The SDK's own device token and the third-party token with its channel are
 * kept in static fields that the rest of the process can read. Only the SDK's own token is bound
 * to the logged-in user. onCreate has to run before any message arrives, because that is where the
 * manager used by getPushData is built.
 */
package com.melvirex;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.client.launcher.TabLauncher;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.pushsdk.content.AliPushRcvService;
import com.alipay.pushsdk.push.PushAppInfo;
import com.valvatec.ui.AdActivity;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thpush.api.PushMessageManager;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.DeviceUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：获取token,透传消息
 */
public class RecvMsgIntentService extends AliPushRcvService {
    /**
     * Both tokens start empty and each matching callback overwrites them, so they hold only the
     * most recent value.
     */
    public static String adToken = "", thirdToken = "";
    public static int platform = 0;
    private PushMessageManager manager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager is built with the launcher and ad activity classes, and getPushData depends
        // on it being set.
        manager = PushMessageManager.getInstance(TabLauncher.class, AdActivity.class);
    }

    /**
     * 传输的透明消息
     */
    @Override
    protected void handleActionReceived(String msgId, String pushData, boolean clicked) {
        // 发送本地广播
        Intent intent = new Intent("tt-action");
        // The extra key is literally "intent :" and the value joins its parts with no separator;
        // for example msgId "7" and data "x" give "key:=7data:=x".
        intent.putExtra("intent :", "key:=" + msgId + "data:=" + pushData);
        // This is sent before the empty check below, so even an empty payload is broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        LoggerFactory.getTraceLogger().verbose("thpush", "handleActionReceived pushData : " + pushData);
        LoggerFactory.getTraceLogger().verbose("thpush", "handleActionReceived msgId : " + msgId);

        // A null or empty payload skips both the analytics event and delivery to the manager.
        if (!TextUtils.isEmpty(pushData)) {
            //埋点统计
            UserEventAnalysis.onCommenEvent(this, "pushReceived", "push_msg_received", getExtraData());
            // A clicked message passes direct=false and an unclicked one passes direct=true.
            if (clicked) {
                //当前是点击消息，
                LoggerFactory.getTraceLogger().verbose("thpush", "handleActionReceived clicked" + clicked);
                getPushData(pushData, false);
            } else {
                getPushData(pushData, true);
            }
        }
    }

    private void getPushData(String pushData, boolean direct) {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // If the micro application context is not available yet, the message is dropped without
        // any log.
        if (null != microApplicationContext) {
            manager.onReceiverMsg(microApplicationContext.getApplicationContext(), pushData, direct);
        }
    }

    /**
     * 添加统计数据
     */
    private List<ProviderExtraDataEntity> getExtraData() {
        // Builds four key/value entries in a fixed order; the "" + prefix turns numeric versions
        // into strings.
        List<ProviderExtraDataEntity> dataEntityList = new ArrayList();
        ProviderExtraDataEntity appVerData = new ProviderExtraDataEntity();
        appVerData.key = "extra_key_app_ver";
        appVerData.value = "" + ConfigUtils.getInstance().getVersionCode(this);

        ProviderExtraDataEntity sdkVerData = new ProviderExtraDataEntity();
        sdkVerData.key = "extra_key_sdk_ver";
        sdkVerData.value = "" + DeviceUtils.getSDKVersion();

        ProviderExtraDataEntity manufacturerData = new ProviderExtraDataEntity();
        manufacturerData.key = "extra_key_manufacturer";
        manufacturerData.value = DeviceUtils.getManufacturer();

        ProviderExtraDataEntity modelData = new ProviderExtraDataEntity();
        modelData.key = "extra_key_model";
        modelData.value = DeviceUtils.getModel();

        dataEntityList.add(appVerData);
        dataEntityList.add(sdkVerData);
        dataEntityList.add(manufacturerData);
        dataEntityList.add(modelData);
        return dataEntityList;
    }

    /**
     * 服务端分配deviceToken
     */
    @Override
    protected void handleActionId(String deviceToken) {
        // The new token replaces the stored one before binding, so bindPush always gets the value
        // just received.
        adToken = deviceToken;
        LoggerFactory.getTraceLogger().verbose("thpush", "handleActionId adToken : " + adToken);
        bindPush(adToken);
    }

    /**
     * 接收第三方deviceToken及通道
     */
    @Override
    protected void handleActionThirdId(String deviceToken, int channelId) {
        // The third-party token and channel are only stored and logged; nothing binds them here.
        thirdToken = deviceToken;
        platform = channelId;
        LoggerFactory.getTraceLogger().verbose("thpush", "handleActionThirdId thirdToken : " + thirdToken);
        LoggerFactory.getTraceLogger().verbose("thpush", "handleActionThirdId channel : " + platform);
    }

    /**
     * The parameter shadows the static field of the same name.
     */
    private void bindPush(String adToken) {
        // An empty token does nothing: no PushAppInfo update and no RPC.
        if (!StringUtils.isEmpty(adToken)) {
            PushAppInfo pushAppInfo = new PushAppInfo(LauncherApplicationAgent.getInstance().getApplicationContext());
            pushAppInfo.setAppToken(adToken);
            UserInfo info = UserManager.getInstance().getUserInfo();
            // The token is set on PushAppInfo in any case, but the bind RPC runs only for a
            // logged-in user.
            if (info.isHasLogin()) {
                UserRpcService.bindPush(info);
            }
        }
    }
}
