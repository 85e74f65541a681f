/*
 * Proxy for the account-transfer service. Each method takes the parcel from ލ, passes the
 * callbacks to u8a7.ށ and then the request to u8a7.ހ, always in that order, and hands the parcel
 * to ޓ with a fixed transaction code chosen by the request type.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class u792 extends u58f implements IInterface {
    public u792(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferService");
    }

    /**
     * Codes by request type: zzax 6, zzaz 5, zzav 9, zzaq 7, zzbb 8; each method uses a different
     * code.
     */
    public final void ˊ(u791 callbacks, zzax request) throws RemoteException {
        Parcel parcel = ލ();
        u8a7.ށ(parcel, callbacks);
        u8a7.ހ(parcel, request);
        ޓ(6, parcel);
    }

    public final void ˋ(u791 callbacks, zzaz request) throws RemoteException {
        Parcel parcel = ލ();
        u8a7.ށ(parcel, callbacks);
        u8a7.ހ(parcel, request);
        ޓ(5, parcel);
    }

    public final void ॱ(u791 callbacks, zzav request) throws RemoteException {
        Parcel parcel = ލ();
        u8a7.ށ(parcel, callbacks);
        u8a7.ހ(parcel, request);
        ޓ(9, parcel);
    }

    public final void ဨ(u791 callbacks, zzaq request) throws RemoteException {
        Parcel parcel = ލ();
        u8a7.ށ(parcel, callbacks);
        u8a7.ހ(parcel, request);
        ޓ(7, parcel);
    }

    public final void ჿ(u791 callbacks, zzbb request) throws RemoteException {
        Parcel parcel = ލ();
        u8a7.ށ(parcel, callbacks);
        u8a7.ހ(parcel, request);
        ޓ(8, parcel);
    }
}
