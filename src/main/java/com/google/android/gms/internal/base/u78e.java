/*
 * Handler subclass that adds nothing. The no-argument constructor binds to the calling thread's
 * Looper, and the others pass theirs on to Handler.
 */
package com.google.android.gms.internal.base;

import android.os.Handler;
import android.os.Looper;

public class u78e extends Handler {
  public u78e() {}
  
  public u78e(Looper passedLooper) { super(passedLooper); }
  
  public u78e(Looper passedLooper, Handler.Callback callback) {
    super(passedLooper, callback);
  }
}
