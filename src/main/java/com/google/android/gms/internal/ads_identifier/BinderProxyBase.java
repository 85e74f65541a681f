package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder proxies that send requests to a remote {@link IBinder}.
 */
public class BinderProxyBase implements IInterface {

  private final String descriptor;

  private final IBinder remote;

  /**
   * Obtains a new parcel, writes the interface descriptor of this object to it and returns it for
   * use with {@link #transactAndRead}.
   */
  public final Parcel newRequestParcel() {
    Parcel parcel = Parcel.obtain();
    // The token must come first, since the remote side checks it before reading any arguments.
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  /**
   * Transacts {@code data} over {@link #remote} and returns the reply parcel.
   *
   * <p>Note: {@code data} is always recycled by this method. The reply parcel is recycled if a
   * RuntimeException is thrown.
   *
   * @param code The code of the transaction to transact
   * @param data The data to marshall into the transaction
   * @throws RemoteException if the transaction failed with a RemoteException or if an exception
   *     is written into the reply parcel
   * @throws RuntimeException unchecked exceptions thrown by the transaction are re-thrown.
   */
  public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
    Parcel out = Parcel.obtain();
    try {
      // Flag 0 makes a blocking two-way call that waits for the reply.
      remote.transact(code, data, out, 0);
      // Rethrows an exception the remote wrote into the reply, before the caller reads any
      // results.
      out.readException();
    } catch (RuntimeException e) {
      // Recycle the reply before rethrowing.
      out.recycle();
      throw e;
    } finally {
      // Runs on every path, so callers must not touch data after this call.
      data.recycle();
    }
    // The caller owns the returned reply and must recycle it after reading.
    return out;
  }

  /**
   * Constructs a proxy around {@code remote}. The descriptor is always the advertising id
   * service's; {@code remoteInterfaceDescriptor} is not used.
   */
  public BinderProxyBase(IBinder remote, String remoteInterfaceDescriptor) {
    this.remote = remote;
    this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }
}
