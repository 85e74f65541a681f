/*
 * Holds one parsed referrer result: a status code, the referrer text, and click and install times.
 * All four come from the constructor and can be changed later through plain setters.
 */
package com.task.money.feature.channel.entity;

/**
 * gp referrer 解析结果
 */
public class GpReferrerEntity {

    /**
     * The -1 start value never shows, because the only constructor always overwrites it with the
     * caller's code.
     */
    private int code = -1;
    private String referrer;
    private long clickTime;
    private long installTime;

    public GpReferrerEntity(int code, String referrer, long clickTime, long installTime) {
        this.code = code;
        this.referrer = referrer;
        this.clickTime = clickTime;
        this.installTime = installTime;
    }
    public long getClickTime() {
        return clickTime;
    }

    public int getCode() {
        return code;
    }

    public long getInstallTime() {
        return installTime;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

}
