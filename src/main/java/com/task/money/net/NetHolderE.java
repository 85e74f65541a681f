/*
 * Eager singleton with no members besides INSTANCE; the private constructor blocks any other
 * instance.
 */
package com.task.money.net;

import org.jetbrains.annotations.NotNull;

public final class NetHolderE {

    private NetHolderE() {}
    @NotNull
    public static final NetHolderE INSTANCE = new NetHolderE();
}
