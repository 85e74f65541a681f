/*
 * Task step that, when run with a u799 client and a TaskCompletionSource, calls the service's
 * code-3 method ဨ with a u7a2 callback, so the task completes once that callback's String arrives.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class u79f implements com.google.android.gms.common.api.internal.u793 {
    public final u7a3 ֏;

    public u79f(u7a3 proxyClient) {
        this.֏ = proxyClient;
    }

    @Override
    public final void ֏(Object obj, Object obj2) throws RemoteException {
        u7a3 proxyClient = this.֏;
        u799 client = (u799) obj;
        u7a2 callbacks = new u7a2(proxyClient, (TaskCompletionSource) obj2);
        ((u79c) client.ޢ()).ဨ(callbacks);
    }
}
