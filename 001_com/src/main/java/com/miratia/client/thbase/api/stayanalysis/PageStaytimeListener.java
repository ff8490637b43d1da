package com.miratia.client.thbase.api.stayanalysis;

import android.app.Activity;

/**
 * 页面停留时间的监听
 *
 */
public interface PageStaytimeListener {
    /**
     * 页面失去焦点时回调停留时间
     *
     * @param activity          当前Activity
     * @param stayPageEvent     停留页面的埋点
     * @param displayFromTime   页面创建时间
     * @param stayTime          页面停留时间
     */
    void onPageStayTime(Activity activity, String stayPageEvent, long displayFromTime, long stayTime);


}
