/*
 * Holds the reply to a message-notice query: a list of notices, an unread total and, for a
 * single-message query, that message's text. The fields are only stored and returned.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.message.MessageNotice;

import java.io.Serializable;
import java.util.List;

public class MessageNoticeResp extends Response implements Serializable {

    private List<MessageNotice> msgNoticeList;
    /**
     * A primitive int, so an unset total reads as 0, the same as a real zero.
     */
    private int totalUnRead;

    /**
     * 如果查单一消息，则messageContent为消息内容
     */
    private String messageContent;


    public List<MessageNotice> getMsgNoticeList() {
        return msgNoticeList;
    }

    public void setMsgNoticeList(List<MessageNotice> msgNoticeList) {
        this.msgNoticeList = msgNoticeList;
    }

    public int getTotalUnRead() {
        return totalUnRead;
    }

    public void setTotalUnRead(int totalUnRead) {
        this.totalUnRead = totalUnRead;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
}
