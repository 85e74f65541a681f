package lib.basic

import android.content.Context

/**
 * The same app context as [AppGlobals], under the names some callers use.
 */
object AppGlobal {
    @JvmStatic
    fun getAppContext(): Context = AppGlobals.getAppContext()
}

fun getAppContext(): Context = AppGlobals.getAppContext()
