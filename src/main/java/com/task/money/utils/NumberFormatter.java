/*
 * Turns floats into display strings, either with two decimals or as whole numbers.
 */
package com.task.money.utils;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

public final class NumberFormatter {
    @NotNull
    public static final NumberFormatter instance = new NumberFormatter();

    private NumberFormatter() {
    }

    @NotNull
    public final String formatTwoDecimals(float value) {
        DecimalFormat formatter = new DecimalFormat("0.00");
        return formatter.format(value);
    }

    @NotNull
    public final String formatFloat(boolean decimal, float value) {
        // Both paths give whole numbers. DecimalFormat rounds half-even, so 2.5 gives 2 and 3.7
        // gives 4, while the int cast drops the fraction, so 3.7 gives 3.
        if (decimal) {
            DecimalFormat formatter = new DecimalFormat("######0");
            return formatter.format(value);
        }
        return String.valueOf((int) value);
    }
}
