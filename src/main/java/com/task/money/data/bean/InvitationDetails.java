/*
 * Represents one page of invited friends: data holds the FriendInfo entries, and page and size
 * hold the paging values as strings. Only data can be null, so callers check it before iterating,
 * while page and size default to empty strings.
 */
package com.task.money.data.bean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvitationDetails {
    @Nullable
    private List<FriendInfo> data;
    @NotNull
    private String page = "";
    @NotNull
    private String size = "";

    @NotNull
    public final String getPage() {
        return this.page;
    }

    public final void setPage(@NotNull String page) {
        this.page = page;
    }

    @NotNull
    public final String getSize() {
        return this.size;
    }

    public final void setSize(@NotNull String size) {
        this.size = size;
    }

    @Nullable
    public final List<FriendInfo> getData() {
        return this.data;
    }

    public final void setData(@Nullable List<FriendInfo> data) {
        this.data = data;
    }
}
