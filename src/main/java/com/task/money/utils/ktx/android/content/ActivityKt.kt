/*
 * Extension helpers for activities: a fragment transaction runner, a display density lookup,
 * action bar calls and typed activity launches. It also gives lazily read intent extras and views,
 * and a status bar icon toggle. The launch helpers build an explicit Intent from the reified class
 * T. The lazy helpers do their work on first access and keep that result, without synchronization.
 */
package com.task.money.utils.ktx.android.content

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction

/**
 * block runs on this object first, then commit() is called on the same object, so everything set in
 * block is in place before that call.
 */
inline fun AppCompatActivity.transaction(block: FragmentTransaction.() -> Unit
) {
    supportFragmentManager.beginTransaction().run {
        block()
        commit()
    }
}

/**
 * Fills a fresh DisplayMetrics from the default display and returns only its dpi value.
 */
fun Activity.getDensityDpi(): Int {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    return metrics.densityDpi
}

inline fun AppCompatActivity.dismissDialog(){
    // Without an action bar, nothing is called.
    supportActionBar?.hide()
}

inline fun AppCompatActivity.dismissPopup(){
    supportActionBar?.closeOptionsMenu()
}
inline fun <reified T: Activity> Activity.startActivity(){
    startActivity(Intent(this, T::class.java))
}

/**
 * block edits the Intent before the launch, for example to add extras, so its changes reach the
 * started activity.
 */
inline fun <reified T: Activity> Activity.startActivityWithIntent(block: Intent.()-> Unit){
    val intent = Intent(this, T::class.java)
    intent.block()
    startActivity(intent)
}

inline fun <reified T: Activity> Activity.startActivityForResult(requestCode:Int){
    startActivityForResult(Intent(this, T::class.java), requestCode)
}

inline fun <reified T: Activity> Activity.startActivityForResultWithIntent(requestCode:Int, block: Intent.()-> Unit){
    val intent = Intent(this, T::class.java)
    intent.block()
    startActivityForResult(intent, requestCode)
}

/**
 * 延迟读取 Intent 中的 extra
 */
inline fun <reified T> Activity.extraLazy(key:String): Lazy<T?> = lazy(LazyThreadSafetyMode.NONE) {
        // intent is read only on first access, so a later setIntent does not change the kept
        // value. A value of a type other than T gives null; for example, an Int 3 read as String
        // gives null.
        val extras = intent.extras
        if (extras != null && extras.containsKey(key)) {
            val value = extras.get(key)
            if (value is T) value else null
        } else null
    }

/**
 * An absent extras bundle, a missing key or a value of the wrong type all yield defaultValue.
 */
inline fun <reified T> Activity.extraLazyOrDefault(key:String, defaultValue: T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
        val extras = intent.extras
        val value = (if (extras != null) {
            if (extras.containsKey(key)) {
                val value = extras.get(key)
                if (value is T) value else null
            } else null
        } else null) ?: defaultValue
        if (value is T) value else defaultValue
    }

fun <T: View> Activity.viewLazy(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE){findViewById<T>(id)}

fun Activity.setLightStatusBar(lightStatusBar: Boolean) {
    // Below API 23 the light status bar flag is not applied, so the call returns without changing
    // anything.
    if (Build.VERSION.SDK_INT < 23) {
        return
    }
    val decorView = this.window.decorView
    var ui = decorView.systemUiVisibility
    ui = if (lightStatusBar) {
        ui or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        // Clearing with the inverted mask drops only this flag and leaves the other visibility
        // bits as they were.
        ui and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
    decorView.systemUiVisibility = ui
}
