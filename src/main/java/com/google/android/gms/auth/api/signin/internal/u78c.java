/*
 * The shared base of u787, u789 and u78b. It binds each of them to the u58f.ހ api key.
 */
package com.google.android.gms.auth.api.signin.internal;

public abstract class u78c extends com.google.android.gms.common.api.internal.u782.u58f {
    public u78c(com.google.android.gms.common.api.u786 apiClient) {
        super(com.google.android.gms.auth.api.u58f.ހ, apiClient);
    }

    /**
     * Casts to u78e before passing the value up; any other type throws ClassCastException.
     */
    @Override
    @com.google.android.gms.common.annotation.u58f
    public final void ؠ(Object obj) {
        super.ؠ((com.google.android.gms.common.api.u78e) obj);
    }
}
