/*
 * An operation that asks the u793 service for an account using the options it holds. Its u786
 * callback later reads this class's context and options, and passes the result back to it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public final class u787 extends u78c {
    public final Context ޑ;
    public final GoogleSignInOptions ޒ;

    public u787(com.google.android.gms.common.api.u786 apiClient, Context context, GoogleSignInOptions googleSignInOptions) {
        super(apiClient);
        this.ޑ = context;
        this.ޒ = googleSignInOptions;
    }

    @Override
    public final com.google.android.gms.common.api.u78e ވ(Status status) {
        return new com.google.android.gms.auth.api.signin.u782(null, status);
    }

    /**
     * The client is cast to u785, so it must be that type. The options sent to the service are the
     * ones this object holds, not the client's.
     */
    @Override
    public final void ޔ(com.google.android.gms.common.api.u58f.u620 anyClient) throws RemoteException {
        ((u793) ((u785) anyClient).ޢ()).ჿ(new u786(this), this.ޒ);
    }
}
