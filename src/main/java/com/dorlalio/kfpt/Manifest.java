/*
 * Exposes one custom permission name as a constant inside the nested permission class.
 */
package com.dorlalio.kfpt;

public final class Manifest {
  public Manifest() {
  }

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dradator.qkyxt.permission.JPUSH_MESSAGE";

    public permission() {
    }
  }
}
