/*
 * Pending call tied to u620.֏ whose failure result, built by ވ from a Status, is a u8a4. ޔ casts
 * the connected client to u799 and its ޢ value to u79c, then passes the client's ޜ value and that
 * service to the subclass's ޚ. A client of any other type makes the cast throw ClassCastException.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class u79e extends com.google.android.gms.common.api.internal.u782.u58f {
    public u79e(com.google.android.gms.common.api.u786 apiClient) {
        super(com.google.android.gms.auth.api.u620.֏, apiClient);
    }

    @Override
    @com.google.android.gms.common.annotation.u58f
    public final void ؠ(Object obj) {
        super.ؠ((com.google.android.gms.common.api.u78e) obj);
    }

    @Override
    public final com.google.android.gms.common.api.u78e ވ(Status status) {
        return new u8a4(status);
    }

    @Override
    public final void ޔ(com.google.android.gms.common.api.u58f.u620 anyClient) throws RemoteException {
        u799 client = (u799) anyClient;
        ޚ(client.ޜ(), (u79c) client.ޢ());
    }

    public abstract void ޚ(Context context, u79c service) throws RemoteException;
}
