package com.miratia.client.thusereventanalysis.api.impl;

import android.content.Context;

import java.util.List;

/**
 * Contract for one analytics provider. UserEventAnalysisManager forwards every call to each
 * registered implementation, in list order.
 */
public interface BaseUserEventAnalysisImpl {

    /**
     * Receives the context passed to UserEventAnalysisManager.dispatchInit.
     */
    void init(Context context);

    void setDebug(boolean isDebug);

    /**
     * 重置统计工具
     */
    void reset();

    /**
     * 强制立即上报本地数据缓存
     */
    void forceUpload();

    /**
     * 自定义事件
     *
     * @param context    上下文
     * @param seedId     自定義事件ID
     * @param userCaseId 自定义事件case
     */
    void onCommenEvent(Context context, String seedId, String userCaseId);


    /**
     * 自定义事件
     *
     * @param context    上下文
     * @param seedId     自定義事件ID
     * @param userCaseId 自定义事件case
     * @param key        自定义附加数据key
     * @param value      自定义附加数据value
     */
    void onCommenEvent(Context context, String seedId, String userCaseId, String key, String value);

    /**
     * 自定义事件
     *
     * @param context       上下文
     * @param seedId        自定義事件ID
     * @param userCaseId    自定义事件case
     * @param extraDataList 自定义附加数据
     */
    void onCommenEvent(Context context, String seedId, String userCaseId, List<ProviderExtraDataEntity> extraDataList);
}
