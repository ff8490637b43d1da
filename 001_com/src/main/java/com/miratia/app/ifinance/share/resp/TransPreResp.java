/*
 * Reply for a pre-transaction step, pairing a TransPreInfo with a nested TransactionConfigResp
 * reply. Each has a getter and setter.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.TransPreInfo;

import java.io.Serializable;

public class TransPreResp extends Response implements Serializable {

    public TransPreInfo transPreInfo;

    /**
     * In the same package, so no import is needed. It is a whole reply nested inside this one.
     */
    public TransactionConfigResp transactionConfigResp;

    public TransPreInfo getTransPreInfo() {
        return transPreInfo;
    }

    public void setTransPreInfo(TransPreInfo transPreInfo) {
        this.transPreInfo = transPreInfo;
    }

    public TransactionConfigResp getTransactionConfigResp() {
        return transactionConfigResp;
    }

    public void setTransactionConfigResp(TransactionConfigResp transactionConfigResp) {
        this.transactionConfigResp = transactionConfigResp;
    }
}
