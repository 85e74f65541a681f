/*
 * Holds the current uid and token in memory for the whole process, loaded once from AppPrefs when
 * the class initialises. RequestParams reads them for each user request, and the setters change
 * only these fields, with nothing written back here.
 */
package com.task.money.data;

import com.task.money.utils.AppPrefs;

import org.jetbrains.annotations.NotNull;

// Singleton to manage User Token and UID
public final class UserSession {

    public static final UserSession INSTANCE = new UserSession();

    @NotNull
    private String uid = AppPrefs.INSTANCE.getUid();
    @NotNull
    private String token = AppPrefs.INSTANCE.getToken();

    private UserSession() {
    }

    @NotNull
    public String getUid() {
        return uid;
    }

    public void setUid(@NotNull String uid) {
        this.uid = uid;
    }

    @NotNull
    public String getToken() {
        return token;
    }

    public void setToken(@NotNull String token) {
        this.token = token;
    }
}
