/*
 * Creates threads through the platform's default thread factory, giving every thread the same
 * fixed name. Each task is wrapped so the thread's priority is reset to the default before the
 * task runs; the priority argument 0 passed to the wrapper has no effect.
 */
package com.google.android.gms.common.util.concurrent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForApi;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

@KeepForApi
public class NamedThreadFactory implements ThreadFactory {
  private final ThreadFactory delegate = Executors.defaultThreadFactory();
  private final String name;

  @KeepForApi
  public NamedThreadFactory(@NonNull String name) {
    Preconditions.checkNotNull(name, "Name must not be null");
    this.name = name;
  }

  @Override
  @NonNull
  public final Thread newThread(@NonNull Runnable r) {
    Thread thread = delegate.newThread(new BackgroundPriorityRunnable(r, 0));
    thread.setName(name);
    return thread;
  }
}
