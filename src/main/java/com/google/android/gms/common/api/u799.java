/*
 * Pending result tied to a u786 client whose ވ ignores the status and always returns the result
 * given to the constructor.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class u799<R extends u78e> extends BasePendingResult<R> {

    private final R ޏ;

    public u799(u786 apiClient, R result) {
        super(apiClient);
        this.ޏ = result;
    }

    @Override
    public final R ވ(Status status) {
        return ޏ;
    }
}
