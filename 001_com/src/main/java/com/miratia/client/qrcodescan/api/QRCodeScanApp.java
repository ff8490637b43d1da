/*
 * Empty subclass whose class name MetaInfo registers; all behavior comes from its base class.
 */
package com.miratia.client.qrcodescan.api;

import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;

public class QRCodeScanApp extends MiratiaBaseActivityApplication {

    public QRCodeScanApp() {
    }

}
