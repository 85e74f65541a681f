/*
 * Keeps a countdown's TimerData and a separate display string in a ViewModel, so both survive
 * configuration changes. Both start non-null, and each setter replaces the stored value.
 */
package com.task.money.ui.state;

import androidx.lifecycle.ViewModel;

import com.task.money.data.bean.TimerData;

import org.jetbrains.annotations.NotNull;

public final class TimerViewModel extends ViewModel {

    @NotNull
    private TimerData time = new TimerData();

    @NotNull
    private String timerTextStatic = "";

    public final void setTimerData(@NotNull TimerData timerData) {
        time = timerData;
    }

    @NotNull
    public final TimerData getTimerData() {
        return time;
    }

    public final void setTimerTextStatic(@NotNull String text) {
        timerTextStatic = text;
    }

    @NotNull
    public final String getTimerTextStatic() {
        return timerTextStatic;
    }
}
