/*
 * Passes the status from the ފ callback to its u789 operation as that operation's result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class u788 extends u781 {
    public final u789 ֏;

    public u788(u789 operation) {
        super();
        this.֏ = operation;
    }

    @Override // com.google.android.gms.auth.api.signin.internal.u781
    public final void ފ(Status status) throws RemoteException {
        this.֏.ؠ(status);
    }
}
