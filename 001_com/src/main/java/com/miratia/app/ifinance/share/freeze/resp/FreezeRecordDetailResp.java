/*
 * Response wrapping a single FreezeRecordDetail for the freeze-record detail view; the public
 * field and its plain accessors are all it adds, and the value stays null until set.
 */
package com.miratia.app.ifinance.share.freeze.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeRecordDetail;

import java.io.Serializable;

/**
 * 冻结明细详情
 */
public class FreezeRecordDetailResp extends Response implements Serializable {
    public FreezeRecordDetail freezeRecordDetail;

    public FreezeRecordDetail getFreezeRecordDetail() {
        return freezeRecordDetail;
    }

    public void setFreezeRecordDetail(FreezeRecordDetail freezeRecordDetail) {
        this.freezeRecordDetail = freezeRecordDetail;
    }
}
