/*
 * Runnable holding a u780 that, when run, calls u780.ޅ on it with 0.
 */
package com.google.android.gms.stats;

public final class u782 implements Runnable {
  private final u780 ތ;

  public u782(u780 wakeLock) {
    this.ތ = wakeLock;
  }

  @Override
  public final void run() { u780.ޅ(ތ, 0); }
}
