/*
 * Holds one friend entry of an invitation list: Gson fills coinTotal from the coin_total key,
 * while ctime and friend use their own names. Each field starts as an empty string, so its getter
 * returns "" rather than null when the key is absent.
 */
package com.task.money.data.bean;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class FriendInfo {
    @SerializedName("coin_total")
    @NotNull
    private String coinTotal = "";
    @NotNull
    private String ctime = "";
    @NotNull
    private String friend = "";

    @NotNull
    public final String getCoinTotal() {
        return this.coinTotal;
    }

    public final void setCoinTotal(@NotNull String coinTotal) {
        this.coinTotal = coinTotal;
    }

    @NotNull
    public final String getCtime() {
        return this.ctime;
    }

    public final void setCtime(@NotNull String ctime) {
        this.ctime = ctime;
    }

    @NotNull
    public final String getFriend() {
        return this.friend;
    }

    public final void setFriend(@NotNull String friend) {
        this.friend = friend;
    }
}
