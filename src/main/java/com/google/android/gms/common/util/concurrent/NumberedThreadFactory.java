/*
 * Creates threads through the platform's default thread factory and names each one with the fixed
 * prefix plus a running index, so threads from one factory can be told apart. Each task is wrapped
 * to reset the default priority first.
 */
package com.google.android.gms.common.util.concurrent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForApi;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@KeepForApi
public class NumberedThreadFactory implements ThreadFactory {
  private final ThreadFactory delegate = Executors.defaultThreadFactory();
  private final AtomicInteger threadCount = new AtomicInteger();
  private final String name;

  @KeepForApi
  public NumberedThreadFactory(@NonNull String name) {
    Preconditions.checkNotNull(name, "Name must not be null");
    this.name = name;
  }

  @Override
  @NonNull
  public final Thread newThread(@NonNull Runnable r) {
    Thread thread = delegate.newThread(new BackgroundPriorityRunnable(r, 0));
    String name = this.name;
    // getAndIncrement is atomic, so concurrent calls get distinct numbers starting at 0; prefix
    // "io" gives "io[0]", then "io[1]".
    int number = threadCount.getAndIncrement();
    thread.setName(new StringBuilder(name.length() + 13)
        .append(name)
        .append("[")
        .append(number)
        .append("]")
        .toString());
    return thread;
  }
}
