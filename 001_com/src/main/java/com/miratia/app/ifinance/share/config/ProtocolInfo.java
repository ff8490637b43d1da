/*
 * Describes one agreement: title, HTML content, a ForwardInfo for opening it, signing status ("1"
 * signed, "0" not), sort key and user contract id. It can hold child agreements of the same type,
 * so agreements form a tree. The server fields have getters only; the local read flag is the one
 * value with a setter, so the client can mark an agreement as read without touching the rest.
 */
package com.miratia.app.ifinance.share.config;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 协议信息
 */
public class ProtocolInfo implements Serializable {

    /**
     * 协议标题
     */
    private String title;

    /**
     * 协议内容(html)
     */
    private String content;

    /**
     * 协议跳转信息
     */
    private ForwardInfo forwardInfo;

    /**
     * 签署状态："1" 已签署，"0" 未签署
     */
    private String signSts;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 用户合同ID
     */
    private String userContractId;

    /**
     * 子协议列表
     */
    private List<ProtocolInfo> protocolInfos;

    /**
     * 本地标记：是否已阅读
     */
    private boolean read;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ForwardInfo getForwardInfo() {
        return forwardInfo;
    }

    public String getSignSts() {
        return signSts;
    }

    /**
     * Boxed Integer, so it is null when absent; unboxing it, for example in a comparator, throws.
     */
    public Integer getSort() {
        return sort;
    }

    public String getUserContractId() {
        return userContractId;
    }

    public List<ProtocolInfo> getProtocolInfos() {
        return protocolInfos;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
