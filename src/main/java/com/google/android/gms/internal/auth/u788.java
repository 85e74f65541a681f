/*
 * Result that holds only the status given at construction and returns it unchanged from މ.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

public final class u788 implements com.google.android.gms.common.api.u78e {
    private final Status ތ;

    public u788(Status status) {
        this.ތ = status;
    }

    @Override
    public final Status މ() {
        return this.ތ;
    }
}
