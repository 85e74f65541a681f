/*
 * Only provides a single shared instance; the private constructor blocks any others.
 */
package com.task.money.utils;

import org.jetbrains.annotations.NotNull;

public final class NoOpHelper {
    @NotNull
    public static final NoOpHelper instance = new NoOpHelper();

    private NoOpHelper() {
    }
}
