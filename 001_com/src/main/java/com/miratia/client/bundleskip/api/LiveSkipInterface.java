/*
 * Opens a live-stream page in BundleID.LIVE, passing type 1, the caller's bundle id, the stream
 * URL and whether to show a share button.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;

/**
 * 直播跳转类
 */
public class LiveSkipInterface extends BaseSkipInterface {
    /** 跳转码 */
    public static final int EXTRA_TYPE_LIVE = 1;

    /** 链接数据key */
    public static final String EXTRA_DATA_URL = "url";
    /** 是否显示分享按钮的key */
    public static final String EXTRA_DATA_IS_SHOW_SHARE_BUTTON = "is_show_share_button";

    public static void toLive(String bundleid, String url, boolean isShowShareButton) {
        Bundle data = new Bundle();
        data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_LIVE);
        data.putString(EXTRA_KEY_BUNDLEID, bundleid);
        data.putString(EXTRA_DATA_URL, url);
        // The flag is stored as a boolean, so the page reads it with getBoolean, which would give
        // false if the key were absent.
        data.putBoolean(EXTRA_DATA_IS_SHOW_SHARE_BUTTON, isShowShareButton);
        BaseSkipInterface.startApp(bundleid, BundleID.LIVE, data);
    }
}
