/*
 * Receives the service's account reply and completes the pending u783 call; a null account gets
 * the status from u78a.ނ().
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.common.api.Status;

public final class u782 extends u786 {
    public final u783 ֏;

    public u782(u783 operation) {
        this.֏ = operation;
    }

    @Override
    public final void Ⴧ(Account account) {
        this.֏.ؠ(new u787(account != null ? Status.ޑ : u78a.ނ(), account));
    }
}
