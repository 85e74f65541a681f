/*
 * Holds only a single shared INSTANCE behind a private constructor.
 */
package com.task.money.constants;

import org.jetbrains.annotations.NotNull;

public final class Defaults {
    @NotNull
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }
}
