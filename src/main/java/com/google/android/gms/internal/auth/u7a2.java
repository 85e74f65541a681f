package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Callback for a String result: a non-null string is paired with Status.ޑ and null with status
 * code 3006, and both are passed to common.api.internal.u799.ؠ with the task source.
 */
public final class u7a2 extends u798 {
    public final TaskCompletionSource ֏;

    public u7a2(u7a3 proxyClient, TaskCompletionSource taskCompletionSource) {
        this.֏ = taskCompletionSource;
    }

    @Override
    public final void ޘ(String str) throws RemoteException {
        Status status;
        if (str != null) {
            status = Status.ޑ;
        } else {
            status = new Status(3006);
        }
        com.google.android.gms.common.api.internal.u799.ؠ(status, str, this.֏);
    }
}
