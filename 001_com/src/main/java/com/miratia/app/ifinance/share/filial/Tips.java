/*
 * Serializable tip record with text, images, a type, timestamps, a login flag and a URL.
 */
package com.miratia.app.ifinance.share.filial;

import java.io.Serializable;
import java.util.Date;

/**
 * Tips模型
 */
public class Tips implements Serializable {

    public Integer tipsId;

    /**
     * Unlike the other numeric fields, status is a primitive int, so it defaults to 0 rather than
     * null.
     */
    public int status;

    public Date createTime;

    public String content;

    public Date modifyTime;

    public String userId;

    public String feedbackTimes;

    public String tipsTitle;

    public String tipsImage;

    public String shareImage;

    public String tipsType;

    /**
     * 是否需要登录
     */
    public Integer isLogin;

    /**
     * 跳转URL
     */
    public String url;
}
