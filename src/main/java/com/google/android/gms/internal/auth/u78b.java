/*
 * Client for a bound remote service: it supplies the interface name and start action strings, a
 * fixed integer from ލ, the true value from ࢪ and one required feature, and turns a raw binder
 * into the service interface through u784.ޏ.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class u78b extends com.google.android.gms.common.internal.u786 {
    public u78b(Context context, Looper looper, com.google.android.gms.common.internal.u783 settings, com.google.android.gms.common.api.u786.u620 connectionCallbacks, com.google.android.gms.common.api.u786.u780 connectionFailedListener) {
        // Hands the fixed value 120, the settings and both callback objects to the superclass;
        // this class keeps no state of its own.
        super(context, looper, 120, settings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final String ޣ() {
        return "com.google.android.gms.auth.account.IWorkAccountService";
    }

    @Override
    public final IInterface ޖ(IBinder iBinder) {
        return com.google.android.gms.auth.account.u784.ޏ(iBinder);
    }

    @Override
    public final String ޤ() {
        return "com.google.android.gms.auth.account.workaccount.START";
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
    public final Feature[] ޙ() {
        return new Feature[]{com.google.android.gms.auth.u784.ޅ};
    }
}
