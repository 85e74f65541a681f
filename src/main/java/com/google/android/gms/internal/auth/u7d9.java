/*
 * Task step holding a u780 client, an Account, a String and a Bundle. When run with a uec0 client
 * and a TaskCompletionSource, it calls ॱ on the u130 service with a u269 callback built from the
 * client and the source, followed by the account, the string and the bundle in that order.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class u7d9 implements com.google.android.gms.common.api.internal.u793 {
    public final u780 ֏;
    public final Account ؠ;
    public final String ހ;
    public final Bundle ށ;

    public u7d9(u780 client, Account account, String str, Bundle bundle) {
        this.֏ = client;
        this.ؠ = account;
        this.ހ = str;
        this.ށ = bundle;
    }

    @Override
    public final void ֏(Object obj, Object obj2) throws RemoteException {
        u780 client = this.֏;
        final Account account = this.ؠ;
        final String str = this.ހ;
        final Bundle bundle = this.ށ;
        uec0 serviceClient = (uec0) obj;
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        ((u130) serviceClient.ޢ()).ॱ(new u269(client, source), account, str, bundle);
    }
}
