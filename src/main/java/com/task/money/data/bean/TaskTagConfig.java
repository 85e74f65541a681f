/*
 * Holds task-tag settings that Gson fills from JSON, with each SerializedName annotation mapping a
 * snake_case key onto its field. abslotNewTag has no annotation, so its key is the field name
 * itself, and both lists stay null when their keys are absent.
 */
package com.task.money.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class TaskTagConfig {
    private int abslotNewTag;
    @SerializedName("card_icon")
    @Nullable
    private List<String> cardIcon;
    @SerializedName("card_interval")
    private int cardInterval = 2;
    @SerializedName("detail")
    @Nullable
    private List<String> detail;
    @SerializedName("finish_count_interval")
    private int finishCountInterval;

    public final int getAbslotNewTag() {
        return this.abslotNewTag;
    }

    @Nullable
    public final List<String> getCardIcon() {
        return this.cardIcon;
    }

    public final int getCardInterval() {
        return this.cardInterval;
    }

    @Nullable
    public final List<String> getDetail() {
        return this.detail;
    }

    public final int getFinishCountInterval() {
        return this.finishCountInterval;
    }

    public final void setAbslotNewTag(int abslotNewTag) {
        this.abslotNewTag = abslotNewTag;
    }

    public final void setCardIcon(@Nullable List<String> cardIcon) {
        this.cardIcon = cardIcon;
    }

    public final void setCardInterval(int cardInterval) {
        this.cardInterval = cardInterval;
    }

    public final void setDetail(@Nullable List<String> detail) {
        this.detail = detail;
    }

    public final void setFinishCountInterval(int finishCountInterval) {
        this.finishCountInterval = finishCountInterval;
    }
}
