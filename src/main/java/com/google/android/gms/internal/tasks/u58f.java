/*
 * Final Handler subclass with no behavior of its own; its constructors forward to Handler.
 */
package com.google.android.gms.internal.tasks;

import android.os.Handler;
import android.os.Looper;

public final class u58f extends Handler {
  public u58f(Looper passedLooper) { super(passedLooper); }
  
  public u58f() {}
}
