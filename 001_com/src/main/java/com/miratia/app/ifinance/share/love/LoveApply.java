package com.miratia.app.ifinance.share.love;

import java.io.Serializable;

/**
 * 情侣申请实体
 */
public class LoveApply implements Serializable
{
    /**
     * The ids are primitive int, so an unset id reads 0, unlike the Integer ids elsewhere in this
     * package.
     */
    public int applyId;//申请ID，主键id
    public int appUserId;//申请方ID
    public String applyName;//申请人
    public int loveUserId;//被申请人ID
    public String replyFlag;//申请回复状态
    public String applyDate;//申请日期
    public String applyTime;//申请时间
    public String validFlag;//二维码是否有效

    public String loveCode;//二维码链接
    public String senderHeader;//好友头像
    public String replyName;//被申请人名字
}
