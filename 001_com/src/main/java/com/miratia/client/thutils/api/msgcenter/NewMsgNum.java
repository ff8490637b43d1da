package com.miratia.client.thutils.api.msgcenter;

import com.miratia.app.ifinance.share.message.MessageRemind;

/**
 * The new-message count shown on the message badge, taken from the server's message remind.
 */
public class NewMsgNum {

    private final MessageRemind mMessageRemind;

    public NewMsgNum(MessageRemind messageRemind) {
        this.mMessageRemind = messageRemind;
    }

    /**
     * The number of new interactions; null when the remind or its count is missing.
     */
    public Integer getMsgNum() {
        return mMessageRemind == null ? null : mMessageRemind.interactionNum;
    }
}
