/*
 * Wraps one shared Gson instance with default settings to turn JSON strings or trees into objects,
 * arrays, lists and maps, and objects back into JSON. Array and map targets get their runtime Type
 * from TypeToken, so element and key types are kept despite erasure.
 */
package com.task.money.library.base.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtil {
    public static Gson gson = new GsonBuilder().create();

    public static <T> T[] fromJsonToArray(String jsonStr, Class<T> clz) {
        Type type = TypeToken.getArray(clz).getType();
        return gson.fromJson(jsonStr, type);
    }

    /**
     * Converts each element through fromJsonElement; an empty array gives an empty list.
     */
    public static <T> List<T> fromJsonArray(JsonArray array, Class<T> result) throws Exception {
        List<T> t = new ArrayList<>();
        for (JsonElement jsonElement : array) {
            t.add(fromJsonElement(jsonElement, result));
        }
        return t;
    }

    public static <T> List<T> fromJsonList(String json, Class<T> result) throws Exception {
        JsonParser parser = new JsonParser();
        // getAsJsonArray throws when the top-level JSON value is not an array.
        JsonArray array = parser.parse(json).getAsJsonArray();
        List<T> t = new ArrayList<T>();
        for (JsonElement jsonElement : array) {
            t.add(gson.fromJson(jsonElement, result));
        }
        return t;
    }

    public static <K, V> Map<K, V> fromJsonToMap(String jsonStr, Class<K> keyClz,
            Class<V> valueClz) {
        Type type = TypeToken.getParameterized(Map.class, keyClz, valueClz).getType();
        return gson.fromJson(jsonStr, type);
    }

    public static <T> T fromJsonElement(JsonElement json, Class<T> result) {
        return gson.fromJson(json, result);
    }

    public static <T> T fromJson2(String jsonStr, Class<T> result) {
        return gson.fromJson(jsonStr, result);
    }

    public static String toJson2(Object object) {
        // A serialization error is logged and "{}" is returned, so callers always get a non-null
        // string.
        String json = "{}";
        try {
            json = gson.toJson(object);
        } catch (Throwable throwable) {
            Log.e("JsonUtils error", throwable.toString());
        }
        return json;
    }
}
