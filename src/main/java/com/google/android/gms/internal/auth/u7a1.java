/*
 * Callback for a proxy request that finishes its TaskCompletionSource when a ProxyResponse
 * arrives.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class u7a1 extends u798 {
    public final TaskCompletionSource ֏;

    public u7a1(u7a3 proxyClient, TaskCompletionSource taskCompletionSource) {
        this.֏ = taskCompletionSource;
    }

    @Override
    public final void ޗ(ProxyResponse proxyResponse) throws RemoteException {
        // The Status is built from the response's ތ value, and common.api.internal.u799.ؠ receives
        // that status, the response and the task source.
        com.google.android.gms.common.api.internal.u799.ؠ(new Status(proxyResponse.ތ), proxyResponse, this.֏);
    }
}
