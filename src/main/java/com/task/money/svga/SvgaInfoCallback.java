/*
 * Wraps a Kotlin function that receives an SvgaInfo. The constructor narrows the wildcard type by
 * a cast, which holds because a function accepting a supertype of SvgaInfo accepts an SvgaInfo.
 */
package com.task.money.svga;

import com.task.money.data.bean.SvgaInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SvgaInfoCallback {
    
    @NotNull
    private final Function1<SvgaInfo, Unit> callback;
    
    public SvgaInfoCallback(@NotNull Function1<? super SvgaInfo, Unit> callback) {
        this.callback = (Function1<SvgaInfo, Unit>) callback;
    }
    
    @NotNull
    public final Function1<SvgaInfo, Unit> getCallback() {
        return this.callback;
    }
}
