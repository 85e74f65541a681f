/*
 * Call that sends a boolean flag to the remote account service and then completes itself. ޔ runs
 * with the connected client, which must be a u78b; it passes the flag through the service
 * interface and immediately sets a u788 result holding Status.ޑ. ވ wraps any given status in a
 * u788.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class u781 extends com.google.android.gms.common.api.internal.u782.u58f {
    /**
     * Flag given at construction and sent unchanged to the service.
     */
    public final boolean ޑ;

    @Override
    @com.google.android.gms.common.annotation.u58f
    public final void ؠ(Object result) {
        super.ؠ((com.google.android.gms.common.api.u78e) result);
    }

    public u781(u78a accountApi, com.google.android.gms.common.api.u58f api, com.google.android.gms.common.api.u786 client, boolean enabled) {
        super(api, client);
        this.ޑ = enabled;
    }

    @Override
    public final com.google.android.gms.common.api.u78e ވ(Status status) {
        return new u788(status);
    }

    @Override
    public final void ޔ(com.google.android.gms.common.api.u58f.u620 apiClient) throws RemoteException {
        ((com.google.android.gms.auth.account.u785) ((u78b) apiClient).ޢ()).ၼ(this.ޑ);
        // Completes without waiting for any callback; if the remote call above throws
        // RemoteException, this line is skipped.
        ؠ(new u788(Status.ޑ));
    }
}
