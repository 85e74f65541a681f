/*
 * Persists a first-open time and a UUID in the app's "AOA" SharedPreferences, writing each
 * asynchronously with apply. The shared instance in SessionStoreHolder is created on first use, so
 * the Application must be resolvable by then.
 */
package com.obvonia.sdk.code;

import android.content.SharedPreferences;

public final class SessionStore {
    public final SharedPreferences prefs;

    public SessionStore() {
        prefs = AppContextProvider.getApplication().getSharedPreferences("AOA", 0);
    }

    public final void setFirstOpenTime(long time) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("FirstOpenTime", time).apply();
    }

    public final void setUuid(String uuid) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString("UUID", uuid).apply();
    }

    public static final class SessionStoreHolder {
        public static final SessionStore instance = new SessionStore();
    }
}
