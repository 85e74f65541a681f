/*
 * Holds a process-wide u620, set to a shared u781 during class initialization and returned by ֏()
 * through a volatile read.
 */
package com.google.android.gms.internal.cloudmessaging;

public final class u782 {

  private static final u620 ֏ = new u781(null);

  private static volatile u620 ؠ = null;

  public static u620 ֏() {
    return ؠ;
  }

  static {
    ؠ = ֏;
  }
}
