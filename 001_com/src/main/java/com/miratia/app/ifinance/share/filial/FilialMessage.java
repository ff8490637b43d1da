package com.miratia.app.ifinance.share.filial;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息信息
 */
public class FilialMessage implements Serializable {

    /**
     * These are string codes, not booleans, so compare them with equals rather than ==; equals
     * also returns false when isSecret is null.
     */
    public static final String NOSECRET = "0";
    public static final String NEEDSECRET = "1";

    /**
     * 消息Id
     */
    public Integer messageId;

    /**
     * 消息主题
     */
    public String messageSubject;

    /**
     * 消息内容
     */
    public String messageContent;

    /**
     * 反馈消息
     */
    public String feedbackMessage;

    /**
     * 消息类型
     */
    public String messageType;

    /**
     * 事件名称
     */
    public String eventName;

    /**
     * 是否是新消息
     */
    public Integer isNew;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 链接地址
     */
    public String url;

    /**
     * 跳转类型
     */
    public Integer forwardType;

    /**
     * 消息图片
     */
    public String img;

    /**
     * Android跳转类名
     */
    public String androidClassName;

    /**
     * iOS跳转类名
     */
    public String iosClassName;

    /**
     * 参数
     */
    public String params;

    /**
     * 消息状态
     */
    public Integer status;

    /**
     * 保留字段A
     */
    public String reserveA;

    /**
     * 保留字段B
     */
    public String reserveB;

    /**
     * 保留字段C
     */
    public String reserveC;

    /**
     * 是否保密（NEEDSECRET / NOSECRET）
     */
    public String isSecret;

    /**
     * bundleId
     */
    public String bundleId;
}
