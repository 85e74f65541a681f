/*
 * Holds a countdown flag and a time value as boxed types, so null marks a value never set and
 * stays distinct from false or zero.
 */
package com.task.money.data.bean;

import org.jetbrains.annotations.Nullable;

public final class TimerData {
    @Nullable
    private Boolean isShowCountDown;
    @Nullable
    private Integer time;

    @Nullable
    public final Integer getTime() {
        return this.time;
    }

    @Nullable
    public final Boolean isShowCountDown() {
        return this.isShowCountDown;
    }

    public final void setShowCountDown(@Nullable Boolean isShowCountDown) {
        this.isShowCountDown = isShowCountDown;
    }

    public final void setTime(@Nullable Integer time) {
        this.time = time;
    }
}
