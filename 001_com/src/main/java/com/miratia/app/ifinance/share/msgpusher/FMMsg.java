/*
 * Serializable circle message for the FM source: who replied (avatar, nickname, author-type code),
 * the reply text and picture, the article and comment ids it belongs to, the target and resource
 * types, and a ForwardInfo for navigation. Fields are public and paired with plain getters and
 * setters that store and return them without checks.
 */
package com.miratia.app.ifinance.share.msgpusher;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

/**
 * 圈子消息实体
 */
public class FMMsg implements Serializable
{
    /** 团队类型 */
    public static final String AUTH_TYPE_TEAM = "10";
    /** 大咖类型 */
    public static final String AUTH_TYPE_LEADER = "20";
    /** 普通用户类型 */
    public static final String AUTH_TYPE_NON = "99";
    /** 头像 */
    public String userPicUrl;
    /** 用户昵称 */
    public String userNickname;
    /** 用户类型 */
    public String authType;
    /** 评论内容 */
    public String replyCommentContent;
    /** 内容图片 */
    public String articlePicUrl;
    /** 文章ID */
    public String articleId;
    /** 父评论ID */
    public String parentCommentId;
    /** 顶级评论ID */
    public String topCommentId;
    /** 文章作者ID */
    public String authorId;
    /** 跳转目标类型 */
    public String targetType;
    /** 资源类型 */
    public String resType;
    /** 跳转信息 */
    public ForwardInfo forwardInfo;

    /**
     * Returns the same ForwardInfo object that was set, so edits made through it show up in this
     * message.
     */
    public ForwardInfo getForwardInfo()
    {
        return forwardInfo;
    }
    public void setForwardInfo(ForwardInfo forwardInfo)
    {
        this.forwardInfo = forwardInfo;
    }
    public String getUserNickname()
    {
        return userNickname;
    }
    public void setUserNickname(String userNickname)
    {
        this.userNickname = userNickname;
    }
    public String getUserPicUrl()
    {
        return userPicUrl;
    }
    public void setUserPicUrl(String userPicUrl)
    {
        this.userPicUrl = userPicUrl;
    }
    /**
     * authType is a String code; compare it to AUTH_TYPE_TEAM "10", AUTH_TYPE_LEADER "20" or
     * AUTH_TYPE_NON "99" with equals, since == on Strings compares references.
     */
    public String getAuthType() {
        return authType;
    }
    /**
     * Stores any String, so values other than the three constants, or null, pass through
     * unchanged.
     */
    public void setAuthType(String authType) {
        this.authType = authType;
    }
    public String getReplyCommentContent() {
        return replyCommentContent;
    }
    public void setReplyCommentContent(String replyCommentContent) {
        this.replyCommentContent = replyCommentContent;
    }
    public String getArticlePicUrl() {
        return articlePicUrl;
    }
    public void setArticlePicUrl(String articlePicUrl) {
        this.articlePicUrl = articlePicUrl;
    }
    public String getArticleId() {
        return articleId;
    }
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
    /**
     * The parent and top comment ids are separate fields; both are stored as given, with no check
     * that they relate to each other or to articleId.
     */
    public String getParentCommentId() {
        return parentCommentId;
    }
    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }
    public String getTopCommentId() {
        return topCommentId;
    }
    public void setTopCommentId(String topCommentId) {
        this.topCommentId = topCommentId;
    }
    public String getAuthorId() {
        return authorId;
    }
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }
    public String getResType() {
        return resType;
    }
    public void setResType(String resType) {
        this.resType = resType;
    }
    public String getTargetType()
    {
        return targetType;
    }
    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }
}
