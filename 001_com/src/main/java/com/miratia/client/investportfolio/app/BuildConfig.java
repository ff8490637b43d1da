package com.miratia.client.investportfolio.app;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("false");
  public final static String APPLICATION_ID = "com.miratia.client.investportfolio.app";
  public final static String BUILD_TYPE = "release";
  public final static String FLAVOR = "";
  public final static int VERSION_CODE = 35;
  public final static String VERSION_NAME = "2.3.1.11339";
  public final static String BUNDLE_NAME = "com-miratia-client-investportfolio-app-app";
  public final static String BUNDLE_VERSION = "60.0.0";
}
