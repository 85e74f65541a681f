/*
 * An operation whose result is just a Status. It calls ဨ on the service, passing the client's own
 * options and a u788 callback that completes this operation.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class u789 extends u78c {
    public u789(com.google.android.gms.common.api.u786 apiClient) {
        super(apiClient);
    }

    @Override
    public final com.google.android.gms.common.api.u78e ވ(Status status) {
        // The status passed in is itself the result.
        return status;
    }

    @Override
    public final void ޔ(com.google.android.gms.common.api.u58f.u620 anyClient) throws RemoteException {
        u785 signInClient = (u785) anyClient;
        ((u793) signInClient.ޢ()).ဨ(new u788(this), signInClient.ၥ());
    }
}
