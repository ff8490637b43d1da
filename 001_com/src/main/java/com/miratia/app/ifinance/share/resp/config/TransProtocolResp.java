/*
 * Response carrying protocol entries, description lines and two boxed Boolean flags, each a public
 * field with plain accessors.
 */
package com.miratia.app.ifinance.share.resp.config;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.config.ProtocolMap;

import java.io.Serializable;
import java.util.List;

/**
 * 交易协议响应实体
 */
public class TransProtocolResp extends Response implements Serializable {
    /**
     * 协议信息
     */
    public List<ProtocolMap> protocolMaps;

    /**
     * 交易描述信息
     */
    public List<String> descTxt;

    /**
     * 是否勾选按钮
     */
    public Boolean checksboxFlag;

    /**
     * A boxed Boolean, so it can be null as well as true or false. Unboxing an unset value throws
     * NullPointerException, and the same holds for checksboxFlag.
     */
    public Boolean applyFlag;

    /**
     * Returns the field as it is, null included.
     */
    public Boolean getApplyFlag() {
        return applyFlag;
    }

    public void setApplyFlag(Boolean applyFlag) {
        this.applyFlag = applyFlag;
    }

    public Boolean getChecksboxFlag() {
        return checksboxFlag;
    }

    public void setChecksboxFlag(Boolean checksboxFlag) {
        this.checksboxFlag = checksboxFlag;
    }

    public List<String> getDescTxt() {
        return descTxt;
    }

    public void setDescTxt(List<String> descTxt) {
        this.descTxt = descTxt;
    }

    public List<ProtocolMap> getProtocolMaps() {
        return protocolMaps;
    }

    public void setProtocolMaps(List<ProtocolMap> protocolMaps) {
        this.protocolMaps = protocolMaps;
    }
}
