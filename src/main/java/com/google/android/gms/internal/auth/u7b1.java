/*
 * String callback for a u8a0 call: non-null text is wrapped in a u8a4, while null becomes a u8a4
 * carrying status code 3006.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

public final class u7b1 extends u798 {
    public final u8a0 ֏;

    public u7b1(u8a0 call) {
        this.֏ = call;
    }

    @Override
    public final void ޘ(String str) {
        if (str != null) {
            this.֏.ؠ(new u8a4(str));
        } else {
            this.֏.ؠ(new u8a4(new Status(3006)));
        }
    }
}
