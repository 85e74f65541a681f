/*
 * Carries the openid_status integer parsed from the account/bind test reply; it stays 0 when the
 * field is absent.
 */
package com.task.money.data.bean;

public final class GpBindTestData {
    private int openid_status;

    public final int getOpenid_status() {
        return this.openid_status;
    }

    public final void setOpenid_status(int openid_status) {
        this.openid_status = openid_status;
    }
}
