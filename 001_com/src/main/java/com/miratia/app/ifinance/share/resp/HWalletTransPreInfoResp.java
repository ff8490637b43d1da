/*
 * Response wrapping one TransPreInfo; the field is public and also has a getter and setter that
 * read and write the same reference.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.TransPreInfo;

import java.io.Serializable;

public class HWalletTransPreInfoResp extends Response implements Serializable {
    public TransPreInfo transPreInfo;

    public TransPreInfo getTransPreInfo() {
        return transPreInfo;
    }

    public void setTransPreInfo(TransPreInfo transPreInfo) {
        this.transPreInfo = transPreInfo;
    }
}
