/*
 * Adapts an Android Handler to the Executor interface, so code that takes an Executor runs each
 * task by posting it to a handler built from the given Looper.
 */
package com.google.android.gms.common.util.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForApi;
import com.google.android.gms.internal.common.LooperHandler;

import java.util.concurrent.Executor;

@KeepForApi
public class HandlerExecutor implements Executor {
  private final Handler handler;

  @KeepForApi
  public HandlerExecutor(@NonNull Looper looper) {
    this.handler = new LooperHandler(looper);
  }

  @Override
  public final void execute(@NonNull Runnable command) {
    handler.post(command);
  }
}
