/*
 * Task step for a proxy request: it keeps the u7a3 client and the ProxyRequest, and when run with
 * a u799 client and a TaskCompletionSource it sends the request through ჿ, binder code 1, with a
 * u7a1 callback that completes the task from the ProxyResponse.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class u7a0 implements com.google.android.gms.common.api.internal.u793 {
    public final u7a3 ֏;
    public final ProxyRequest ؠ;

    public u7a0(u7a3 proxyClient, ProxyRequest proxyRequest) {
        this.֏ = proxyClient;
        this.ؠ = proxyRequest;
    }

    @Override
    public final void ֏(Object obj, Object obj2) throws RemoteException {
        u7a3 proxyClient = this.֏;
        final ProxyRequest proxyRequest = this.ؠ;
        u799 client = (u799) obj;
        u7a1 callbacks = new u7a1(proxyClient, (TaskCompletionSource) obj2);
        ((u79c) client.ޢ()).ჿ(callbacks, proxyRequest);
    }
}
