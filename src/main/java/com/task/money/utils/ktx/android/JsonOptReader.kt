/*
 * Typed JSONObject readers that return a caller-supplied fallback instead of throwing when a key
 * is absent, empty or holds an unconvertible value. Each public opt* function passes its fallback
 * type as T into optTyped, which calls getValueOrNull to choose the org.json getter that matches
 * T. A JSONException from that getter is printed and turned into null, and any null then becomes
 * the fallback.
 */
package com.task.money.utils.ktx.android

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun JSONObject.optBoolean(key: String, fallback: Boolean = false): Boolean = optTyped(this, key, fallback)
fun JSONObject.optDouble(key: String, fallback: Double = -1.0): Double = optTyped(this, key, fallback)
fun JSONObject.optInt(key: String, fallback: Int = -1): Int = optTyped(this, key, fallback)
fun JSONObject.optJSONArray(key: String, fallback: JSONArray): JSONArray = optTyped(this, key, fallback)
fun JSONObject.optJSONObject(key: String, fallback: JSONObject): JSONObject = optTyped(this, key, fallback)
fun JSONObject.optLong(key: String, fallback: Long = -1L): Long = optTyped(this, key, fallback)
fun JSONObject.optString(key: String, fallback: String = ""): String = optTyped(this, key, fallback)

// Reads [key] with the getter matching T; null for an empty key, an unsupported type or a value of another type.
@Throws(JSONException::class, ClassCastException::class)
private inline fun <reified T> getValueOrNull(json: JSONObject, key: String): T? = when {
    key.isEmpty() -> null
    T::class.java == Boolean::class.javaObjectType -> json.getBoolean(key)
    T::class.java == Int::class.javaObjectType -> json.getInt(key)
    T::class.java == String::class.java -> json.getString(key)
    T::class.java == Double::class.javaObjectType -> json.getDouble(key)
    T::class.java == Long::class.javaObjectType -> json.getLong(key)
    T::class.java == JSONObject::class.java -> json.getJSONObject(key)
    T::class.java == JSONArray::class.java -> json.getJSONArray(key)
    else -> null
} as? T

/**
 * A null from getValueOrNull and a caught JSONException both yield fallback. For example, with
 * {"n":"abc"}, optInt("n") makes getInt throw, the trace is printed, and -1 is returned.
 * ClassCastException is not caught here, so it reaches the caller.
 */
private inline fun <reified T> optTyped(json: JSONObject, key: String, fallback: T): T = try {
    getValueOrNull<T>(json, key)
} catch (e: JSONException) {
    e.printStackTrace()
    null
} ?: fallback

/**
 * Serializes the receiver with a new Gson instance on each call, so no Gson configuration is
 * shared between calls.
 */
fun Any.toJson3(): String = Gson().toJson(this)
