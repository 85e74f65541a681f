/*
 * Extends the device id record with the country and reinstall values that sign-in returns; the
 * JSON key "country" fills the field named ipcountry.
 */
package com.task.money.feature.activation.publish.entity;

import com.google.gson.annotations.SerializedName;

public class SigninEntity extends DidEntity {
    @SerializedName("country")
    public String ipcountry;
    @SerializedName("reinstall")
    public int reinstall;

    /**
     * Overloads rather than overrides the base copy, so a SigninEntity passed where a plain
     * DidEntity is expected has only the four base fields copied.
     */
    public void copy(SigninEntity entity) {
        super.copy(entity);
        this.ipcountry = entity.ipcountry;
        this.reinstall = entity.reinstall;
    }

    public String getIpcountry() {
        return ipcountry;
    }

    public int getReinstall() {
        return reinstall;
    }

    public void setIpcountry(String ipcountry) {
        this.ipcountry = ipcountry;
    }

    public void setReinstall(int reinstall) {
        this.reinstall = reinstall;
    }

    public SigninEntity(String did, long genTime, String abslot, long installTime) {
        super(did, genTime, abslot, installTime);
    }
}
