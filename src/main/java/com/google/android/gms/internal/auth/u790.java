/*
 * Binder stub for the account-transfer callbacks: ލ takes an incoming transaction, reads the
 * arguments for its code from the data parcel and calls the matching u791 method, which subclasses
 * such as u78c implement. Codes 1 to 7 are handled and return true; any other code returns false
 * and is left unhandled. The reply parcel is never written.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzn;
import com.google.android.gms.auth.api.accounttransfer.zzv;
import com.google.android.gms.common.api.Status;

public abstract class u790 extends u795 implements u791 {
    public u790() {
        super("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks");
    }

    @Override
    public final boolean ލ(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                ဢ(u8a7.֏(data, Status.CREATOR));
                return true;
            case 2:
                // Arguments are read in the order they were written; for codes 2 and 3 the status
                // comes before the details object.
                ޤ(u8a7.֏(data, Status.CREATOR), u8a7.֏(data, zzv.CREATOR));
                return true;
            case 3:
                ޖ(u8a7.֏(data, Status.CREATOR), u8a7.֏(data, zzn.CREATOR));
                return true;
            case 4:
                ؠ();
                return true;
            case 5:
                ޛ(u8a7.֏(data, Status.CREATOR));
                return true;
            case 6:
                ྈ(data.createByteArray());
                return true;
            case 7:
                ޞ(u8a7.֏(data, DeviceMetaData.CREATOR));
                return true;
            default:
                return false;
        }
    }
}
