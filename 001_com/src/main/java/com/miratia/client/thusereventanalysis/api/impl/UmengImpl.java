/*
 * Forwards user-event analytics to the Umeng MobclickAgent SDK through the
 * BaseUserEventAnalysisImpl interface. init must run first: it starts the agent with the app key
 * read from the UMENG_APPKEY metadata entry and the channel id from ConfigUtils. Each
 * onCommenEvent variant sends the event id, some of them with extra key/value pairs gathered into
 * a map.
 */
package com.miratia.client.thusereventanalysis.api.impl;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class UmengImpl implements BaseUserEventAnalysisImpl {
    /**
     * Metadata key whose value init reads as the Umeng app key.
     */
    private static final String UMENG_KEY = "UMENG_APPKEY";

    UmengImpl() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public void init(Context context) {
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(context,
                ConfigUtils.getInstance().getMetaData(context,UMENG_KEY),
                ConfigUtils.getInstance().getChannelId(context));
        MobclickAgent.startWithConfigure(config);
    }

    @Override
    public void setDebug(boolean debugAble) {
        MobclickAgent.setDebugMode(debugAble);
    }

    @Override
    public void reset() {

    }

    @Override
    public void forceUpload() {
        // MobclickAgent sends its cached events by its own send policy and has no call to send them
        // now, so there is nothing to force here (MasImpl does the real upload).
    }

    @Override
    public void onCommenEvent(Context context, String seedId, String eventId) {
        MobclickAgent.onEvent(context,eventId);
    }

    @Override
    public void onCommenEvent(Context context, String seedId, String eventId, String extraDataKey, String extraDataValue) {
        Map<String, String> map = new HashMap<String,String>();
        // An empty key leaves the map empty, but the event is still sent with that empty map. A
        // non-empty key with a null value is still put.
        if (!StringUtils.isEmpty(extraDataKey)) {
            map.put(extraDataKey,extraDataValue);
        }

        MobclickAgent.onEvent(context,eventId,map);
    }

    @Override
    public void onCommenEvent(Context context, String seedId, String eventId, List<ProviderExtraDataEntity> extraDataEntities) {
        Map<String, String> map = new HashMap<String,String>();
        // Entries are copied in list order, so a key that appears twice keeps the later value. An
        // empty list sends the event with an empty map.
        if (!ListUtils.isEmpty(extraDataEntities)) {
            for(int i = 0; i < extraDataEntities.size(); i++){
                ProviderExtraDataEntity entity = extraDataEntities.get(i);
                map.put(entity.key,entity.value);
            }
        }
        MobclickAgent.onEvent(context,eventId,map);
    }
}
