/*
 * Creates broadcast PendingIntents. Once at class load, it also computes the platform-dependent
 * mutability flag that callers can combine into their flags.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class u58f {
  public static final int ֏;

  public static PendingIntent ֏(Context context, int requestCode, Intent intent, int flags) {
    // Uses request code 0 for every call.
    return PendingIntent.getBroadcast(context, 0, intent, flags);
  }

  static  {
    int val2 = Build.VERSION.SDK_INT;
    // PendingIntent.FLAG_MUTABLE on API 31+ or an S-or-later preview build, otherwise no flag
    int val = 33554432;
    // Example: SDK 30 with codename "S" keeps the flag, while SDK 30 with codename "REL" fails the
    // length check and gets 0.
    if ((val2 < 31) && ((val2 < 30) || (Build.VERSION.CODENAME.length() != 1) || (Build.VERSION.CODENAME.charAt(0) < 'S') || (Build.VERSION.CODENAME.charAt(0) > 'Z')))
    {
      val = 0;
    }
    ֏ = val;
  }
}
