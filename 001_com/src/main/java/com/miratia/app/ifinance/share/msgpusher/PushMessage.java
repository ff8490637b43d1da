/*
 * Serializable push message that extends ForwardInfo, so each message also carries the inherited
 * forwarding data such as targetUrl. It holds ids, title, summary, detail, timestamps, an
 * extension map, and integer status codes for read, delete, push, clear and source, with constants
 * for the source, delete and read codes. An FM-sourced message can attach an FMMsg. Most fields
 * are public and also reached through getters and setters; pushFlag and msgSource are private and
 * reachable only through theirs.
 */
package com.miratia.app.ifinance.share.msgpusher;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * 推送消息实体
 */
@SuppressWarnings("serial")
public class PushMessage extends ForwardInfo implements Serializable
{
    /**消息来源： 0：基金中心 1：FM圈子 */
    public static final int MSG_SOURCE_CENTER = 0;
    /**
     * These are int constants while msgSource is an Integer, so comparing a null msgSource with ==
     * against them unboxes it and throws NullPointerException.
     */
    public static final int MSG_SOURCE_FM = 1;

    /**消息删除标识： 0：非删除 1：删除 */
    public static final int DELETE_FLAG_UNDELETE = 0;
    public static final int DELETE_FLAG_DELETE = 1;

    /** 消息已读标识:0最近消息新来的，1最近消息已经读过 */
    public static final int READED_STATUS = 1;
    /**
     * The read constants run opposite to their declaration order: READED_STATUS is 1 and
     * UNREAD_STATUS is 0, matching the readStatus field codes.
     */
    public static final int UNREAD_STATUS = 0;

    public Long messageId;// (PK)
    public Long appUserId;//appUserId(用户主键)
    public String messageTitle;
    public String summary;// 消息摘要
    public String contentDetail;// 消息详情
    public String contentExtend;// 摘要扩展显示
    public String tag;
    public String type;
    /**
     * createTime and timeText are stored independently; setting one does not update the other.
     */
    public Date createTime;
    public String timeText;
    public Date modifyTime;// modifytime
    public Integer messageNum;// 消息循环推送号
    public String imgUrl;// 图片url
    public String remark;
    public String tableExtendName;// 扩展表
    /**
     * Keyed by String with Object values, so readers must cast each entry to its expected type.
     */
    public Map<String, Object> contentJson;// 扩展JSON
     public String relatedLink;// 消息外部链接url
     /**
      * dtLong is a separate field from createTime and modifyTime; nothing in this class keeps it
      * in step with either Date.
      */
     public Long dtLong;//日期以long型存
    public Long messagePk;
    public String answerFlag;//是否暂时不回复
    public String businessId;//消息内容的关联业务ID 
    /**
     * readStatus is an Integer and may be null, which is neither READED_STATUS nor UNREAD_STATUS.
     */
    public Integer readStatus;//消息已读UNREAD:0最近消息新来的，1最近消息已经读过
    public Integer deleteFlag;//用户删除标识    0：要显示，1：要删除
    private Integer pushFlag;//消息推送标记:0,未推送,1,已推送,2,屏蔽推送
    public Integer clearFlag;//清空过标志:0,否,1,是
    private Integer msgSource;//消息来源  0：基金中心 1：FM圈子
    public FMMsg fmMsg;//fm对接对象 当消息来源为1时客户端使用

    /**
     * Getters and setters store and return fields directly; Date and Map values are shared
     * references, not copies.
     */
    public Long getMessageId()
    {
        return messageId;
    }

    public Long getAppUserId()
    {
        return appUserId;
    }

    public String getSummary()
    {
        return summary;
    }

    public String getContentDetail()
    {
        return contentDetail;
    }

    public String getContentExtend()
    {
        return contentExtend;
    }

    public String getTag()
    {
        return tag;
    }

    public String getType()
    {
        return type;
    }

    public Date getCreateTime()
    {
        return createTime;
    }

