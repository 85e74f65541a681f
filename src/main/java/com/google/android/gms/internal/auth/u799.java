/*
 * Client for the service bound under the IAuthService descriptor and started through the action
 * string returned by ޤ. The constructor keeps the Bundle from the options, or a new empty Bundle
 * when options are null, and ޞ returns that same Bundle each time. ޖ turns the service's IBinder
 * into a u79c proxy and reuses the same-process object when queryLocalInterface finds one.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class u799 extends com.google.android.gms.common.internal.u786 {
    private final Bundle ࢩ;

    public u799(Context context, Looper looper, com.google.android.gms.common.internal.u783 settings,
            com.google.android.gms.auth.api.u780 options,
            com.google.android.gms.common.api.internal.u783 callbacks,
            com.google.android.gms.common.api.internal.u78e listener) {
        super(context, looper, 16, settings, callbacks, listener);
        this.ࢩ = options == null ? new Bundle() : options.֏();
    }

    @Override
    public final boolean ޒ() {
        boolean invalid;
        com.google.android.gms.common.internal.u783 settings = ၜ();
        // ޒ is true only when the settings' ހ value is a non-empty string and ރ, given u620.֏,
        // returns a non-empty result; failing either check makes it false.
        if (!TextUtils.isEmpty(settings.ހ())
                && !settings.ރ(com.google.android.gms.auth.api.u620.֏).isEmpty()) {
            invalid = false;
        } else {
            invalid = true;
        }
        return !invalid;
    }

    @Override
    public final IInterface ޖ(IBinder iBinder) {
        IInterface queryLocalInterface;
        // A null binder gives no proxy at all, rather than a proxy wrapped around nothing.
        if (iBinder == null) {
            return null;
        }
        queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        if (queryLocalInterface instanceof u79c) {
            return (u79c) queryLocalInterface;
        }
        return new u79c(iBinder);
    }

    @Override
    public final int ލ() {
        return 12451000;
    }

    @Override
    public final Bundle ޞ() {
        return this.ࢩ;
    }

    @Override
    public final String ޣ() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final String ޤ() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final boolean ࢪ() {
        return true;
    }
}
