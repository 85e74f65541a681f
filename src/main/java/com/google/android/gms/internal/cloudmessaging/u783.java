/*
 * Handler subclass adding nothing. Its constructors forward to Handler, the no-argument one using
 * the calling thread's Looper.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.os.Handler;
import android.os.Looper;

public class u783 extends Handler {
  public u783() {}
  
  public u783(Looper passedLooper) { super(passedLooper); }
  
  public u783(Looper passedLooper, Handler.Callback callback) {
    super(passedLooper, callback);
  }
}