    public Date getModifyTime()
    {
        return modifyTime;
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public String getRemark()
    {
        return remark;
    }

    public String getTableExtendName()
    {
        return tableExtendName;
    }

    /**
     * Returns the live map, so putting entries into the result changes this message's contentJson.
     */
    public Map<String, Object> getContentJson()
    {
        return contentJson;
    }

    public String getRelatedLink()
    {
        return relatedLink;
    }

    public String getTimeText()
    {
        return timeText;
    }

    public Integer getMessageNum()
    {
        return messageNum;
    }

    public void setMessageId(Long messageId)
    {
        this.messageId = messageId;
    }

    public void setAppUserId(Long appUserId)
    {
        this.appUserId = appUserId;
    }

    public String getMessageTitle()
    {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle)
    {
        this.messageTitle = messageTitle;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public void setContentDetail(String contentDetail)
    {
        this.contentDetail = contentDetail;
    }

    public void setContentExtend(String contentExtend)
    {
        this.contentExtend = contentExtend;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    public void setTimeText(String timeText)
    {
        this.timeText = timeText;
    }

    public void setModifyTime(Date modifyTime)
    {
        this.modifyTime = modifyTime;
    }

    public void setMessageNum(Integer messageNum)
    {
        this.messageNum = messageNum;
    }

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setTableExtendName(String tableExtendName)
    {
        this.tableExtendName = tableExtendName;
    }

    public void setContentJson(Map<String, Object> contentJson)
    {
        this.contentJson = contentJson;
    }

    public void setRelatedLink(String relatedLink)
    {
        this.relatedLink = relatedLink;
    }
    public Long getDtLong() {
        return dtLong;
    }
    public void setDtLong(Long dtLong) {
        this.dtLong = dtLong;
    }
    public Long getMessagePk() {
        return messagePk;
    }
    public void setMessagePk(Long messagePk) {
        this.messagePk = messagePk;
    }
    public String getAnswerFlag() {
        return answerFlag;
    }
    public void setAnswerFlag(String answerFlag) {
        this.answerFlag = answerFlag;
    }

    /**
     * Overrides the ForwardInfo accessor; both read the targetUrl field (跳转地址) inherited from
     * ForwardInfo.
     */
    @Override
    public String getTargetUrl()
    {
        return targetUrl;
    }

    /**
     * Writes the same inherited targetUrl field that getTargetUrl reads, so the change is seen
     * whether the object is used as a ForwardInfo or as a PushMessage.
     */
    @Override
    public void setTargetUrl(String targetUrl)
    {
        this.targetUrl = targetUrl;
    }

    public String getBusinessId()
    {
        return businessId;
    }

    public void setBusinessId(String businessId)
    {
        this.businessId = businessId;
    }
    public Integer getReadStatus()
    {
        return readStatus;
    }
    public void setReadStatus(Integer readStatus)
    {
        this.readStatus = readStatus;
    }
    public Integer getDeleteFlag()
    {
        return deleteFlag;
    }
    /**
     * deleteFlag and clearFlag are separate marks; setting one leaves the other unchanged.
     */
    public void setDeleteFlag(Integer deleteFlag)
    {
        this.deleteFlag = deleteFlag;
    }
    public Integer getClearFlag()
    {
        return clearFlag;
    }
    public void setClearFlag(Integer clearFlag)
    {
        this.clearFlag = clearFlag;
    }
    public Integer getPushFlag()
    {
        return pushFlag;
    }
    /**
     * Stores any Integer; the documented codes 0 not pushed, 1 pushed, 2 blocked are not enforced.
     */
    public void setPushFlag(Integer pushFlag)
    {
        this.pushFlag = pushFlag;
    }
    public Integer getMsgSource() {
        return msgSource;
    }
    public void setMsgSource(Integer msgSource) {
        this.msgSource = msgSource;
    }
    /**
     * setFmMsg does not touch msgSource, and setMsgSource does not touch fmMsg; the two are set
     * independently.
     */
    public FMMsg getFmMsg() {
        return fmMsg;
    }
    public void setFmMsg(FMMsg fmMsg) {
        this.fmMsg = fmMsg;
    }

}
