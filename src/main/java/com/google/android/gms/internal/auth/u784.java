/*
 * Completes the pending u785 call from the service's boolean reply: true gives Status.ޑ, false
 * gives u78a.ނ().
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

public final class u784 extends u786 {
    public final u785 ֏;

    public u784(u785 operation) {
        this.֏ = operation;
    }

    @Override
    public final void ၛ(boolean z) {
        this.֏.ؠ(new u789(z ? Status.ޑ : u78a.ނ()));
    }
}
