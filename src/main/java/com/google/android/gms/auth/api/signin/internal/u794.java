/*
 * Concrete revocation service behind the u78f stub. Both handlers first call ޏ, which throws
 * SecurityException unless u79a.֏ accepts this context and Binder's calling UID. ޝ then clears the
 * shared u78e state, while ࢤ builds a client from what u620 has saved and calls either ޥ or
 * signOut on it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.util.u79a;

public final class u794 extends u78f {
    private final Context ֏;

    public u794(Context context) {
        this.֏ = context;
    }

    // Rejects every caller that is not Google Play services.
    private final void ޏ() {
        if (!u79a.֏(this.֏, Binder.getCallingUid())) {
            throw new SecurityException("Calling UID " + Binder.getCallingUid() + " is not Google Play services.");
        }
    }

    @Override
    public final void ޝ() {
        // The check comes first so that a rejected caller changes no stored state.
        ޏ();
        u78e.ހ(this.֏).ށ();
    }

    @Override
    public final void ࢤ() {
        ޏ();
        u620 signInStorage = u620.ؠ(this.֏);
        GoogleSignInAccount savedDefaultAccount = signInStorage.ހ();
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.ޗ;
        // Saved options are used only when an account is also saved; without one, the static
        // GoogleSignInOptions.ޗ is used.
        if (savedDefaultAccount != null) {
            googleSignInOptions = signInStorage.ށ();
        }
        com.google.android.gms.auth.api.signin.u780 client = com.google.android.gms.auth.api.signin.u58f.ށ(this.֏, googleSignInOptions);
        if (savedDefaultAccount != null) {
            client.ޥ();
        } else {
            client.signOut();
        }
    }
}
