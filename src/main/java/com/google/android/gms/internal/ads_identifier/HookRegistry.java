package com.google.android.gms.internal.ads_identifier;

import android.annotation.TargetApi;

/**
 * Holds the hook in use.
 */
public final class HookRegistry {

  /**
   * The hook in use.
   */
  private static volatile Hook hook = new DefaultHook();

  /**
   * Does nothing; the hook field is never reassigned, so it stays the DefaultHook.
   */
  @TargetApi(28)
  public static void initialize() {
  }

  public static void prepare(int status) {
  }
}
