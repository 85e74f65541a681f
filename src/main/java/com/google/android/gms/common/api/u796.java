/*
 * Shared singleton Runnable whose run() does nothing, reached through the static field ތ.
 */
package com.google.android.gms.common.api;

public final class u796 implements Runnable
{
    public static final u796 ތ;

    @Override
    public final void run() {
    }

    private u796() {}

    static {
        ތ = new u796();
    }
}
