/*
 * Reply for the funds-management page: on top of Response it holds the total frozen amount, the
 * part still usable and the list of freeze records, through public fields with plain accessors.
 */
package com.miratia.app.ifinance.share.freeze.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeRecord;

import java.io.Serializable;
import java.util.List;

/**
 * 资金管理页
 */
public class FreezeManagerResp extends Response implements Serializable {
    /**
     * Both amounts stay Strings, so the total and usable figures are never compared or checked
     * against each other here.
     */
    public String freezeAmt;//合计冻结资金
    public String freezeAmtAvailable;//可用冻结资金
    public List<FreezeRecord> freezeRecordList;//冻结记录

    public String getFreezeAmt() {
        return freezeAmt;
    }

    public void setFreezeAmt(String freezeAmt) {
        this.freezeAmt = freezeAmt;
    }

    public String getFreezeAmtAvailable() {
        return freezeAmtAvailable;
    }

    public void setFreezeAmtAvailable(String freezeAmtAvailable) {
        this.freezeAmtAvailable = freezeAmtAvailable;
    }

    public List<FreezeRecord> getFreezeRecordList() {
        return freezeRecordList;
    }

    public void setFreezeRecordList(List<FreezeRecord> freezeRecordList) {
        this.freezeRecordList = freezeRecordList;
    }
}
