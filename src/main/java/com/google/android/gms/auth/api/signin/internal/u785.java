/*
 * A service client for the sign-in interface. It fixes the options once, at construction, by
 * merging the caller's options with every scope found in the settings. Its descriptor and
 * start-action strings name the remote service to bind to. ޖ turns the bound binder into a u793
 * handle. The operations u787, u789 and u78b call into that handle and pass ၥ's options to it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.u7a2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.auth_api.u79b;

public final class u785 extends com.google.android.gms.common.internal.u786 {
    private final GoogleSignInOptions ࢩ;

    /**
     * When no options are given, the builder starts empty rather than from a copy.
     */
    public u785(Context context, Looper looper, com.google.android.gms.common.internal.u783 settings, @u7a2 GoogleSignInOptions googleSignInOptions, com.google.android.gms.common.api.u786.u620 callbacks, com.google.android.gms.common.api.u786.u780 listener) {
        super(context, looper, 91, settings, callbacks, listener);
        GoogleSignInOptions.u58f builder;
        if (googleSignInOptions != null) {
            builder = new GoogleSignInOptions.u58f(googleSignInOptions);
        } else {
            builder = new GoogleSignInOptions.u58f();
        }
        builder.މ(u79b.֏());
        // Every scope from the settings is added to the options.
        if (!settings.ނ().isEmpty()) {
            for (Scope scope : settings.ނ()) {
                builder.ބ(scope);
            }
        }
        // The options are built once and kept; ၥ and ޑ return this same object every time.
        this.ࢩ = builder.ؠ();
    }

    @Override
    public final int ލ() {
        return 12451000;
    }

    @Override
    public final String ޣ() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String ޤ() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    public final boolean ހ() {
        return true;
    }

    @Override
    public final Intent ޑ() {
        // Builds the intent from the stored options, not from any options passed in later.
        return u78d.ހ(ޜ(), this.ࢩ);
    }

    @Override
    public final IInterface ޖ(IBinder iBinder) {
        // A null binder returns null and creates no proxy.
        u793 service;
        if (iBinder == null) {
            return null;
        }
        // This descriptor must match the string returned by ޣ. If a local object in the same
        // process implements u793, it is reused. Otherwise a u793 is made that wraps the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        if (queryLocalInterface instanceof u793) {
            service = (u793) queryLocalInterface;
        } else {
            service = new u793(iBinder);
        }
        return service;
    }

    public final GoogleSignInOptions ၥ() {
        return this.ࢩ;
    }
}
