/*
 * Wraps one SharedPreferences file in static typed getters and setters. Each of them catches any
 * exception, prints it, and falls back to the default or to false. Every call goes through
 * getPrefs, which fills in the application context from AppGlobals when it is missing and opens
 * the file named by prefsName. That name comes from the static initializer unless init replaces
 * both the context and the name. addItem and containsItem treat a string value as a list of items,
 * each ending in ';'.
 */
package com.task.money.library.base.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.task.money.library.base.AppGlobals;

@Deprecated
public class SpHelper {
    /**
     * May be null until init runs or until getPrefs copies the application context from
     * AppGlobals.
     */
    public static Context context;
    /**
     * Set once by the static block and overwritten by init; getPrefs reads it on every call.
     */
    private static String prefsName;

    static {
        // Decodes the preferences file name by shifting each character down by one
        String stringBeWrongProbably = "q`wjenbuf`ofx";
        char[] array = stringBeWrongProbably.toCharArray();
        for (int i = 0; i < array.length; i++)
            array[i] = (char) (array[i] - 1);
        prefsName = new String(array);
    }

    public SpHelper() {
    }

    public static void addItem(String key, String item) {
        // Appends without checking for duplicates, so adding the same item twice stores it twice.
        // Example: a stored "a;" plus item "b" gives "a;b;", and a null or empty stored value
        // gives "b;".
        String value = getString2(key);
        if (value == null || value.equals("")) {
            value = item + ";";
        } else {
            value = value + item + ";";
        }

        putString(key, value);
    }

    public static Boolean getBoolean2(String key, Boolean defaultValue) {
        try {
            return getPrefs().getBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static int getInt2(String key, int defaultValue) {
        int fallback = defaultValue;
        try {
            return getPrefs().getInt(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    /**
     * There is no default parameter, so a missing key and a read failure both return 0.
     */
    public static long getLong2(String key) {
        long fallback = 0L;

        try {
            return getPrefs().getLong(key, 0L);
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    public static SharedPreferences getPrefs() {
        // Only fills in a missing context, so a context set by init is kept; if both are null,
        // null is passed on.
        if (context == null && AppGlobals.getContext() != null) {
            context = AppGlobals.getContext().getApplicationContext();
        }

        return SharedPrefsProvider.getSharedPreferences(context, prefsName);
    }

    public static String getString2(String key) {
        return getStringOrDefault(key, (String) null);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        String fallback = defaultValue;

        try {
            return getPrefs().getString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    /**
     * Replaces the context and the file name for all later calls; values already written under the
     * old name stay in that file.
     */
    public static void init(Context appContext, String name) {
        context = appContext;
        prefsName = name;
    }

    public static boolean containsItem(String key, String item) {
        String value = getString2(key);
        if (value != null && !value.equals("")) {
            // Splits "a;b;" into "a" and "b"; an item that itself contains ';' is split apart here
            // and so never matches.
            String[] items = value.split(";");

            for (int i = 0; i < items.length; ++i) {
                if (items[i] != null && !items[i].equals("") && items[i].equals(item)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static Boolean putBoolean(String key, Boolean value) {
        try {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putBoolean(key, value);
            // commit writes synchronously and returns whether the write succeeded; an exception
            // also yields false, as in the other put methods.
            return editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean putInt(String key, int value) {
        try {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putInt(key, value);
            return editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean putLong(String key, long value) {
        try {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putLong(key, value);
            return editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean putString(String key, String value) {
        try {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putString(key, value);
            return editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean remove(String key) {
        try {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.remove(key);
            return editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
