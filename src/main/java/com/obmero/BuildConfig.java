package com.obmero;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obmero";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "default";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "2.6.1";
  public static final boolean LOG_DEBUG = false;
}
