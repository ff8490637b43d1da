package com.miratia.app.ifinance.share.trans;

import java.io.Serializable;

/**
 * 消息中心信息
 */
public class MessageCenterInfo implements Serializable {
}
