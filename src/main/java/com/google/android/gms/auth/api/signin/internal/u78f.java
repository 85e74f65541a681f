/*
 * Binder stub for the IRevocationService descriptor: transaction code 1 runs ࢤ and code 2 runs ޝ,
 * both implemented by subclasses such as u794. Any other code returns false, and neither parcel is
 * read or written.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.auth_api.u799;

public abstract class u78f extends u799 implements u790 {
    public u78f() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    public final boolean ލ(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            ࢤ();
        } else if (code != 2) {
            return false;
        } else {
            ޝ();
        }
        return true;
    }
}
