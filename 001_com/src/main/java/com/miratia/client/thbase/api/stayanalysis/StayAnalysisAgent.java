/*
 * Contract for page stay-time tracking. It covers registering a stay-time listener and a
 * pre-create hook, activity and fragment lifecycle callbacks, and setting and reading page event
 * ids.
 */
package com.miratia.client.thbase.api.stayanalysis;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * 页面埋点和页面停留时间统计管理
 *
 */
public interface StayAnalysisAgent {
    /**
     * 注册页面停留时间的监听
     *
     * @param listener
     */
    void registerStaytimeListener(PageStaytimeListener listener);

    void registActivityLifestyleListener(OnActivityLifestyleListener listener);

    /**
     * Activity 生命周期回调，具体实现由外面注册
     */

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityWindowFocusChanged(Activity activity,
                                      boolean hasFocus);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);

    void onFragmentCreate(Fragment fragment);

    void onFragmentResume(Fragment fragment);

    /**
     * In PageStayAnalysis this is the call that marks a fragment visible and starts its timer.
     */
    void onFragmentLazyInitView(Fragment fragment);

    void onFragmentPause(Fragment fragment);

    void onFragmentDestroy(Fragment fragment);

    void onFragmentHiddenChanged(Fragment fragment, boolean hidden);

    /**
     * 动态为页面设置埋点
     *
     * @param activity
     * @param pageID
     */
    void setPageEventId(Activity activity, String pageID);

    /**
     * In PageStayAnalysis the reset variants overwrite any existing id, while setPageEventId only
     * fills an empty id on an activity without fragments.
     */
    void resetPageEventId(Activity activity, String pageID);

    void resetPageEventId(Fragment fragment, String pageID);

    /**
     * 获取当前页面埋点
     *
     * @param activity
     * @return
     */
    String getPageEventId(Activity activity);
}
