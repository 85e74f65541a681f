/*
 * Wraps a SharedPreferences and forwards the interface calls to it. It adds typed delegated
 * properties backed by one shared Editor and an in-memory cache. A PreferenceProperty write puts
 * the value into the lazily created editor and into the cache, so later reads see it at once, but
 * nothing is committed until commit2 is called. Reads check the cache first, then fall back to
 * getAll, and store what they find in the cache.
 */
package com.task.money.utils.ktx.android.content

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * SharedPreferences 的包装类，复用同一个 Editor，减少重复的创建，同时提供自动提交方式
 */
open class SharedPreferencesWrapper(private val preferences: SharedPreferences) :
    SharedPreferences {
    constructor(context: Context, name: String = "shared_preferences")
            : this(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    /**
     * Empty, but it gives extension functions a SharedPreferencesWrapper.Companion receiver.
     */
    companion object

    /**
     * Created on first use and then reused for every put and commit of this instance.
     */
    private val editorLazy = lazy { edit() }
    private val lazyEditor: SharedPreferences.Editor
        get() = editorLazy.value
    /**
     * 提交数据
     */
    fun commit2() {
        lazyEditor.commit()
    }

    /**
     * Keyed by preference key and shared by all PreferenceProperty delegates of this wrapper;
     * entries are only added or overwritten here.
     */
    private val cache = mutableMapOf<String, Any?>()

    /**
     * Inner class, so each delegate uses its wrapper's cache and editor; key falls back to the
     * property name.
     */
    inner class PreferenceProperty<T>(
        private val defaultValue: T,
        private val type: KClass<*>,
        private val key: String? = null,
        private val useCache: Boolean = true
    ) : ReadWriteProperty<SharedPreferences, T> {
        override fun getValue(
            preferences: SharedPreferences,
            property: KProperty<*>
        ): T {
            val myKey = key ?: property.name

            // A cached null is skipped, so the stored value is read again.
            if (useCache && cache.containsKey(myKey)) {
                val value = cache[myKey]
                if (value != null) {
                    return value as T
                }
            }

            val value: Any? = when {
                // A missing key gives defaultValue, which is then cached like a stored value.
                !preferences.contains(myKey) -> defaultValue
                else -> {
                    // The value is read from the getAll map so its class can be checked. The value
                    // must be an instance of type, otherwise the default is returned.
                    val preference = preferences.all
                    val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        preference.getOrDefault(myKey, null)
                    } else {
                        preference[myKey]
                    }
                    // This default is returned without being cached.
                    if (value == null) return defaultValue
                    else when {
                        // type is the reified class passed in by preference, so a key stored as a
                        // String but read by an Int property yields the default.
                        type.isInstance(value) -> value
                        else -> defaultValue
                    }
                }
            }

            cache[myKey] = value
            return value as T
        }

        override fun setValue(
            preferences: SharedPreferences,
            property: KProperty<*>,
            value: T
        ) {
            val myKey = key ?: property.name

            with(lazyEditor) {
                when (value) {
                    is Int -> putInt(myKey, value)
                    is Boolean -> putBoolean(myKey, value)
                    is String -> putString(myKey, value)
                    is Float -> putFloat(myKey, value)
                    is Long -> putLong(myKey, value)
                    is Set<*> -> putStringSet(myKey, value.filterIsInstance<String>().toSet())
                    else -> {
                        if (value == null) {
                            // Assigning null removes the key, and the cache then holds
                            // defaultValue.
                            remove(myKey)
                        } else {
                            throw RuntimeException("Type unsupported.")
                        }
                    }
                }
            }
            cache[myKey] = value ?: defaultValue
        }

    }

    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    override fun edit(): SharedPreferences.Editor {
        return preferences.edit()
    }

    override fun getAll(): MutableMap<String, *> {
        return preferences.all
    }


    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return preferences.getFloat(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return preferences.getLong(key, defValue)
    }

    override fun getString(key: String, defValue: String?): String? {
        return preferences.getString(key, defValue)
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return preferences.getStringSet(key, defValues)
    }


    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
