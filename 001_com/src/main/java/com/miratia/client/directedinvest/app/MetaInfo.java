/*
 * Registers DirectedInvestApp with the framework under app id "18706016", the same id
 * ConditionDetailActivity uses as its route bundle ID.
 */
package com.miratia.client.directedinvest.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription description = new ApplicationDescription();
        description.setAppId("18706016"); description.setClassName("com.miratia.client.directedinvest.app.DirectedInvestApp"); description.setName("com.miratia.client.directedinvest.app.DirectedInvestApp"); addApplication(description);;
    }
}
