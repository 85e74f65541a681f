/*
 * Receiving side of IAuthCallbacks: code 1 unparcels a ProxyResponse for ޗ, code 2 reads a String
 * for ޘ, and any other code returns false.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public abstract class u79a extends u795 implements u79b {

    public u79a() {
        super("com.google.android.gms.auth.api.internal.IAuthCallbacks");
    }

    @Override
    public final boolean ލ(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            ޗ(u8a7.֏(data, ProxyResponse.CREATOR));
        } else if (code != 2) {
            return false;
        } else {
            ޘ(data.readString());
        }
        // Only handled codes reach this point, so their reply always carries the no-exception
        // header.
        reply.writeNoException();
        return true;
    }
}
