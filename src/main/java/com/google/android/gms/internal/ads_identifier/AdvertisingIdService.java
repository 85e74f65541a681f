/*
 * Declares the three advertising id operations, each of which can fail with RemoteException
 * because calls go through Binder.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the advertising id service.
 */
public interface AdvertisingIdService extends IInterface {
  String getId() throws RemoteException;

  boolean isAdTrackingOptedOut() throws RemoteException;

  boolean setAdTrackingOptOut(boolean optOut) throws RemoteException;
}
