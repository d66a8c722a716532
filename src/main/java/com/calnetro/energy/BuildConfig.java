package com.calnetro.energy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calnetro.energy";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_LOG_OUT = false;
  public static final int SERVER_ADDRESS = 3;
  public static final int VERSION_CODE = 2025063001;
  public static final String VERSION_NAME = "1.2.0";
}
