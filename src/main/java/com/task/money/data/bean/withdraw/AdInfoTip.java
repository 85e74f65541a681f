/*
 * Groups two optional AdInfoTipData variants read from the JSON keys "default" and "in". It
 * exposes no setters, and either field is null when its key is absent.
 */
package com.task.money.data.bean.withdraw;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class AdInfoTip {
    @SerializedName("default")
    @Nullable
    private AdInfoTipData defaultData;
    @SerializedName("in")
    @Nullable
    private AdInfoTipData inData;

    @Nullable
    public final AdInfoTipData getDefaultData() {
        return this.defaultData;
    }

    @Nullable
    public final AdInfoTipData getInData() {
        return this.inData;
    }
}
