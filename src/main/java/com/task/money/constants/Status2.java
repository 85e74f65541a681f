/*
 * Defines three transaction states, each with an int code matching its ordinal and a label read
 * from string resources when the enum first loads, so labels keep that moment's language.
 */
package com.task.money.constants;

import com.moneychalo.chalo.R;

import lib.basic.AppGlobals;

import org.jetbrains.annotations.NotNull;

public enum Status2 {
    PENDING(0, AppGlobals.getAppContext().getString(R.string.processing)),
    SUCCESS(1, AppGlobals.getAppContext().getString(R.string.success)),
    FAILED(2,  AppGlobals.getAppContext().getString(R.string.failed));

    private final int code;
    @NotNull
    private final String label;

    Status2(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }

    public final int getCode() {
        return code;
    }
}
