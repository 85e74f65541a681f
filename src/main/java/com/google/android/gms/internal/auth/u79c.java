/*
 * Caller-side proxy for IAuthService: each method takes a parcel from ލ, writes the callbacks
 * through u8a7.ށ and any request through u8a7.ހ, then sends it with ޓ under a fixed code, 1 for a
 * proxy request and 3 for the callback-only call.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class u79c extends u58f implements IInterface {
    public u79c(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.internal.IAuthService");
    }

    public final void ჿ(u79b callbacks, ProxyRequest proxyRequest) throws RemoteException {
        Parcel data = ލ();
        u8a7.ށ(data, callbacks);
        u8a7.ހ(data, proxyRequest);
        ޓ(1, data);
    }

    public final void ဨ(u79b callbacks) throws RemoteException {
        Parcel data = ލ();
        u8a7.ށ(data, callbacks);
        ޓ(3, data);
    }
}
