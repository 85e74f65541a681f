/*
 * Wraps a single SharedPreferences file named campaign_attribution in static read and write
 * methods. The file is opened lazily from the ISPInstallConfig context, and every read or write
 * calls ensureInitialized first. Writes lock on the preferences instance and use commit, so they
 * persist before returning and report whether the write succeeded.
 */
package com.task.money.feature.channel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.task.money.feature.base.publish.ImplFinder;
import com.task.money.feature.channel.host.ISPInstallConfig;
import com.task.money.library.base.sp.SharedPrefsProvider;

public class CampaignAttributionStore {

    /**
     * Stays null until the first read or write, after which all methods share this instance.
     */
    private static SharedPreferences prefs;

    /**
     * Opens the preferences only when prefs is still null, so calls after the first return at
     * once.
     */
    private static void ensureInitialized() {
        if (prefs == null) {
            Context context = ImplFinder.getImpl(ISPInstallConfig.class).getContext();
            initPrefs(context);
        }
    }

    public static int readInt(String key, int defaultValue) {
        ensureInitialized();
        // Returns defaultValue when the key is absent. If a value of another type is stored under
        // the key, SharedPreferences throws ClassCastException.
        return prefs.getInt(key, defaultValue);
    }

    public static long readLong(String key, long defaultValue) {
        ensureInitialized();
        return prefs.getLong(key, defaultValue);
    }

    public static String readString(String key, String defaultValue) {
        ensureInitialized();
        return prefs.getString(key, defaultValue);
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        ensureInitialized();
        return prefs.getBoolean(key, defaultValue);
    }


    private static void initPrefs(Context context) {
        prefs = SharedPrefsProvider.getSharedPreferences(context, "campaign_attribution");
    }

    public static boolean writeInt(String key, int val) {
        ensureInitialized();
        // Held in a local variable so the lock and the edit both use the same instance.
        SharedPreferences pref = prefs;
        synchronized (pref) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(key, val);
            // commit writes to disk before returning and gives back success as a boolean, which is
            // what this method returns.
            return editor.commit();
        }
    }

    public static boolean writeLong(String key, long val) {
        ensureInitialized();
        SharedPreferences pref = prefs;
        synchronized (pref) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong(key, val);
            return editor.commit();
        }
    }

    public static boolean writeString(String key, String val) {
        ensureInitialized();

        SharedPreferences pref = prefs;
        synchronized (pref) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, val);
            return editor.commit();
        }
    }

    public static boolean writeBoolean(String key, boolean val) {
        ensureInitialized();
        SharedPreferences pref = prefs;
        synchronized (pref) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(key, val);
            return editor.commit();
        }
    }
}
