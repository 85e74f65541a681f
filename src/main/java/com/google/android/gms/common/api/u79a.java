/*
 * Pending result bound to a u786 client whose ވ never builds a result from a status and instead
 * always throws UnsupportedOperationException.
 */
package com.google.android.gms.common.api;

import androidx.annotation.u7a2;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class u79a<R extends u78e> extends BasePendingResult<R> {
    public u79a(@u7a2 final u786 apiClient) {
        super(apiClient);
    }

    @Override
    public final R ވ(final Status status) {
        throw new UnsupportedOperationException("Creating failed results is not supported");
    }
}
