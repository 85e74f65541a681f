/*
 * Client-side proxy for the ISignInService descriptor, wrapping the given IBinder. Each of the
 * three methods packs a u792 callback and a GoogleSignInOptions into the parcel from ލ and hands
 * it to ޏ under its own code: ޓ uses 103, ဨ 102 and ჿ 101.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.auth_api.u79d;

public final class u793 extends com.google.android.gms.internal.auth_api.u58f implements IInterface {

    public u793(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    public final void ޓ(u792 signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel parcel = ލ();
        // The callback goes first and the options second; the receiving side must read them in
        // this order.
        u79d.ށ(parcel, signInCallbacks);
        u79d.ހ(parcel, googleSignInOptions);
        ޏ(103, parcel);
    }

    public final void ဨ(u792 signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel parcel = ލ();
        u79d.ށ(parcel, signInCallbacks);
        u79d.ހ(parcel, googleSignInOptions);
        ޏ(102, parcel);
    }

    public final void ჿ(u792 signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel parcel = ލ();
        u79d.ށ(parcel, signInCallbacks);
        u79d.ހ(parcel, googleSignInOptions);
        ޏ(101, parcel);
    }
}
