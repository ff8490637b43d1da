/*
 * Response to the version check. It says whether a newer version exists and whether updating is
 * forced, and carries the display and inner version numbers, download URL, update notes and the
 * dialog title and button text. The dialog texts are public fields without getters.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 版本更新检查响应体
 */
public class ForceUpdateResp extends Response implements Serializable {

    /**
     * 是否有新版本
     */
    private Boolean haveNewVersion;

    /**
     * 是否强制更新
     */
    private Boolean needUpdate;

    /**
     * 最新版本号(展示用)
     */
    private String latestVersion;

    /**
     * 最新内部版本号
     */
    public String latestInnerVersion;

    /**
     * 下载地址
     */
    private String downloadUrl;

    /**
     * 更新内容
     */
    private String updateContent;

    /**
     * 更新弹窗标题
     */
    public String upgradeTitle;

    /**
     * 更新按钮文案
     */
    public String upgradeBtn;

    public Boolean getHaveNewVersion() {
        return haveNewVersion;
    }

    /**
     * Boxed, so it may be null as well as false; unboxing it directly throws on null.
     */
    public Boolean getNeedUpdate() {
        return needUpdate;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getLatestInnerVersion() {
        return latestInnerVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }
}
