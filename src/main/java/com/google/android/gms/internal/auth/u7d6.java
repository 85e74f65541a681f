/*
 * Task step that, when run with a uec0 client and a TaskCompletionSource, calls ဨ on the client's
 * u130 service with a ue40 callback built from the u780 client and the source, followed by the
 * stored zzbw.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class u7d6 implements com.google.android.gms.common.api.internal.u793 {
    public final u780 ֏;
    public final zzbw ؠ;

    public u7d6(u780 client, zzbw options) {
        this.֏ = client;
        this.ؠ = options;
    }

    @Override
    public final void ֏(Object obj, Object obj2) throws RemoteException {
        u780 client = this.֏;
        zzbw options = this.ؠ;
        uec0 serviceClient = (uec0) obj;
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        ((u130) serviceClient.ޢ()).ဨ(new ue40(client, source), options);
    }
}
