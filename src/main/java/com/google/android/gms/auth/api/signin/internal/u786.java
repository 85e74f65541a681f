/*
 * The callback for u787. Before it hands the result to the operation, it saves any account that
 * was returned, keyed by the operation's context and options.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class u786 extends u781 {
    public final u787 ֏;

    public u786(u787 operation) {
        super();
        this.֏ = operation;
    }

    @Override // com.google.android.gms.auth.api.signin.internal.u781
    public final void ၜ(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        // A returned account is stored before the result is delivered.
        if (googleSignInAccount != null) {
            u78e.ހ(this.֏.ޑ).ނ(this.֏.ޒ, googleSignInAccount);
        }
        // A result is still delivered when the account is null; in that case it carries only the
        // status.
        this.֏.ؠ(new com.google.android.gms.auth.api.signin.u782(googleSignInAccount, status));
    }
}
