/*
 * Holds the display data of one remotely configured item: title, description, button label and
 * icon URL, all strings that default to empty, plus int values clickType and position.
 */
package com.task.money.data.bean;

import org.jetbrains.annotations.NotNull;

public final class RemoteHomeItemBean {
    /**
     * clickType and position start at 0, and their setters accept any int without a range check,
     * so code that reads them must handle unexpected values.
     */
    private int clickType;
    @NotNull
    private String title = "";
    @NotNull
    private String desc = "";
    @NotNull
    private String btnName = "";
    @NotNull
    private String iconUrl = "";
    private int position;

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(@NotNull String desc) {
        this.desc = desc;
    }

    @NotNull
    public final String getBtnName() {
        return this.btnName;
    }

    public final void setBtnName(@NotNull String btnName) {
        this.btnName = btnName;
    }

    @NotNull
    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final void setIconUrl(@NotNull String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final int getClickType() {
        return this.clickType;
    }

    public final void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
