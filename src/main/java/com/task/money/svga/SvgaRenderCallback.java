/*
 * Holds a three-argument Kotlin function as a named type. The constructor casts away the wildcard
 * parameter types, which holds because a function accepting supertypes of each argument also
 * accepts the exact types. getCallback returns the same function object that was passed in.
 */
package com.task.money.svga;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.task.money.data.bean.SvgaInfo;
import com.task.money.ui.view.SvgaView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a render callback that takes the view, its SvgaInfo and an SVGAVideoEntity value.
 */
public final class SvgaRenderCallback {
    
    @NotNull
    private final Function3<SvgaView, SvgaInfo, SVGAVideoEntity, Unit> callback;
    
    public SvgaRenderCallback(@NotNull Function3<? super SvgaView, ? super SvgaInfo, ? super SVGAVideoEntity, Unit> callback) {
        this.callback = (Function3<SvgaView, SvgaInfo, SVGAVideoEntity, Unit>) callback;
    }
    
    @NotNull
    public final Function3<SvgaView, SvgaInfo, SVGAVideoEntity, Unit> getCallback() {
        return this.callback;
    }
}
