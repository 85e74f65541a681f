/*
 * Holds a process-wide u78a, set to a shared u78c during class initialization; ֏() returns it
 * through a volatile read.
 */
package com.google.android.gms.internal.base;

public final class u78d {
  private static final u78a ֏ = new u78c(null);
  private static volatile u78a ؠ = null;

  public static u78a ֏() {
    return ؠ;
  }

  static {
    ؠ = ֏;
  }
}
