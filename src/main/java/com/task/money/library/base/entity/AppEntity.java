/*
 * Data holder with getters and setters for appPkg, appName, appVer, appCode and an icon Drawable.
 * The four-argument constructor sets everything except the icon, which stays null until setAppIcon
 * is called.
 */
package com.task.money.library.base.entity;

import android.graphics.drawable.Drawable;

public class AppEntity {
    private String appPkg;
    private String appName;
    private String appVer;
    private int appCode;
    private Drawable appIcon;

    /**
     * Leaves the strings and the icon null and appCode at 0.
     */
    public AppEntity() {
    }

    public AppEntity(String appPkg, String appName, String appVer, int appCode) {
        this.appPkg = appPkg;
        this.appName = appName;
        this.appVer = appVer;
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPkg() {
        return appPkg;
    }

    public String getAppVer() {
        return appVer;
    }

    public int getAppCode() {
        return appCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }
}
