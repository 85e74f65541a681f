/*
 * Client for the account-transfer service connection. It keeps the Bundle from the options, or a
 * new empty Bundle when options is null, and returns it from ޞ. It also supplies the interface
 * name and start action strings, a fixed integer and a true flag, and turns a raw binder into a
 * u792.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class u78e extends com.google.android.gms.common.internal.u786 {
    /**
     * Set once in the constructor and never null; ޞ returns this same object on every call.
     */
    private final Bundle ࢩ;

    public u78e(Context context, Looper looper, com.google.android.gms.common.internal.u783 settings, com.google.android.gms.auth.api.accounttransfer.u791 options, com.google.android.gms.common.api.u786.u620 connectionCallbacks, com.google.android.gms.common.api.u786.u780 connectionFailedListener) {
        super(context, looper, 128, settings, connectionCallbacks, connectionFailedListener);
        this.ࢩ = options == null ? new Bundle() : options.֏();
    }

    @Override
    public final String ޣ() {
        return "com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferService";
    }

    @Override
    public final IInterface ޖ(IBinder iBinder) {
        IInterface queryLocalInterface;
        // A null binder gives null rather than a proxy.
        if (iBinder == null) {
            queryLocalInterface = null;
        } else {
            queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferService");
            // Reuses the local object when it is already a u792; otherwise, including when no
            // local object is registered, wraps the binder in a new u792.
            queryLocalInterface = queryLocalInterface instanceof u792 ? (u792) queryLocalInterface : new u792(iBinder);
        }
        return queryLocalInterface;
    }

    @Override
    public final String ޤ() {
        return "com.google.android.gms.auth.api.accounttransfer.service.START";
    }

    @Override
    public final int ލ() {
        return 12451000;
    }

    @Override
    public final boolean ࢪ() {
        return true;
    }

    @Override
    public final Bundle ޞ() {
        return this.ࢩ;
    }
}
