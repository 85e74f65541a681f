/*
 * Two callbacks, one receiving a ProxyResponse and one a String; u79a maps binder codes 1 and 2
 * onto them.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public interface u79b extends IInterface {
    void ޗ(ProxyResponse proxyResponse) throws RemoteException;

    void ޘ(String str) throws RemoteException;
}
