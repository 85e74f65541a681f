/*
 * Static wrapper around one named SharedPreferences file for the activation module. Every read and
 * write first calls ensureInit, which opens the file on first use with the context from
 * ContextUtils. Writes commit synchronously inside a lock on the preferences object and return the
 * success flag from commit.
 */
package com.task.money.feature.activation.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.task.money.feature.activation.utils.ContextUtils;
import com.task.money.library.base.sp.SharedPrefsProvider;

public class ActivationPrefs {
    private static SharedPreferences prefs;

    /**
     * File name passed to SharedPrefsProvider; changing it makes existing stored values
     * unreachable.
     */
    private static String prefsName = "activation.pre";

    /**
     * Lazy open: the file is loaded on the first call to any accessor rather than at class load.
     */
    private static void ensureInit() {
        if (prefs == null) {
            initPrefs(ContextUtils.getContext());
        }
    }

    public static boolean hasKey(String key) {
        ensureInit();
        // True even when the stored value is empty, which getMetaData relies on to tell a missing
        // key from an empty one.
        return prefs.contains(key);
    }

    public static int getInt(String key, int def) {
        ensureInit();
        return prefs.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        ensureInit();
        return prefs.getLong(key, def);
    }

    public static String getString(String key, String def) {
        ensureInit();
        return prefs.getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        ensureInit();
        return prefs.getBoolean(key, def);
    }

    private static void initPrefs(Context context) {
        prefs = SharedPrefsProvider.getSharedPreferences(context, prefsName);
    }

    /**
     * Uses commit rather than apply, so the write finishes before returning and the result says
     * whether it was persisted.
     */
    public static boolean putInt(String key, int value) {
        ensureInit();
        boolean ret;
        synchronized (prefs) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            ret = editor.commit();
        }
        return ret;
    }

    public static boolean putLong(String key, long value) {
        ensureInit();
        boolean ret = false;
        synchronized (prefs) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            ret = editor.commit();
        }
        return ret;
    }

    public static boolean putString(String key, String value) {
        ensureInit();
        boolean ret;
        synchronized (prefs) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            ret = editor.commit();

        }
        return ret;
    }

    public static boolean putBoolean(String key, boolean value) {
        ensureInit();
        boolean ret;
        synchronized (prefs) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            ret = editor.commit();

        }
        return ret;
    }

    /**
     * Null listeners are ignored instead of being passed to SharedPreferences.
     */
    public static void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listener == null) {
            return;
        }

        ensureInit();

        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listener == null) {
            return;
        }

        ensureInit();

        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
