/*
 * Reply carrying a list of fund notices in a public field with a getter and setter. Nothing else
 * is stored.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundNotice;

import java.io.Serializable;
import java.util.List;

public class NoticeResp extends Response implements Serializable{

    public List<FundNotice> notices;

    public List<FundNotice> getNotices() {
        return notices;
    }

    public void setNotices(List<FundNotice> notices) {
        this.notices = notices;
    }
}
