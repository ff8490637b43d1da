/*
 * Lazily created singleton that wraps a server message remind in a NewMsgNum, which reads the
 * badge count from it when asked.
 */
package com.miratia.client.thutils.api.msgcenter;

import com.miratia.app.ifinance.share.message.MessageRemind;

public class MsgCenterNewMsgManager {

    private static MsgCenterNewMsgManager instance;

    public static MsgCenterNewMsgManager getInstance() {
        if (instance == null) {
            synchronized (MsgCenterNewMsgManager.class) {
                if (instance == null) {
                    instance = new MsgCenterNewMsgManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never null; a null remind gives a count of null.
     */
    public NewMsgNum getNewMsgNum(MessageRemind messageRemind) {
        // Builds a new wrapper on each call that holds the remind itself, so the count is read
        // only when getMsgNum runs.
        return new NewMsgNum(messageRemind);
    }
}
