package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder stubs.
 */
public class BinderStubBase extends Binder implements IInterface {

  // Always throws; this stub serves no transactions.
  @Override
  public final boolean onTransact(int code, Parcel incoming, Parcel out, int flags) throws RemoteException {
    throw new NullPointerException();
  }

  // Always throws.
  @Override
  public final IBinder asBinder() {
    throw new NullPointerException();
  }
}
