/*
 * Declares native methods that return strings, backed by the library named in libsName. This class
 * never loads that library, so it must be loaded before any of these methods is called.
 */
package com.miratia.client.thfundndk;

public class NdkLibs {

    public static final String libsName = "thfundlib";

    public static final String isRelease = "1";

    public native String getTargetEncryptionString(String path, String key);

    public native String getAESUtilIV(String aesIV);

    public native String getAlipayAuthPID(String alipayAuthPID);

    public native String getAlipayAuthRSA2(String alipayAuthRSA2);

    public native String getAlipayAuthAPPID(String alipayAuthAPPID);

    public native String getJsLoginAesKey(String aesiv);

    public native String getAppSign();

}
