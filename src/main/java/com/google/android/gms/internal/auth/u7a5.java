/*
 * Pending call holding one ProxyRequest; when u79d runs it, the request goes through the service's
 * ჿ with a u7a4 callback that passes the response back to this call.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class u7a5 extends u79d {
    public final ProxyRequest ޑ;

    public u7a5(u8a2 proxyApi, com.google.android.gms.common.api.u786 apiClient, ProxyRequest proxyRequest) {
        super(apiClient);
        this.ޑ = proxyRequest;
    }

    @Override
    public final void ޚ(Context context, u79c service) throws RemoteException {
        service.ჿ(new u7a4(this), this.ޑ);
    }
}
