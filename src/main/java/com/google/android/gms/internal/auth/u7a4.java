/*
 * Proxy callback for a u7a5 call: each ProxyResponse is wrapped in a u8a3 and passed to the call's
 * ؠ.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public final class u7a4 extends u798 {
    public final u7a5 ֏;

    public u7a4(u7a5 call) {
        this.֏ = call;
    }

    @Override
    public final void ޗ(ProxyResponse proxyResponse) {
        this.֏.ؠ(new u8a3(proxyResponse));
    }
}
