/*
 * Sends advertising id calls over Binder to a remote object. Each method builds a request parcel
 * headed by the interface token, transacts it with a fixed code (1, 6 or 2), reads one value from
 * the reply and recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy implementation of {@link AdvertisingIdService}.
 */
public final class AdvertisingIdProxy extends BinderProxyBase implements AdvertisingIdService {

  public AdvertisingIdProxy(IBinder remote) {
    super(remote, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel data = newRequestParcel();
    // transactAndRead has already recycled data and rethrown any exception written into the reply,
    // so the reply can be read directly.
    Parcel reply = transactAndRead(1, data);
    String result = reply.readString();
    reply.recycle();
    return result;
  }

  @Override
  public final boolean isAdTrackingOptedOut() throws RemoteException {
    Parcel data = newRequestParcel();
    Parcel reply = transactAndRead(6, data);
    boolean result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final boolean setAdTrackingOptOut(boolean optOut) throws RemoteException {
    Parcel data = newRequestParcel();
    // The request always carries true, whatever optOut is.
    ParcelUtils.writeBoolean(data, true);
    Parcel reply = transactAndRead(2, data);
    boolean result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return result;
  }
}
