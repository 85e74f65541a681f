/*
 * Builds the callback holder types used with SvgaView. Each method of the nested Factory singleton
 * wraps a Kotlin function in its matching holder: render, info, info-listener, boolean or view.
 * The outer INSTANCE only gives the class a singleton; the creation methods are reached through
 * Factory.INSTANCE.
 */
package com.task.money.svga;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.task.money.data.bean.SvgaInfo;
import com.task.money.ui.view.SvgaView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class SvgaCallbackFactory {
    @NotNull
    public static final SvgaCallbackFactory INSTANCE = new SvgaCallbackFactory();

    private SvgaCallbackFactory() {
    }

    /**
     * Each create method returns a new holder on every call, so two calls with the same function
     * give two distinct objects.
     */
    public static final class Factory {
        @NotNull
        public static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        @NotNull
        public final SvgaRenderCallback createRenderCallback(@NotNull Function3<? super SvgaView, ? super SvgaInfo, ? super SVGAVideoEntity, Unit> callback) {
            return new SvgaRenderCallback(callback);
        }

        @NotNull
        public final SvgaInfoCallback createInfoCallback(@NotNull Function1<? super SvgaInfo, Unit> callback) {
            return new SvgaInfoCallback(callback);
        }

        @NotNull
        public final SvgaInfoListener createInfoListener(@NotNull Function1<? super SvgaInfo, Unit> callback) {
            return new SvgaInfoListener(callback);
        }

        @NotNull
        public final BooleanCallback createBooleanCallback(@NotNull Function1<? super Boolean, Unit> callback) {
            return new BooleanCallback(callback);
        }

        @NotNull
        public final SvgaViewCallback createViewCallback(@NotNull Function2<? super SvgaView, ? super SvgaInfo, Unit> callback) {
            return new SvgaViewCallback(callback);
        }
    }
}
