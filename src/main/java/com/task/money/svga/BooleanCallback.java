/*
 * Wraps a Kotlin function taking a Boolean in a named type. The constructor's cast drops the
 * wildcard, which holds because a function that accepts any supertype of Boolean also accepts a
 * Boolean.
 */
package com.task.money.svga;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class BooleanCallback {
    
    @NotNull
    private final Function1<Boolean, Unit> callback;
    
    public BooleanCallback(@NotNull Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1<Boolean, Unit>) callback;
    }
    
    @NotNull
    public final Function1<Boolean, Unit> getCallback() {
        return this.callback;
    }
}
