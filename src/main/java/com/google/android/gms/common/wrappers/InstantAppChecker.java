/*
 * Tells whether the app runs as an instant app and caches the answer against the application
 * context it was computed for. On Android O and later it asks the package manager; on older
 * versions it checks whether a runtime class can be loaded.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForApi;
import com.google.android.gms.common.util.PlatformVersion;

@KeepForApi
public class InstantAppChecker {
  private static Context cachedContext;
  @Nullable private static Boolean instantAppCache;

  @KeepForApi
  public static synchronized boolean isInstantApp(@NonNull Context context) {
    Context appContext = context.getApplicationContext();
    if (cachedContext != null && instantAppCache != null && cachedContext == appContext) {
      return instantAppCache;
    }

    // Clearing first means that if the lookup below throws, the cache stays empty and the next
    // call tries again.
    instantAppCache = null;
    if (PlatformVersion.isAtLeastO()) {
      instantAppCache = appContext.getPackageManager().isInstantApp();
    } else {
      try {
        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        instantAppCache = true;
      } catch (ClassNotFoundException e) {
        instantAppCache = false;
      }
    }
    cachedContext = appContext;

    return instantAppCache;
  }
}
