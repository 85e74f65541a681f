package com.google.android.gms.common.util.concurrent;

import android.os.Process;

/**
 * A Runnable that sets the thread's priority to {@link Process#THREAD_PRIORITY_DEFAULT} and then
 * passes execution to the delegated Runnable's run() method.
 */
public final class BackgroundPriorityRunnable implements Runnable {
  private final Runnable delegate;

  /**
   * @param delegate The Runnable to delegate run() calls to.
   * @param priority Not used; the default priority is always applied.
   */
  public BackgroundPriorityRunnable(Runnable delegate, int priority) {
    this.delegate = delegate;
  }

  @Override
  public final void run() {
    // Set on every run, so a reused thread whose priority an earlier task changed starts back at
    // the default.
    Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
    delegate.run();
  }
}
