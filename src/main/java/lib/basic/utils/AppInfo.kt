package lib.basic.utils

import androidx.core.content.pm.PackageInfoCompat
import lib.basic.AppGlobals

/**
 * The installed app's version.
 */
object AppInfo {

    private val packageInfo by lazy {
        val context = AppGlobals.getAppContext()
        context.packageManager.getPackageInfo(context.packageName, 0)
    }

    val versionName: String
        get() = packageInfo.versionName ?: ""

    val versionCode: Long
        get() = PackageInfoCompat.getLongVersionCode(packageInfo)

    fun versionCode(): Long = versionCode
}

object AppVersion {
    fun getVersionCode(): Long = AppInfo.versionCode
}

object VersionUtils {
    fun currentVersionCode(): Long = AppInfo.versionCode
}
