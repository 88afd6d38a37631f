package com.velvobex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velvobex.app";
  public static final String BUILD_TYPE = "release";
  public static final String OAK="YOUR_OAK";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "v1.49";
  public static final String UTSVersion = "31383641384545";
}
