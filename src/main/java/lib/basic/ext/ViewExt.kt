@file:JvmName("ViewExtKt")

package lib.basic.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.moneychalo.chalo.R
import kotlin.properties.ReadOnlyProperty
import lib.basic.AppGlobals

private const val CLICK_INTERVAL_MS = 500L

/**
 * Runs [block] for a click on [view], unless the view's last click ran less than half a second
 * ago.
 */
fun setOnClick(view: View, block: (View) -> Unit) {
    val now = System.currentTimeMillis()
    val last = view.getTag(R.id.lib_basic_last_click) as? Long
    if (last != null && now - last < CLICK_INTERVAL_MS) return
    view.setTag(R.id.lib_basic_last_click, now)
    block(view)
}

/**
 * Clicks on [view] run [block], at most one each half second.
 */
fun setOnSingleClick(view: View, block: (View) -> Unit) {
    view.setOnClickListener { setOnClick(it, block) }
}

fun View.click(block: (View) -> Unit) = setOnSingleClick(this, block)

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun hide(view: View) {
    view.visibility = View.GONE
}

/**
 * Sets the given margins (pixels) and keeps the others.
 */
fun View.setLayoutMargin(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

/**
 * Padding in pixels, as ResourceUtils.dp gives them.
 */
fun View.setPaddingDp(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

/**
 * Text coloured from [topColor] at the top to [bottomColor] at the bottom.
 */
fun TextView.applyGradient(topColor: Int, bottomColor: Int) {
    paint.shader = LinearGradient(0f, 0f, 0f, textSize, topColor, bottomColor, Shader.TileMode.CLAMP)
    invalidate()
}

fun Context.layoutInspector(@LayoutRes layoutId: Int): View = LayoutInflater.from(this).inflate(layoutId, null)

/**
 * The screen width in pixels.
 */
val pixelWidth: Int
    get() = AppGlobals.appContext.resources.displayMetrics.widthPixels

/**
 * Calls [block] only for a real size, both sides above zero.
 */
fun sizeTo(width: Int, height: Int, block: (Int, Int) -> Unit) {
    if (width > 0 && height > 0) block(width, height)
}

/**
 * The name of the process this code runs in, or null if the system does not list it.
 */
fun Context.getProcessName(): String? {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
}

/**
 * A property for the view with [id] in an activity's or a fragment's view, looked up on each read.
 */
fun <T : View> bindView(@IdRes id: Int): ReadOnlyProperty<Any, T> = ReadOnlyProperty { thisRef, _ ->
    when (thisRef) {
        is Activity -> thisRef.findViewById<T>(id)
        is Fragment -> thisRef.requireView().findViewById<T>(id)
        else -> throw IllegalArgumentException("bindView works in an Activity or a Fragment")
    }
}
