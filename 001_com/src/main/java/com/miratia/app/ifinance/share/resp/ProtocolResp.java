/*
 * Reply wrapping a single ProtocolInfo, reachable through the public field or through its getter
 * and setter. The value is null until set.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.config.ProtocolInfo;

import java.io.Serializable;

/**
 *
 * @ClassName ProtocolResp
 */
public class ProtocolResp extends Response implements Serializable{
    public ProtocolInfo protocolInfo;

    public ProtocolInfo getProtocolInfo() {
        return protocolInfo;
    }

    public void setProtocolInfo(ProtocolInfo protocolInfo) {
        this.protocolInfo = protocolInfo;
    }
}
