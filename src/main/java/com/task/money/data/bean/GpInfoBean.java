/*
 * Holds a Gp login flag together with the user's name, email and icon URL. A fresh instance reads
 * as not logged in, with every string empty.
 */
package com.task.money.data.bean;

import org.jetbrains.annotations.NotNull;

public final class GpInfoBean {
    /**
     * Nothing links this flag to the strings, so code that clears a login must reset each field
     * itself.
     */
    private boolean isGpLogin;
    @NotNull
    private String userName = "";
    @NotNull
    private String userEmail = "";
    @NotNull
    private String userIconUrl = "";

    public final boolean isGpLogin() {
        return this.isGpLogin;
    }

    public final void setGpLogin(boolean isGpLogin) {
        this.isGpLogin = isGpLogin;
    }

    @NotNull
    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(@NotNull String userName) {
        this.userName = userName;
    }

    @NotNull
    public final String getUserEmail() {
        return this.userEmail;
    }

    public final void setUserEmail(@NotNull String userEmail) {
        this.userEmail = userEmail;
    }

    @NotNull
    public final String getUserIconUrl() {
        return this.userIconUrl;
    }

    public final void setUserIconUrl(@NotNull String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }
}
