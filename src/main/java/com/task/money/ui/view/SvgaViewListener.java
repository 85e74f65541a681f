/*
 * Single callback receiving the SvgaView that an event relates to.
 */
package com.task.money.ui.view;

import org.jetbrains.annotations.NotNull;

public interface SvgaViewListener {
    void onEvent(@NotNull SvgaView svgaView);
}
