/*
 * Stand-in for VasSonic's SonicRuntime (com.tencent.sonic.sdk, not served here): what the host app
 * gives the engine. The plain sessions of this stand-in need only its context.
 */
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }
}
