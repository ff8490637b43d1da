/*
 * Builds one application description, naming it and its class after QRCodeScanApp, and registers
 * it through the base class.
 */
package com.miratia.client.qrcodescan.api;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ApplicationDescription mainApp = new ApplicationDescription();
        mainApp.setAppId("18706018");
        mainApp.setClassName(QRCodeScanApp.class.getName());
        mainApp.setName(QRCodeScanApp.class.getName());
        // The description takes effect only once this call adds it, after all its fields are set.
        addApplication(mainApp);
    }

}
