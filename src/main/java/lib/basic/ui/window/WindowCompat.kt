package lib.basic.ui.window

import android.view.Window
import android.view.WindowManager
import lib.basic.ui.window.status.StatusBarCompat

object WindowCompat {

    private val statusBar = StatusBarCompat()

    fun getStatusBarOpt(): StatusBarCompat = statusBar

    fun enterFullScreen(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun quitFullScreen(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
