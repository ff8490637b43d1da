/*
 * A message notice: id, subject, content, image, creation time, and what is needed to open it
 * (URL, forward type, Android page class, bundleId, parameters). Every field except isSecret is
 * private and read through a getter. isSecret is public with no getter and holds "1" when the jump
 * is encrypted.
 */
package com.miratia.app.ifinance.share.message;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息通知
 */
public class MessageNotice implements Serializable {

    /**
     * 消息ID
     */
    private Long messageId;

    /**
     * 消息主题
     */
    private String messageSubject;

    /**
     * 消息内容
     */
    private String messageContent;

    /**
     * 图片
     */
    private String img;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 跳转URL
     */
    private String url;

    /**
     * 跳转方式
     */
    private Integer forwardType;

    /**
     * 对应的页面名称
     */
    private String androidClassName;

    private String bundleId;

    /**
     * 跳转并携带的参数
     */
    private String params;

    /**
     * 是否加密跳转，"1" 为加密
     */
    public String isSecret;

    /**
     * Boxed Long, null when absent; unboxing it to long without a check throws.
     */
    public Long getMessageId() {
        return messageId;
    }

    public String getMessageSubject() {
        return messageSubject;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getImg() {
        return img;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getUrl() {
        return url;
    }

    public Integer getForwardType() {
        return forwardType;
    }

    public String getAndroidClassName() {
        return androidClassName;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getParams() {
        return params;
    }
}
