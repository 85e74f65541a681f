package lib.basic.utils

import android.content.Context
import android.net.ConnectivityManager
import lib.basic.AppGlobals

typealias NetworkUtils = NetworkUtil

typealias NetUtils = NetworkUtil

/**
 * The state of the active network, from the app context unless one is given.
 */
object NetworkUtil {

    @Suppress("DEPRECATION")
    private fun activeNetwork(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    @JvmOverloads
    fun isNetworkAvailable(context: Context = AppGlobals.getAppContext()): Boolean =
        activeNetwork(context)?.isConnected == true

    fun isConnected() = isNetworkAvailable()

    fun isAvailable() = isNetworkAvailable()

    fun isNetworkConnected() = isNetworkAvailable()

    /**
     * "wifi", "mobile", another type's name in lower case, or "none" without a connection.
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(): String {
        val info = activeNetwork(AppGlobals.getAppContext())
        return when {
            info == null || !info.isConnected -> "none"
            info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            info.type == ConnectivityManager.TYPE_MOBILE -> "mobile"
            else -> info.typeName.lowercase()
        }
    }
}
