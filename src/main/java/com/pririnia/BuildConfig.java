package com.pririnia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pririnia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Pririnia";
  public static final int FLAVOR_ID = 0;
  public static final int VERSION_CODE = 116;
  public static final String VERSION_NAME = "3.3.9";
  public static final String DEV_HOST = "test-env.sample-host.example";
  public static final String LIVE_HOST = "sample-host.example";
}
