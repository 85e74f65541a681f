/*
 * Binder base that registers itself under the descriptor passed to its constructor and sends every
 * incoming transaction to ލ, which subclasses override because the base version throws. For codes
 * in the user range the caller's interface token must match this descriptor, and enforceInterface
 * throws a SecurityException when it does not.
 */
package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class u795 extends Binder implements IInterface {

    public u795(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean ލ(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user transaction range are handled by Binder itself.
        if (code > 16777215) {
            // When Binder's own handling declines a system code, that code still falls through to
            // ލ.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return ލ(code, data, reply, flags);
    }
}
