package com.task.money.library.base.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's private preference files, by name.
 */
public final class SharedPrefsProvider {

    private SharedPrefsProvider() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
