/*
 * Base callback whose two reply methods throw; subclasses override just the reply they expect.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

public class u786 extends com.google.android.gms.auth.account.u781 {
    @Override
    public void ၛ(boolean z) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void Ⴧ(Account account) {
        throw new UnsupportedOperationException();
    }
}
