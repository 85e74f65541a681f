/*
 * Turns a map of string lists into a map of strings by joining each list with "#". Null or empty
 * input returns null rather than an empty map, and entries with an empty key or a null list are
 * dropped.
 */
package com.obvonia.sdk.code;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiValueMaps {
    public static Map<String, String> flattenValues(Map<String, List<String>> values) {
        Map<String, String> flat = null;
        if (null != values && !values.isEmpty()) {
            flat = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : values.entrySet()) {
                String key = entry.getKey();
                List<String> value = entry.getValue();
                if (!TextUtils.isEmpty(key) && null != value) {
                    int size = value.size();
                    StringBuilder builder = new StringBuilder();
                    // For example, ["a","b","c"] becomes "a#b#c", ["a"] becomes "a", and an empty
                    // list gives an empty string; a null element is appended as "null".
                    if (size == 1) builder.append(value.get(0));
                    else {
                        for (int i = 0; i < size; ++i) {
                            builder.append(value.get(i));
                            if (i != size - 1) {
                                builder.append("#");
                            }
                        }
                    }
                    flat.put(key, builder.toString());
                }
            }
        }
        return flat;
    }
}
