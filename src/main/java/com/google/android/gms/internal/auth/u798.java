/*
 * Callback base in which both methods throw UnsupportedOperationException, so each subclass
 * overrides only the callback it expects, and a call to the other one throws.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public class u798 extends u79a {
    @Override
    public void ޘ(String str) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void ޗ(ProxyResponse proxyResponse) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
