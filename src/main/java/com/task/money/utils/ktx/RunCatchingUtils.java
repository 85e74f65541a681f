/*
 * Reads the clock and runs blocks with any failure turned into null.
 */
package com.task.money.utils.ktx;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RunCatchingUtils {
    /**
     * 获取当前时间
     *
     * @return
     */
    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 执行方法，出现异常时返回null
     */
    @Nullable
    public static final <T> T runOrNull(@NotNull Function0<? extends T> block) {
        T result = null;
        try {
            // Every Throwable, Errors included, is swallowed, so a null return cannot tell a
            // failure apart from a block that returned null.
            result = block.invoke();
        } catch (Throwable e) {
        }
        return result;
    }
}
