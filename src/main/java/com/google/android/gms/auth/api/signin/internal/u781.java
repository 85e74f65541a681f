/*
 * Used as the superclass of u786, u788 and u78a. Each of them overrides only its own callback. If
 * the service calls any other callback, it throws UnsupportedOperationException rather than being
 * ignored.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/** Base callback whose methods all throw; subclasses override only the one they handle. */
public class u781 extends u791 {
    @Override
    public void ၜ(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        // A subclass that does not override this method fails loudly here.
        throw new UnsupportedOperationException();
    }

    @Override
    public void ၚ(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void ފ(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
