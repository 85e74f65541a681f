/*
 * Implements the u620 sign-in entry points by sending each call to a static helper in u78d. The
 * api client is passed on, along with the value that ގ returns for it. Methods that need sign-in
 * options get them through ރ from the connected u785 client.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;

import androidx.annotation.u7a2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public final class u784 implements com.google.android.gms.auth.api.signin.u620 {
    /**
     * Looks up the client stored under the u58f.ޅ key and casts it to u785. The cast fails if that
     * client is of another type. The options returned are the ones u785 built in its constructor.
     */
    private static final GoogleSignInOptions ރ(com.google.android.gms.common.api.u786 apiClient) {
        return ((u785) apiClient.ތ(com.google.android.gms.auth.api.u58f.ޅ)).ၥ();
    }

    @Override // com.google.android.gms.auth.api.signin.u620
    public final Intent ֏(com.google.android.gms.common.api.u786 apiClient) {
        return u78d.ހ(apiClient.ގ(), ރ(apiClient));
    }

    @Override // com.google.android.gms.auth.api.signin.u620
    @u7a2
    public final com.google.android.gms.auth.api.signin.u782 ؠ(Intent intent) {
        // This is the only method that needs no api client; it decodes the intent alone.
        return u78d.ށ(intent);
    }

    @Override // com.google.android.gms.auth.api.signin.u620
    public final com.google.android.gms.common.api.u789<Status> ހ(com.google.android.gms.common.api.u786 apiClient) {
        return u78d.ރ(apiClient, apiClient.ގ(), false);
    }

    @Override // com.google.android.gms.auth.api.signin.u620
    public final com.google.android.gms.common.api.u788<com.google.android.gms.auth.api.signin.u782> ށ(com.google.android.gms.common.api.u786 apiClient) {
        return u78d.ނ(apiClient, apiClient.ގ(), ރ(apiClient), false);
    }

    @Override // com.google.android.gms.auth.api.signin.u620
    public final com.google.android.gms.common.api.u789<Status> ނ(com.google.android.gms.common.api.u786 apiClient) {
        return u78d.ބ(apiClient, apiClient.ގ(), false);
    }
}
