/*
 * Turns a raw IBinder into an AdvertisingIdService, preferring an object in the same process and
 * otherwise wrapping the binder in a proxy.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub implementation of {@link AdvertisingIdService}.
 */
public abstract class AdvertisingIdStub extends BinderStubBase implements AdvertisingIdService {

  public static AdvertisingIdService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }

    // A null result fails the instanceof check, which selects the proxy.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    return iInterface instanceof AdvertisingIdService
            ? (AdvertisingIdService) iInterface : new AdvertisingIdProxy(binder);
  }
}
