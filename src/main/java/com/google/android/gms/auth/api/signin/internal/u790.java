/*
 * Two-method binder interface that u78f dispatches to: ࢤ for code 1, ޝ for code 2.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface u790 extends IInterface {
    void ޝ() throws RemoteException;

    void ࢤ() throws RemoteException;
}
