/*
 * Result that holds only a status; the u785 call and its u784 callback produce it.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

public final class u789 implements com.google.android.gms.common.api.u78e {
    private final Status ތ;

    public u789(Status status) {
        this.ތ = status;
    }

    @Override
    public final Status މ() {
        return this.ތ;
    }
}
