/*
 * Entry points of the account API: each public call builds the operation object for its request
 * and passes it to the client's ފ, returning what ފ returns. ހ calls ށ and drops that returned
 * object.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.common.api.Status;

public final class u78a implements com.google.android.gms.auth.account.u620 {
    /**
     * One shared status built once; ނ returns it, and the callbacks use it when the service
     * reports no account or a false reply.
     */
    private static final Status ֏ = new Status(13);

    @Override
    public final com.google.android.gms.common.api.u789<com.google.android.gms.auth.account.u620.u58f> ֏(com.google.android.gms.common.api.u786 client, String str) {
        return client.ފ(new u783(this, com.google.android.gms.auth.account.u58f.֏, client, str));
    }

    @Override
    public final com.google.android.gms.common.api.u789<com.google.android.gms.common.api.u78e> ؠ(com.google.android.gms.common.api.u786 client, Account account) {
        return client.ފ(new u785(this, com.google.android.gms.auth.account.u58f.֏, client, account));
    }

    @Override
    public final void ހ(com.google.android.gms.common.api.u786 client, boolean z) {
        ށ(client, z);
    }

    @Override
    public final com.google.android.gms.common.api.u789<com.google.android.gms.common.api.u78e> ށ(com.google.android.gms.common.api.u786 client, boolean z) {
        return client.ފ(new u781(this, com.google.android.gms.auth.account.u58f.֏, client, z));
    }

    public static Status ނ() {
        return ֏;
    }
}
