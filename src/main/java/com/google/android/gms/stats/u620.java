/*
 * Base for wakeful broadcast receivers, with a static helper that finishes a wakeful intent. When
 * a context is given, the helper reports the intent to a stats singleton; otherwise it logs a
 * warning. In both cases it then releases the wake lock held for the intent.
 */
package com.google.android.gms.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.android.gms.common.internal.u796;

@com.google.android.gms.common.annotation.u58f
@u796
public abstract class u620 extends WakefulBroadcastReceiver {
  private static String ހ = "GCoreWakefulBroadcastReceiver";

  @com.google.android.gms.common.annotation.u58f
  @SuppressLint({"UnwrappedWakefulBroadcastReceiver"})
  public static boolean ށ(Context context, Intent intent) {
    // A null intent returns false before anything is reported or released.
    if (intent == null) {
      return false;
    }
    if (context != null) {
      com.google.android.gms.common.stats.u781.֏().ރ(context, intent);
    } else {
      String valueOf = String.valueOf(intent.toUri(0));
      Log.w(ހ, valueOf.length() != 0 ? "context shouldn't be null. intent: ".concat(valueOf) : new String("context shouldn't be null. intent: "));
    }

    // Returns whether a wake lock held for this intent was found and released.
    return WakefulBroadcastReceiver.completeWakefulIntent(intent);
  }
}
