package lib.basic.ui.window.status

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import lib.basic.utils.ColorUtils

/**
 * Status bar text colour and background.
 */
class StatusBarCompat {

    fun useLightText(window: Window) {
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    fun useDarkText(window: Window) {
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Dark text on a light [bgColor], light text on a dark one.
     */
    fun adaptTextColor(window: Window, bgColor: Int) {
        if (ColorUtils.isLightColor(bgColor)) useDarkText(window) else useLightText(window)
    }

    /**
     * A transparent status bar with the content drawn under it.
     */
    fun flat(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
