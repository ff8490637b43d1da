/*
 * Registers InvestPortFolioApp with the framework under app id 18706015, using its fully qualified
 * class name as both class name and name.
 */
package com.miratia.client.investportfolio.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo  extends BaseMetaInfo {
    public MetaInfo(){
        ApplicationDescription desc = new ApplicationDescription();
        desc.setAppId("18706015");
        desc.setClassName(InvestPortFolioApp.class.getName());
        desc.setName(InvestPortFolioApp.class.getName());
        addApplication(desc);
    }

}
