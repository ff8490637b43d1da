/*
 * Response for a message center: an int array of message counts, a list of MessageCenterInfo
 * entries and a picture URL string, all public fields.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.MessageCenterInfo;

import java.io.Serializable;
import java.util.List;

public class MessageCenterResp extends Response implements Serializable {
    public int[] messageNums;

    public List<MessageCenterInfo> messageCenterInfos;

    public String picUrl;
}
