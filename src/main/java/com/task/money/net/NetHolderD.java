/*
 * Eager singleton: private constructor, a single INSTANCE, and no fields or methods.
 */
package com.task.money.net;

import org.jetbrains.annotations.NotNull;

public final class NetHolderD {

    private NetHolderD() {}

    @NotNull
    public static final NetHolderD INSTANCE = new NetHolderD();

}
