/*
 * Carries a coin reward with its claim flag and a timer length read from the
 * coin_timer_duration_sec key, and derives two display values from the coin count.
 */
package com.task.money.data.bean;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class TimerReward {
    @SerializedName("can_get")
    private int canGet;
    private int coin;
    @SerializedName("coin_timer_duration_sec")
    private int timerSec;

    public final int getCanGet() {
        return canGet;
    }

    public final int getCoin() {
        return coin;
    }

    /**
     * Builds the label by concatenation, so coin 50 gives "+50 coins".
     */
    @NotNull
    public final String getCoins() {
        return "+" + coin + " coins";
    }

    public final int getTimerSec() {
        return timerSec;
    }

    /**
     * True for any non-zero coin value, negative ones included.
     */
    public final boolean isShowCoins() {
        return coin != 0;
    }

    public final void setCanGet(int canGet) {
        this.canGet = canGet;
    }

    public final void setCoin(int coin) {
        this.coin = coin;
    }

    public final void setTimerSec(int timerSec) {
        this.timerSec = timerSec;
    }
}
