/*
 * Call that asks the remote account service for an account, passing the string given at
 * construction. ޔ casts the connected client to u78b and hands the service a u782 bound to this
 * call, so the call completes only when that callback runs; ވ wraps a status in a u787 with no
 * account.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class u783 extends com.google.android.gms.common.api.internal.u782.u58f {
    public final String ޑ;

    @Override
    @com.google.android.gms.common.annotation.u58f
    public final void ؠ(Object result) {
        super.ؠ((com.google.android.gms.common.api.u78e) result);
    }

    public u783(u78a accountApi, com.google.android.gms.common.api.u58f api, com.google.android.gms.common.api.u786 client, String str) {
        super(api, client);
        this.ޑ = str;
    }

    @Override
    public final com.google.android.gms.common.api.u78e ވ(Status status) {
        // Passing null makes u787 substitute its shared placeholder account.
        return new u787(status, null);
    }

    @Override
    public final void ޔ(com.google.android.gms.common.api.u58f.u620 apiClient) throws RemoteException {
        ((com.google.android.gms.auth.account.u785) ((u78b) apiClient).ޢ()).ၿ(new u782(this), this.ޑ);
    }
}
