/*
 * Callbacks that u791 invokes: ၜ for code 101 with an account and a status, ފ for 102 and ၚ for
 * 103 with a status only.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface u792 extends IInterface {
    void ފ(Status status) throws RemoteException;

    void ၜ(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException;

    void ၚ(Status status) throws RemoteException;
}
