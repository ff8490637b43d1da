package com.miratia.client.lovefund.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.miratia.client.lovefund.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "2.3.1.11339";
  public static final String BUNDLE_NAME = "com-miratia-client-lovefund-app-lovefund";
  public static final String BUNDLE_VERSION = "60.0.0";
}
