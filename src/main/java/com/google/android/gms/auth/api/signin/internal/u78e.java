/*
 * Keeps one process-wide instance caching a GoogleSignInAccount and GoogleSignInOptions that
 * mirror the u620 object it wraps. Both values are read from u620 once, when the first ހ call
 * builds the instance. ނ writes through to u620 before updating the fields, and ށ clears u620
 * before nulling them.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.annotation.u7a1;
import androidx.annotation.u7a2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.util.u79b;

public final class u78e {

    @u7a2
    @u79b
    public GoogleSignInAccount ؠ;

    @u7a2
    private static u78e ށ;

    @u7a2
    @u79b
    public GoogleSignInOptions ހ;

    @u79b
    public final u620 ֏;

    private u78e(Context context) {
        u620 storage = u620.ؠ(context);
        this.֏ = storage;
        this.ؠ = storage.ހ();
        this.ހ = storage.ށ();
    }

    /**
     * Uses the application context, so the cached instance never keeps the first caller's
     * Activity; contexts passed on later calls are ignored once the instance exists.
     */
    public static synchronized u78e ހ(@u7a1 Context context) {
        return ރ(context.getApplicationContext());

    }

    private static synchronized u78e ރ(Context context) {
        u78e cached = ށ;
        if (cached != null) {
            return cached;
        }
        // Created under the class lock, so concurrent first calls still build only one instance.
        u78e created = new u78e(context);
        ށ = created;
        return created;
    }

    public final synchronized void ށ() {
        this.֏.֏();
        this.ؠ = null;
        this.ހ = null;
    }

    public final synchronized void ނ(GoogleSignInOptions options, GoogleSignInAccount account) {
        this.֏.ރ(account, options);
        this.ؠ = account;
        this.ހ = options;
    }

    @u7a2
    public final synchronized GoogleSignInAccount ֏() {
        return this.ؠ;
    }

    @u7a2
    public final synchronized GoogleSignInOptions ؠ() {
        return this.ހ;
    }
}
