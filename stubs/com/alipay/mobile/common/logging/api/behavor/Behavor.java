// Stand-in for the mPaaS logging class com.alipay.mobile.common.logging.api.behavor.Behavor: one
// behaviour event record.
package com.alipay.mobile.common.logging.api.behavor;

public class Behavor {
    private String behaviourPro;
    private String seedID;
    private String userCaseID;
    private String param1;
    private String param2;
    private String param3;

    public void setBehaviourPro(String behaviourPro) {
        this.behaviourPro = behaviourPro;
    }

    public void setSeedID(String seedID) {
        this.seedID = seedID;
    }

    public void setUserCaseID(String userCaseID) {
        this.userCaseID = userCaseID;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    @Override
    public String toString() {
        return "Behavor{pro=" + behaviourPro + ", seed=" + seedID + ", case=" + userCaseID + ", p1=" + param1
                + ", p2=" + param2 + ", p3=" + param3 + "}";
    }
}
