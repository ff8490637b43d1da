/*
 * Registers the love-fund application with the framework, mapping a fixed app id to LoveFundApp as
 * both its class name and name.
 */
package com.miratia.client.lovefund.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {

	
	public MetaInfo() {
		
		ApplicationDescription d = new ApplicationDescription();
		d.setAppId("18706008");
		
		d.setClassName(LoveFundApp.class.getName());
		d.setName(LoveFundApp.class.getName());

        addApplication(d);
	}
}
