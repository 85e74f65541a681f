package com.task.money.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Thin wrappers over MoneyFormatter. formatCurrency calls extractDigits and formatRounded calls
 * formatCurrency.
 */
public final class NumberFormatKt {
    @NotNull
    public static final String formatCurrency(@NotNull String str) {
        return MoneyFormatter.instance.extractDigits(str);
    }

    /**
     * Bit 1 of the mask sets the threshold to 1.0E-4.
     */
    public static String abbreviate$default(String str, double d, int i, Object obj) {
        if ((i & 1) != 0) {
            d = 1.0E-4d;
        }
        return abbreviate(str, d);
    }

    @NotNull
    public static final String abbreviate(@NotNull String str, double d) {
        return MoneyFormatter.instance.abbreviate(str, d);
    }

    @NotNull
    public static final String formatRounded(@NotNull String str) {
        return MoneyFormatter.instance.formatCurrency(str);
    }
}
