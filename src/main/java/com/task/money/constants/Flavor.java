/*
 * Lists five build flavors with lowercase labels; declaration order fixes the ordinals
 * LanguageList switches on, so reordering changes language lists.
 */
package com.task.money.constants;

import org.jetbrains.annotations.NotNull;

public enum Flavor {
    ONION("onion"),
    COCO("coco"),
    CHERRY("cherry"),
    BERRY("berry"),
    CHALO("chalo");

    @NotNull
    private final String label;

    Flavor(String label) {
        this.label = label;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }
}
