/*
 * Eager singleton with a private constructor; INSTANCE is its only instance and it has no other
 * members.
 */
package com.task.money.net;

import org.jetbrains.annotations.NotNull;

public final class NetHolderA {

    private NetHolderA() {}

    @NotNull
    public static final NetHolderA INSTANCE = new NetHolderA();

}
