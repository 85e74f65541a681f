package com.google.android.gms.common.wrappers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForApi;
import com.google.android.gms.common.util.PublicApi;

@KeepForApi
public class ApplicationContextHolder {
  @Nullable private PackageManagerWrapper packageManagerWrapper;
  /**
   * Process-wide holder; its wrapper is created once and kept for the life of the process.
   */
  private static ApplicationContextHolder INSTANCE = new ApplicationContextHolder();

  /**
   * Wraps applicationContext in a {@link PackageManagerWrapper}.
   *
   * @param applicationContext The context to wrap.
   *
   * @return The shared {@link PackageManagerWrapper}.
   */
  @NonNull
  @KeepForApi
  public static PackageManagerWrapper getInstance(@NonNull Context applicationContext) {
    return INSTANCE.getOrCreate(applicationContext);
  }
  /**
   * Wraps applicationContext in a {@link PackageManagerWrapper}. If the wrapper has already been
   * previously created for repeated calls - it will return the same one.
   *
   * @param applicationContext The context to wrap.
   *
   * @return The shared {@link PackageManagerWrapper}.
   */
  @PublicApi
  @NonNull
  public final synchronized PackageManagerWrapper getOrCreate(@NonNull Context applicationContext) {
    // Only the first caller's context is used; later contexts are ignored and every caller gets
    // the same wrapper.
    if (packageManagerWrapper == null) {
      // Falls back to the given context when getApplicationContext returns null.
      Context appContext =
          applicationContext.getApplicationContext() != null
              ? applicationContext.getApplicationContext()
              : applicationContext;
      packageManagerWrapper = new PackageManagerWrapper(appContext);
    }
    return packageManagerWrapper;
  }
}
