package com.calledex.tenderee.update;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.calledex.tenderee.update";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final String UPDATE_URL = "https://updates.example:8812/api/";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.2.3.1";
}
