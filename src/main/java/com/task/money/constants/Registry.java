/*
 * Provides a lone INSTANCE singleton; the private constructor blocks other instances.
 */
package com.task.money.constants;

import org.jetbrains.annotations.NotNull;

public final class Registry {
    @NotNull
    public static final Registry INSTANCE = new Registry();

    private Registry() {
    }
}
