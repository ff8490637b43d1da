/*
 * Reply with the client's risk-test state and risk level, held as boxed Integer fields with
 * getters and setters.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class RiskAssessmentInfoResp extends Response implements Serializable {

    /**
     *0：未测评
     *1：老风测评且获取过新风险等级
     * 2：新风险测评
     **/
    public  static final int HAS_NOT_RISKTEST = 0;
    public static final int HAS_RISKTEST_OLD=1;
    public  static  final  int HAS_RISKTEST_NEW=2;
    /**
     * A fourth value, 99, outside the 0 to 2 range documented above, so code checking riskTest
     * must handle it too.
     */
    public static final int HAS_RISKTEST_OVERDUE = 99;

    /**
     * Boxed, so null is possible. Compare with equals, or unbox only after a null check.
     */
    public Integer riskTest;       //是否新老风评

    public Integer clientRiskLevel;        //1-5风险等级


    public Integer getRiskTest() {
        return riskTest;
    }

    public void setRiskTest(Integer riskTest) {
        this.riskTest = riskTest;
    }

    public Integer getClientRiskLevel() {
        return clientRiskLevel;
    }

    public void setClientRiskLevel(Integer clientRiskLevel) {
        this.clientRiskLevel = clientRiskLevel;
    }
}
