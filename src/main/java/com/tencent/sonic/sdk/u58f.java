package com.tencent.sonic.sdk;

/**
 * Compile-time constants are inlined into callers, so edits need dependents recompiled.
 */
public final class u58f {
  // Version number
  public static final int ؠ = 3;
  // Version string
  public static final String ހ = "3.1.0";

  // Debug flag
  public static final boolean ֏ = false;
}
