/*
 * Result holding a non-null Status and a boolean, with value equality on both.
 */
package com.google.android.gms.common.api;

import androidx.annotation.u7a1;
import androidx.annotation.u7a2;

@com.google.android.gms.common.annotation.u58f
public class u782 implements u78e {
    private final Status ތ;
    private final boolean ލ;

    @com.google.android.gms.common.annotation.u58f
    @com.google.android.gms.common.internal.u796
    public u782(@u7a1 Status status, boolean value) {
        // A null status is rejected here through u792.މ, so equals and hashCode can call methods
        // on it without a null check.
        this.ތ = com.google.android.gms.common.internal.u792.މ(status, "Status must not be null");
        this.ލ = value;
    }

    @Override
    @com.google.android.gms.common.annotation.u58f
    public final boolean equals(@u7a2 Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // An instanceof test rather than a class test lets a subclass instance equal a u782 with
        // the same fields, since the class is not final.
        if (!(obj instanceof u782)) {
            return false;
        }
        u782 booleanResult = (u782) obj;
        return this.ތ.equals(booleanResult.ތ) && this.ލ == booleanResult.ލ;
    }

    @Override
    @com.google.android.gms.common.annotation.u58f
    public final int hashCode() {
        // Folds both fields, so equal objects hash alike; a status hash of 0 with value true gives
        // (0 + 527) * 31 + 1 = 16338.
        int hashCode = (this.ތ.hashCode() + 527) * 31;
        return hashCode + (this.ލ ? 1 : 0);
    }

    @Override
    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public Status މ() {
        return ތ;
    }

    @com.google.android.gms.common.annotation.u58f
    public boolean ֏() {
        return this.ލ;
    }
}
