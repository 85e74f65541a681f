/*
 * Eager singleton with a private constructor and no other members; INSTANCE is its only instance.
 */
package com.task.money.net;

import org.jetbrains.annotations.NotNull;

public final class NetHolderB {

    private NetHolderB() {}

    @NotNull
    public static final NetHolderB INSTANCE = new NetHolderB();

}
