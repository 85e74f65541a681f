/*
 * Enumerates three placements, each carrying a fixed lowercase string ("left", "right", "banner")
 * that getValue returns unchanged.
 */
package com.task.money.constants;

import org.jetbrains.annotations.NotNull;

public enum AdPlacement {
    HomeTopLeftDump("left"),
    HomeTopRightDump("right"),
    HomeBannerDump("banner");

    @NotNull
    private final String value;

    AdPlacement(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
