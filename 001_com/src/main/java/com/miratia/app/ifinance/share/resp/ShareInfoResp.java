/*
 * Response for the invite sharing page: the sharer's name, share content, activity description,
 * background image URL, QR code content and color, and a ForwardInfo for the activity rules. Every
 * field is private with a getter and no setter.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

/**
 * 邀请分享信息响应体
 */
public class ShareInfoResp extends Response implements Serializable {

    /**
     * 分享人名称
     */
    private String shareName;

    /**
     * 分享内容
     */
    private String shareContent;

    /**
     * 活动说明
     */
    private String activityDesc;

    /**
     * 背景图地址
     */
    private String iconURL;

    /**
     * 二维码内容
     */
    private String qrCodeURL;

    /**
     * 二维码颜色
     */
    private String qrCodeColor;

    /**
     * 活动规则跳转信息
     */
    private ForwardInfo forwardInfo;

    public String getShareName() {
        return shareName;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getIconURL() {
        return iconURL;
    }

    /**
     * Holds the content to encode into the QR code, not an image of it.
     */
    public String getQrCodeURL() {
        return qrCodeURL;
    }

    /**
     * A plain string; its color format is not checked here.
     */
    public String getQrCodeColor() {
        return qrCodeColor;
    }

    public ForwardInfo getForwardInfo() {
        return forwardInfo;
    }
}
