/*
 * Task-based client for u620.֏, built from either an Activity or a Context, that substitutes the
 * default options u780.ލ when none are given. Each public method wraps a task step in a call built
 * through the u798 chain with a fixed code, 1520 for the String call and 1518 for the proxy
 * request. The String call is submitted through ޒ and the proxy request through ޘ, and each
 * returns that call's Task.
 */
package com.google.android.gms.internal.auth;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.tasks.Task;

public final class u7a3 extends com.google.android.gms.common.api.u785<com.google.android.gms.auth.api.u780>
        implements com.google.android.gms.auth.api.proxy.u780 {
    public u7a3(@androidx.annotation.u7a1 Activity activity,
            @androidx.annotation.u7a2 com.google.android.gms.auth.api.u780 options) {
        super(activity, com.google.android.gms.auth.api.u620.֏,
                options == null ? com.google.android.gms.auth.api.u780.ލ : options,
                com.google.android.gms.common.api.u785.u58f.ހ);
    }

    @Override
    public final Task<String> އ() {
        return ޒ(com.google.android.gms.common.api.internal.u798.֏().ހ(new u79f(this)).ރ(1520).֏());
    }

    @Override
    public final Task<ProxyResponse> ފ(@androidx.annotation.u7a1 ProxyRequest proxyRequest) {
        return ޘ(com.google.android.gms.common.api.internal.u798.֏().ހ(new u7a0(this, proxyRequest)).ރ(1518).֏());
    }

    public u7a3(@androidx.annotation.u7a1 Context context,
            @androidx.annotation.u7a2 com.google.android.gms.auth.api.u780 options) {
        super(context, com.google.android.gms.auth.api.u620.֏,
                options == null ? com.google.android.gms.auth.api.u780.ލ : options,
                com.google.android.gms.common.api.u785.u58f.ހ);
    }
}
