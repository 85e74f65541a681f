package com.brirorel.sdk.code;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Key/value store of the SDK: strings are kept in SharedPreferences, objects (putObject) only in
 * memory for this process.
 */
public class ConfigStore {

    private static final ConfigStore INSTANCE = new ConfigStore("brirorel_config");

    private final String name;
    private final Map<String, Object> objects = new ConcurrentHashMap<>();

    protected ConfigStore(String name) {
        this.name = name;
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.Singleton.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putObject(String key, Object value) {
        objects.put(key, value);
    }

    /**
     * A String for String.class (null when absent), else the object put under the key if it is of
     * that type.
     */
    public Object get(String key, Class type) {
        if (type == String.class) {
            return prefs().getString(key, null);
        }
        Object value = objects.get(key);
        return type.isInstance(value) ? value : null;
    }

    public void remove(String key) {
        objects.remove(key);
        prefs().edit().remove(key).apply();
    }

    public List<String> keys() {
        return new ArrayList<>(prefs().getAll().keySet());
    }
}
