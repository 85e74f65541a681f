package lib.basic.utils

import android.content.pm.PackageManager
import lib.basic.AppGlobals

object AppUtils {

    fun isAppInstalled(packageName: String): Boolean = try {
        AppGlobals.getAppContext().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
