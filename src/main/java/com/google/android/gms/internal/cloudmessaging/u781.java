/*
 * Empty u620 implementation; its public constructor, which takes a u780, is the one callable from
 * outside.
 */
package com.google.android.gms.internal.cloudmessaging;

public final class u781 implements u620 {
  private u781() {}

  public u781(u780 config) {}
}
