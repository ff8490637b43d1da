package com.miratia.client.securitylock.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.miratia.client.thsecuritylock.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "2.3.1.11339";
  // Fields from build type: release
  public static final String BUNDLE_NAME = "com-miratia-client-thsecuritylock-app-THSecurityLock";
  public static final String BUNDLE_VERSION = "60.0.0";
}
