/*
 * Reads and writes key-value settings in one private preferences file named "money", which is
 * opened lazily from the application context. Every getter and setter uses that file by default
 * but also accepts another SharedPreferences instance, so the same calls can target a different
 * file.
 */
package lib.basic.utils

import android.content.Context
import android.content.SharedPreferences
import lib.basic.AppGlobals

@Suppress("unused")
object PreferUtil {

    /**
     * The file is opened on first access, so the application context from AppGlobals must be ready
     * before any call that relies on the default.
     */
    private val sp: SharedPreferences by lazy {
        AppGlobals.getAppContext().getSharedPreferences("money", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, value: Boolean, sharedPreferences: SharedPreferences = sp): Boolean =
        sharedPreferences.getBoolean(key, value)

    fun getFloat(key: String, defaultValue: Float, sharedPreferences: SharedPreferences = sp): Float =
        sharedPreferences.getFloat(key, defaultValue)

    fun getInt(key: String, defaultVal: Int, sharedPreferences: SharedPreferences = sp): Int =
        sharedPreferences.getInt(key, defaultVal)

    // Returns -1 when the key is absent
    fun getLong(key: String, sharedPreferences: SharedPreferences = sp): Long = sharedPreferences.getLong(key, -1)

    /**
     * The parameter named sp shadows the field, so the default has to be written as this.sp;
     * toString turns the platform's nullable result into a non-null String.
     */
    fun getString(key: String, defValue: String = "", sp: SharedPreferences = this.sp): String =
        sp.getString(key, defValue).toString()

    /**
     * Each put method saves through apply, which updates the in-memory values at once and writes
     * to disk in the background without reporting failure.
     */
    fun putBoolean(key: String, value: Boolean, sharedPreferences: SharedPreferences = sp) =
        sharedPreferences.edit().putBoolean(key, value).apply()

    fun putFloat(key: String, value: Float, sharedPreferences: SharedPreferences = sp) =
        sharedPreferences.edit().putFloat(key, value).apply()

    fun putInt(key: String, value: Int, sharedPreferences: SharedPreferences = sp) =
        sharedPreferences.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long, sharedPreferences: SharedPreferences = sp) =
        sharedPreferences.edit().putLong(key, value).apply()

    fun putString(key: String, value: String, sharedPreferences: SharedPreferences = sp) =
        sharedPreferences.edit().putString(key, value).apply()

}
