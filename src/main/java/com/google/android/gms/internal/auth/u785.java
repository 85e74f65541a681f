/*
 * Call that sends an Account to the remote service and waits for a boolean reply. ޔ casts the
 * connected client to u78b and hands the service this account together with a u784 bound to this
 * call; that callback completes it later. ވ wraps a status in a u789.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class u785 extends com.google.android.gms.common.api.internal.u782.u58f {
    /**
     * Account passed at construction, sent as-is without any check here.
     */
    public final Account ޑ;

    @Override
    @com.google.android.gms.common.annotation.u58f
    public final void ؠ(Object result) {
        super.ؠ((com.google.android.gms.common.api.u78e) result);
    }

    public u785(u78a accountApi, com.google.android.gms.common.api.u58f api, com.google.android.gms.common.api.u786 client, Account account) {
        super(api, client);
        this.ޑ = account;
    }

    @Override
    public final com.google.android.gms.common.api.u78e ވ(Status status) {
        return new u789(status);
    }

    @Override
    public final void ޔ(com.google.android.gms.common.api.u58f.u620 apiClient) throws RemoteException {
        ((com.google.android.gms.auth.account.u785) ((u78b) apiClient).ޢ()).Ⴭ(new u784(this), this.ޑ);
    }
}
