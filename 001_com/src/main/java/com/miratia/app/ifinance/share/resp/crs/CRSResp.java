/*
 * Response payload for a personal CRS assessment result, pairing the person's basic info with the
 * CRS question list; both are public fields and are also reachable through plain getters and
 * setters.
 */
package com.miratia.app.ifinance.share.resp.crs;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.CRSInfo;
import com.miratia.app.ifinance.share.auth.PersonalInfo;

import java.io.Serializable;

/**
 * 个人CRS测评结果Resp.
 */
public class CRSResp extends Response implements Serializable {

    /**
     * 基本信息.
     */
    public PersonalInfo personalInfo;

    /**
     * CRS问题列表.
     */
    public CRSInfo cRSInfo;



    public PersonalInfo getPersonalInfo() {
        return this.personalInfo;
    }



    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }



    /**
     * The accessor names keep the field's lowercase first letter, so bean introspection sees this
     * property as cRSInfo.
     */
    public CRSInfo getcRSInfo() {
        return cRSInfo;
    }



    public void setcRSInfo(CRSInfo cRSInfo) {
        this.cRSInfo = cRSInfo;
    }

}
