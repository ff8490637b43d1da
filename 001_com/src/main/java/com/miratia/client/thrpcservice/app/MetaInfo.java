/*
 * Builds one ApplicationDescription in the constructor, with app id 18706023 and RpcServiceApp's
 * class name as both its class name and its name, then adds it.
 */
package com.miratia.client.thrpcservice.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {

	public MetaInfo() {

		ApplicationDescription openApp = new ApplicationDescription();
        openApp.setAppId("18706023");
        openApp.setClassName(RpcServiceApp.class.getName());
        openApp.setName(RpcServiceApp.class.getName());
        addApplication(openApp);

	}

}
