/*
 * Map helpers for dropping null values, reading with a fallback across Android API levels, lazily
 * filling defaults and putting entries or Kotlin pairs; getOrPut and the put methods change the
 * given map in place.
 */
package com.task.money.utils.ktx.android;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapUtils {
    /**
     * description: 过滤掉Map中的空值
     */
    @NotNull
    public static final <K, V> Map<K, V> filterNonNullValues(@NotNull Map<K, ? extends V> map) {
        // LinkedHashMap keeps the source's iteration order; keys are copied as is, so a null key
        // survives if its value is non-null.
        Map<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, ? extends V> entry : map.entrySet()) {
            V value = entry.getValue();
            if (value == null) {
                continue;
            }
            result.put(entry.getKey(), value);
        }
        return result;
    }

    /**
     * description: Map<*, *>.getOrDefault
     */
    @SuppressWarnings("unchecked")
    public static final <K, V> V getOrDefaultCompat(@NotNull Map<K, ? extends V> map, K key, V defaultValue) {
        // On API 24 and up, Map.getOrDefault returns a stored null for a present key; the older
        // branch returns defaultValue in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            defaultValue = ((Map<K, V>) map).getOrDefault(key, defaultValue);
        } else if (map.containsKey(key)) {
            V value = map.get(key);
            if (value != null) {
                defaultValue = value;
            }
        }
        return defaultValue;
    }

    /**
     * description: 从map中get数据时，若不存在，自动put默认值
     */
    @Nullable
    public static final <K, V> V getOrPut(@NotNull Map<K, V> map, K key, V defaultValue) {
        // A key mapped to null counts as absent and is overwritten: {a=null} with default 5
        // becomes {a=5} and returns 5.
        V value = map.get(key);
        if (value != null) {
            defaultValue = value;
        } else {
            map.put(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * description: 向map 中添加一个键值对
     */
    public static final <K, V> void putEntry(@NotNull Map<K, V> map,
            @NotNull Map.Entry<? extends K, ? extends V> entry) {
        map.put(entry.getKey(), entry.getValue());
    }

    /**
     * description: 向map中添加一个键值对
     */
    public static final <K, V> void putPair(@NotNull Map<K, V> map, @NotNull Pair<? extends K, ? extends V> pair) {
        map.put(pair.getFirst(), pair.getSecond());
    }

    /**
     * description: 向Map中添加多个键值对
     */
    @SafeVarargs
    public static final <K, V> void putPairs(@NotNull Map<K, V> map,
            @NotNull Pair<? extends K, ? extends V>... pairs) {
        // Pairs are put in array order, so for a repeated key the last pair wins.
        MapsKt.putAll(map, pairs);
    }
}
