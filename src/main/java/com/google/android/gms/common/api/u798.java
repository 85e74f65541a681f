package com.google.android.gms.common.api;

import android.os.Looper;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Pending result built on the main looper that holds a ready result.
 */
public final class u798<R extends u78e> extends BasePendingResult<R>
{
    private final R ޏ;

    public u798(final R result) {
        super(Looper.getMainLooper());
        this.ޏ = result;
    }

    @Override
    public final R ވ(final Status status) {
        // Only a status with the same code as the wrapped result is accepted
        if (status.ߵ() != this.ޏ.މ().ߵ()) {
            throw new UnsupportedOperationException("Creating failed results is not supported");
        }
        return this.ޏ;
    }
}
