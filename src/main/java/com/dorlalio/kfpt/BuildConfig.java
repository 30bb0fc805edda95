package com.dorlalio.kfpt;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.dradator.qkyxt";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "qkyxt";

  public static final String VERSION_NAME = "4.6.1";

  public static final int VERSION_CODE = 461;

  public static final boolean DEBUG = false;
}
