/*
 * Registers ThH5ContainerApp with the framework under app ID "18706017", using its class name as
 * both the class name and the name.
 */
package com.miratia.client.thh5container.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {

  public MetaInfo() {
    ApplicationDescription info = new ApplicationDescription();
    info.setAppId("18706017");
    info.setClassName(ThH5ContainerApp.class.getName());
    info.setName(ThH5ContainerApp.class.getName());
    addApplication(info);
  }

}
