/*
 * Fixed integer ids for the binding names _all, model and map.
 */
package com.dorlalio.kfpt;

public class BR {
  public static final int _all = 0;

  public static final int map = 2;

  public static final int model = 1;
}
