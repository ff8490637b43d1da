/*
 * Serializable pair of notification switches for likes and comments, each a nullable Integer meant
 * to hold OPEN or CLOSE.
 */
package com.miratia.app.ifinance.share.config;

import java.io.Serializable;

/**
 * 用户消息开关
 */

public class PushConfigVo implements Serializable {

    /**
     * These are boxed constants, so compare switches with equals. A null switch matches neither
     * constant, and unboxing it throws.
     */
    public static final Integer OPEN = 1;

    public static final Integer CLOSE = 0;

    /**
     * 点赞通知开关（0不接收通知1接收通知）
     */
    public Integer likeMsgSwitch;

    /**
     * 评论通知开关（0不接收通知1接收通知）
     */
    public Integer commentMsgSwitch;

    public Integer getLikeMsgSwitch() {
        return likeMsgSwitch;
    }

    public void setLikeMsgSwitch(Integer likeMsgSwitch) {
        this.likeMsgSwitch = likeMsgSwitch;
    }

    public Integer getCommentMsgSwitch() {
        return commentMsgSwitch;
    }

    public void setCommentMsgSwitch(Integer commentMsgSwitch) {
        this.commentMsgSwitch = commentMsgSwitch;
    }
}
