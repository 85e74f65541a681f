/*
 * Holds a Kotlin function of an SvgaView and its SvgaInfo. The constructor narrows the wildcard
 * types by a cast, which holds because a function accepting supertypes of both arguments accepts
 * the exact types.
 */
package com.task.money.svga;

import com.task.money.data.bean.SvgaInfo;
import com.task.money.ui.view.SvgaView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class SvgaViewCallback {
    
    @NotNull
    private final Function2<SvgaView, SvgaInfo, Unit> callback;
    
    public SvgaViewCallback(@NotNull Function2<? super SvgaView, ? super SvgaInfo, Unit> callback) {
        this.callback = (Function2<SvgaView, SvgaInfo, Unit>) callback;
    }
    
    @NotNull
    public final Function2<SvgaView, SvgaInfo, Unit> getCallback() {
        return this.callback;
    }
}
