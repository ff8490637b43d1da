/*
 * Reply for push messages: one message-center push message, a message reminder, a list of push
 * messages and an article unread count. Each is a public field with a getter and setter.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.message.MessageRemind;
import com.miratia.app.ifinance.share.msgpusher.PushMessage;

import java.io.Serializable;
import java.util.List;

/**
 * Push 消息返回实体类
 *
 */
public class PushMessageResp extends Response implements Serializable {

    /**
     * Held apart from pushMessageList, so filling one does not fill the other.
     */
    public PushMessage msgCenterPushMessage;
    /** 消息提醒 **/
    public MessageRemind messageRemind;
    /** 定时定额购买消息 **/
    public List<PushMessage> pushMessageList;

    // 资讯消息未读数
    public Integer articleUnreadNum;

    public MessageRemind getMessageRemind() {
        return messageRemind;
    }

    public List<PushMessage> getPushMessageList() {
        return pushMessageList;
    }

    public void setMessageRemind(MessageRemind messageRemind) {
        this.messageRemind = messageRemind;
    }

    public void setPushMessageList(List<PushMessage> pushMessageList) {
        this.pushMessageList = pushMessageList;
    }

    public PushMessage getMsgCenterPushMessage() {
        return msgCenterPushMessage;
    }

    public void setMsgCenterPushMessage(PushMessage msgCenterPushMessage) {
        this.msgCenterPushMessage = msgCenterPushMessage;
    }

    public Integer getArticleUnreadNum() {
        return articleUnreadNum;
    }

    public void setArticleUnreadNum(Integer articleUnreadNum) {
        this.articleUnreadNum = articleUnreadNum;
    }
}
