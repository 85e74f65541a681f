/*
 * Task step holding a u780 client and one String; when run with a uec0 client and a
 * TaskCompletionSource, it calls ˋ on the u130 service with a u211 callback built from the client
 * and the source, followed by the string.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class u7e0 implements com.google.android.gms.common.api.internal.u793 {
    public final u780 ֏;
    public final String ؠ;

    public u7e0(u780 client, String str) {
        this.֏ = client;
        this.ؠ = str;
    }

    @Override
    public final void ֏(Object obj, Object obj2) throws RemoteException {
        u780 client = this.֏;
        final String str = this.ؠ;
        uec0 serviceClient = (uec0) obj;
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        ((u130) serviceClient.ޢ()).ˋ(new u211(client, source), str);
    }
}
