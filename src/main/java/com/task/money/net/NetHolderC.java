/*
 * Holds one eagerly built INSTANCE behind a private constructor and declares nothing else.
 */
package com.task.money.net;

import org.jetbrains.annotations.NotNull;

public final class NetHolderC {

    private NetHolderC() {}

    @NotNull
    public static final NetHolderC INSTANCE = new NetHolderC();

}
