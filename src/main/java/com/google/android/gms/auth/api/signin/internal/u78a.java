/*
 * Passes the status from the ၚ callback to its u78b operation as that operation's result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class u78a extends u781 {
    public final u78b ֏;

    public u78a(u78b operation) {
        super();
        this.֏ = operation;
    }

    @Override // com.google.android.gms.auth.api.signin.internal.u781
    public final void ၚ(Status status) throws RemoteException {
        this.֏.ؠ(status);
    }
}
