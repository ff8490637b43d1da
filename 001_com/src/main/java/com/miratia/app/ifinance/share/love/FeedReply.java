package com.miratia.app.ifinance.share.love;

import java.io.Serializable;
import java.util.Date;

/**
 * 动态评论实体
 */
public class FeedReply implements Serializable
{
    public String replyId;//评论id
    public String appUserId;//评论用户id
    public String loveFeedId;//所属feed id

    /**
     * userHeaderUrl and userHeader are separate fields, and nothing here keeps them in step.
     */
    public String userHeaderUrl;
    public String nickName;//用户昵称
    public Date replyDate;//评论时间
    public String userHeader;//评论头像
    public String content;//评论内容
}
