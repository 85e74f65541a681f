/*
 * Result of a batch: a status plus the array of child pending results, from which ֏ fetches one
 * child's result by token.
 */
package com.google.android.gms.common.api;

import androidx.annotation.u7a1;

import java.util.concurrent.TimeUnit;

public final class u780 implements u78e {
    private final u789<?>[] ލ;
    private final Status ތ;

    @u7a1
    public <R extends u78e> R ֏(@u7a1 u781<R> token) {
        // Only the upper bound is checked here; for example, a token with index 2 needs at least
        // three children.
        com.google.android.gms.common.internal.u792.ؠ(token.֏ < this.ލ.length, "The result token does not belong to this batch");
        return (R) this.ލ[token.֏].ނ(0, TimeUnit.MILLISECONDS);
    }

    public u780(Status status, u789<?>[] pendingResults) {
        this.ތ = status;
        this.ލ = pendingResults;
    }

    @Override
    @u7a1
    public Status މ() {
        return ތ;
    }
}
