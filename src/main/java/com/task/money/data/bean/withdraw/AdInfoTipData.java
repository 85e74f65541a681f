/*
 * Holds the texts of an ad tip: a title, subtitle, inner title, inner description and button
 * label, each mapped from a snake_case JSON key.
 */
package com.task.money.data.bean.withdraw;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class AdInfoTipData {
    @SerializedName("title")
    @NotNull
    private final String title;
    @SerializedName("sub_title")
    @NotNull
    private final String subTitle;
    @SerializedName("inner_title")
    @NotNull
    private String innerTitle;
    @SerializedName("inner_desc")
    @NotNull
    private String innerDesc;
    @SerializedName("button")
    @NotNull
    private final String button;

    /**
     * Gson calls this no-arg constructor before filling fields, so every string starts as "" and
     * stays non-null when its key is missing. Gson still writes the final fields through
     * reflection when their keys are present.
     */
    public AdInfoTipData() {
        title = "";
        subTitle = "";
        innerTitle = "";
        innerDesc = "";
        button = "";
    }

    @NotNull
    public final String getButton() {
        return this.button;
    }

    @NotNull
    public final String getInnerDesc() {
        return this.innerDesc;
    }

    @NotNull
    public final String getInnerTitle() {
        return this.innerTitle;
    }

    @NotNull
    public final String getSubTitle() {
        return this.subTitle;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setInnerDesc(@NotNull String innerDesc) {
        this.innerDesc = innerDesc;
    }

    public final void setInnerTitle(@NotNull String innerTitle) {
        this.innerTitle = innerTitle;
    }
}
