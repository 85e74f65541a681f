/*
 * Receiving side of IGetTokenWithDetailsCallback: only code 2 is handled, unparcelling a Status
 * and then a Bundle in that order and passing both to ސ; every other code returns false.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class u7d7 extends u795 implements u849 {

    public u7d7() {
        super("com.google.android.gms.auth.account.data.IGetTokenWithDetailsCallback");
    }

    @Override
    public final boolean ލ(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return false;
        }
        ސ(u8a7.֏(data, Status.CREATOR), u8a7.֏(data, Bundle.CREATOR));
        return true;
    }
}
