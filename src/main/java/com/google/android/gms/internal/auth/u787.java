/*
 * Result pairing a status with an account; a null account is replaced by a shared placeholder, so
 * ވ never returns null.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.common.api.Status;

public final class u787 implements com.google.android.gms.auth.account.u620.u58f {
    /**
     * Created once and shared by every result built without an account.
     */
    private static final Account ގ = new Account("DUMMY_NAME", "com.google");
    private final Account ލ;
    private final Status ތ;

    public u787(Status status, @androidx.annotation.u7a2 Account account) {
        this.ތ = status;
        this.ލ = account == null ? ގ : account;
    }

    @Override
    public final Account ވ() {
        return this.ލ;
    }

    @Override
    public final Status މ() {
        return this.ތ;
    }
}
