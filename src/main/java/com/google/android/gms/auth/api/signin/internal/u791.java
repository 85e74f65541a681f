/*
 * Binder stub for the ISignInCallbacks descriptor that turns incoming transactions into calls on
 * the three u792 methods. Code 101 carries an account and a status for ၜ, while 102 and 103 each
 * carry only a status, for ފ and ၚ.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.u799;
import com.google.android.gms.internal.auth_api.u79d;

public abstract class u791 extends u799 implements u792 {
    public u791() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean ލ(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 101: {
                // The account is taken before the status, so the sending side must write them in
                // that order.
                GoogleSignInAccount account = (GoogleSignInAccount) u79d.֏(parcel, GoogleSignInAccount.CREATOR);
                Status status = (Status) u79d.֏(parcel, Status.CREATOR);
                u79d.ؠ(parcel);
                ၜ(account, status);
                break;
            }
            case 102: {
                Status status = (Status) u79d.֏(parcel, Status.CREATOR);
                u79d.ؠ(parcel);
                ފ(status);
                break;
            }
            case 103: {
                Status status = (Status) u79d.֏(parcel, Status.CREATOR);
                u79d.ؠ(parcel);
                ၚ(status);
                break;
            }
            // Unknown codes return false before writeNoException, leaving the reply untouched.
            default:
                return false;
        }
        // Reached only after one of the three handlers returned without throwing.
        reply.writeNoException();
        return true;
    }
}
