/*
 * Holds the device id record that the activation calls exchange as JSON; Gson maps the snake_case
 * keys onto the public fields, which callers can also set directly or through the accessors.
 */
package com.task.money.feature.activation.publish.entity;

import com.google.gson.annotations.SerializedName;

public class DidEntity {
    @SerializedName("did")
    public String did;
    @SerializedName("gen_time")
    public long genTime;
    @SerializedName("abslot")
    public String abslot = "";
    @SerializedName("install_time")
    public long installTime;

    public DidEntity() {
    }

    /**
     * Copies all four fields from the given record into this one, sharing the same String
     * references; a null argument throws NullPointerException.
     */
    public void copy(DidEntity did) {
        this.did = did.did;
        this.genTime = did.genTime;
        this.abslot = did.abslot;
        this.installTime = did.installTime;
    }

    public String getAbslot() {
        return abslot;
    }

    public String getDid() {
        return did;
    }

    public long getGenTime() {
        return genTime;
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setAbslot(String abslot) {
        this.abslot = abslot;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setGenTime(long genTime) {
        this.genTime = genTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public DidEntity(String did, long genTime, String abslot, long installTime) {
        this.did = did;
        this.genTime = genTime;
        this.abslot = abslot;
        this.installTime = installTime;
    }
}
