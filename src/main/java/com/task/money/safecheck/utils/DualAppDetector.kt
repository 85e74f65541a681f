/*
 * Gathers runtime environment probes for cloned or parallel-space installs, su binaries, emulator
 * builds, VPN tunnels, HTTP proxies and debug builds. isDualEnvironment runs five private clone
 * probes in a fixed order and returns true at the first one that fires. The UID and path checks
 * come before the file reads, the memory-map scan and the installed-package scan. The other public
 * probes are independent, and callers combine their results. Most probes read global state through
 * AppGlobals.appContext, which must be set before they are called, and several of them turn
 * exceptions into a false result.
 */
package com.task.money.safecheck.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.annotation.RequiresApi
import com.task.money.safecheck.SafeCheck
import lib.basic.AppGlobals
import lib.basic.ext.CastError
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.Field
import java.net.NetworkInterface
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Collections
import java.util.Locale

object DualAppDetector {
    /**
     * 常見 Dual App 套件清單
     */
    private var cloneAppPackages = arrayOf(
        "do.multiple.cloner",
        "com.bly.dkplat",
        "com.by.chaos",
        "com.lbe.parallel",
        "com.lody.virtual",
        "com.qihoo.magic",
        "com.jumobile.multiapp",
        "com.ludashi.superboost",
        "com.ludashi.dualspace",
        "com.dualspace.multispace.android",
        "com.excelliance.dualaid",
        "com.excelliance.multiaccounts",
        "com.excelliance.multiaccount",
        "com.heyy.messenger.launch",
        "com.excean.parallelspace",
        "com.applisto.appcloner.premium",
        "multi.parallel.dualspace.cloner",
        "com.pengyou.cloneapp",
        "com.cloneapp.parallelspace.dualspace",
        "com.polar.apps.dual.multi.accounts",
        "com.trendmicro.tmas",
        "com.pspace.vandroid",
        "com.parallel.space.lite",
        "com.qihoo.magic",
    )

    /**
     * Reads /proc/self/maps line by line and returns true as soon as any line contains one of the
     * clone-tool package names.
     */
    private fun checkProcMaps(): Boolean {
        var result = false
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = BufferedReader(FileReader("/proc/self/maps"))
            while (true) {
                // readLine returns null at end of file, which ends the loop with result still
                // false.
                val line = bufferedReader.readLine() ?: break
                for (app in cloneAppPackages) {
                    if (line.indexOf(app) != -1) {
                        Log.d(SafeCheck.tag, "checkDuaAppByMaps  contains = $app")
                        result = true
                        break
                    }
                }
                // The inner break only leaves the package loop, so this second check is what stops
                // reading further lines.
                if (result) break
            }
        } catch (e: Exception) {
            // Any open or read failure, such as an unreadable maps file, is logged and leaves the
            // result false.
            Log.d(SafeCheck.tag, "checkDuaAppByMaps  Exception = ${e.message}")
        } finally {
            try {
                // Closing in finally releases the reader whether the scan matched, finished or
                // threw.
                bufferedReader?.close()
            } catch (e: IOException) {
                Log.d(SafeCheck.tag, "checkDuaAppByMaps  IOException = ${e.message}")
            }
        }
        return result
    }

    /**
     * On API 24 to 25 this tests whether the parent of dataDir is readable, and on API 26 and
     * later it delegates to checkFdForCloneApp; below API 24 it returns false, since
     * Context.dataDir only exists from API 24.
     */
    private fun checkDataDirAccess(): Boolean {
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val dataDir = AppGlobals.appContext.dataDir.absolutePath
            if (dataDir.isNotEmpty()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Example: dataDir /data/user/0/pkg gives /data/user/0/pkg/.., which is true
                    // only if the app may read that parent folder.
                    result = File(dataDir + File.separator + "..").canRead()
                    Log.d(SafeCheck.tag, "checkDualAppByDataDir < Build.VERSION_CODES.O status = $result")
                } else {
                    result = checkFdForCloneApp(dataDir)
                }
            }
        }
        return result
    }

    /**
     * Creates a marker file wtf_jack in dataPath, gets its numeric descriptor by reflection and
     * resolves /proc/self/fd/<fd> to the path the kernel actually opened. It reports true when
     * that path ends in a different name or when its parent directory is readable.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun checkFdForCloneApp(dataPath: String): Boolean {
        var fos: FileOutputStream? = null
        try {
            val folder = "$dataPath${File.separator}wtf_jack"
            fos = FileOutputStream(folder)
            //透過反射取得檔案描述詞
            val declaredField = fos.fd.javaClass.getDeclaredField("descriptor")
            // The descriptor field of FileDescriptor is private, so access must be enabled before
            // it can be read.
            declaredField.isAccessible = true
            val fdObject = declaredField.get(fos.fd)
            // If reflection yields anything other than an Int, both path tests are skipped and the
            // method ends with false.
            if (fdObject is Int) {
                val fd = fdObject as Int
                //拿到檔案描述詞後存取該檔案
                val fdPath = String.format(
                    Locale.ENGLISH,
                    "/proc/self/fd/%d",
                    fd
                )
                Log.d(SafeCheck.tag, "checkDualAppByFd fdPath = $fdPath")
                //取得實際存取的檔案路徑
                val realPath: String =
                    Files.readSymbolicLink(Paths.get(fdPath)).toString()
                Log.d(SafeCheck.tag, "checkDualAppByFd realPath = $realPath")

                //取得最後一個資料夾符號(/)
                val lastIndex = realPath.lastIndexOf(File.separator)
                // substring keeps the separator, so /data/user/0/pkg/wtf_jack yields /wtf_jack; a
                // path with no separator makes lastIndexOf return -1, and substring then throws,
                // which is caught as false.
                val lastSymbol = realPath.substring(lastIndex)
                val originSymbol = File.separator + "wtf_jack"

                //這邊的規則是最後一個資料夾符號後面必須是 wtf_jack
                if (lastSymbol != originSymbol) {
                    Log.d(SafeCheck.tag, "checkDualAppByFd file name be modify")
                    return true
                }
                
                //取得存取路徑的上一層資料夾
                val parentPath = realPath.replace("wtf_jack", "..")
                val parent = File(parentPath).canRead()
                if (parent) {
                    Log.d(SafeCheck.tag, "checkDualAppByFd parent file can visitor")
                    return true
                }
            }
            CastError()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(SafeCheck.tag, "checkDualAppByFd Exception = ${e.message}")
        } finally {
            // Only the stream is closed here; the marker file itself stays on disk.
            fos?.close()
        }
        return false
    }

    /**
     * Returns true when filesDir equals neither /data/data/<pkg>/files nor
     * /data/user/0/<pkg>/files, compared as exact strings. For example, an app running as user 10
     * with /data/user/10/<pkg>/files reports true.
     */
    private fun checkFilesDirPath(): Boolean {
        val filesDir = AppGlobals.appContext.filesDir.absolutePath
        Log.d(SafeCheck.tag, "checkFilesDir filesDir = $filesDir")
        val pkg = AppGlobals.appContext.packageName
        val packageFilesDirRegex = "/data/data/$pkg/files"
        val userPackageFilesDirRegex = "/data/user/0/$pkg/files"
        return packageFilesDirRegex != filesDir && userPackageFilesDirRegex != filesDir
    }

    /**
     * Counts installed packages whose name equals this app's and returns true only for two or more
     * matches; any exception while listing them gives false.
     */
    private fun checkDuplicatePackage(): Boolean {
        return try {
            val currentPackage = AppGlobals.appContext.packageName
            val packages = AppGlobals.appContext.packageManager.getInstalledPackages(0)
            var count = 0
            for (pkg in packages) {
                if (currentPackage == pkg.packageName) {
                    count++
                }
            }
            count > 1
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * 雙開平行空間處理
     * 檢查系統 UID 的規則是 100000 以上是雙開軟體
     */
    private fun checkSystemUidDual(): Boolean {
        return try {
            // Integer division by 100000 gives the Android user id. Uid 10123 gives 0 and false,
            // while uid 1010123 gives 10 and true.
            val status = (android.os.Process.myUid() / 100000) != 0
            Log.d(SafeCheck.tag, "isSystemDualApp = $status")
            status
        } catch (ex: Exception) {
            Log.d(SafeCheck.tag, "isSystemDualApp Exception = ${ex.message}")
            false
        }
    }

    /**
     * Reads the private mPM field of the PackageManager and compares its runtime class name with
     * the stock binder proxy name. Note the sense: true means the ordinary proxy is in place, and
     * any reflection failure yields an empty name and therefore false.
     */
    fun checkPackageManagerProxy(): Boolean {
        val str = try {
            val pm = AppGlobals.appContext.packageManager
            val mPmField = pm.javaClass.getDeclaredField("mPM")
            mPmField.isAccessible = true
            val mPm = mPmField[pm]
            mPm.javaClass.getName()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        return "android.content.pm.IPackageManager\$Stub\$Proxy" == str
    }

    fun isVpnConnected(): Boolean {
        val cm = AppGlobals.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN)
        // False when the system has no VPN network info or the VPN is not connected.
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Loads <packageName>.BuildConfig by reflection and reads its static DEBUG flag; a missing
     * class or field, or a failed access, gives false.
     */
    fun isDebugBuild(context: Context): Boolean {
        try {
            val clazz = Class.forName(context.packageName + ".BuildConfig")
            val f: Field = clazz.getField("DEBUG")
            f.setAccessible(true)
            // getBoolean receives null because DEBUG is a static field.
            return f.getBoolean(null)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * True only if an interface is named exactly tun0 or tun1, so names such as tun2 are not
     * matched; any enumeration exception gives false.
     */
    fun checkVpnInterface(): Boolean {
        try {
            for (intf in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (intf.getName() == "tun0" || intf.getName() == "tun1")
                    return true
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun checkSuBinary(): Boolean {
        // Eleven fixed directories are probed for a file named su, and mere existence counts as a
        // match.
        val paths = arrayOf(
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/",
            "/data/local/", "/system/sbin/", "/usr/bin/", "/vendor/bin/"
        )

        for (p in paths) {
            if (File(p + "su").exists()) {
                return true
            }
        }

        return false
    }

    /**
     * Works in three stages and returns true at the first match: Build property patterns, then the
     * network operator name, then whether anything can handle a dial intent.
     */
    fun checkEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val device = Build.DEVICE
        val product = Build.PRODUCT

        // Emulator check
        if (fingerprint.startsWith("generic")
            || fingerprint.lowercase(Locale.getDefault()).contains("vbox")
            || fingerprint.lowercase(Locale.getDefault()).contains("test-keys")
            || model.contains("google_sdk")
            || model.contains("Emulator")
            || model.contains("Android SDK built for x86")
            || manufacturer.contains("Genymotion")
            || (brand.startsWith("generic") && device.startsWith("generic"))
            || "google_sdk" == product
        ) {
            return true
        }

        val telephonyManager = AppGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val operatorName = telephonyManager.networkOperatorName
        // A null operator name is treated as empty, so only a name equal to android in any letter
        // case matches.
        if ((operatorName ?: "").lowercase(Locale.getDefault()) == "android") {
            return true
        }

        // True when no installed activity resolves an ACTION_DIAL intent for this tel: URI.
        val qemuIntent = Intent()
        qemuIntent.data = Uri.parse("tel:123456")
        qemuIntent.action = Intent.ACTION_DIAL
        val resolveActivity = qemuIntent.resolveActivity(AppGlobals.appContext.packageManager)
        return resolveActivity == null
    }

    /**
     * 檢查是否在雙開軟體環境下
     */
    fun isDualEnvironment(): Boolean {
        // 先檢查系統 UID
        if (checkSystemUidDual()) {
            return true
        }

        // 再檢查檔案路徑
        if (checkFilesDirPath()) {
            return true
        }

        // 檢查是否能存取上層資料夾
        if (checkDataDirAccess()) {
            return true
        }

        // 檢查執行中的雙開軟體
        if (checkProcMaps()) {
            return true
        }

        // 檢查重複的套件名稱
        if (checkDuplicatePackage()) {
            return true
        }

        // Reached only when all five clone probes return false.
        return false
    }

    // 检测是否设置了代理
    @JvmStatic
    fun hasProxySet(context: Context?): Boolean {
        // Uses the JVM-wide http.proxyHost and http.proxyPort properties; a missing port becomes
        // -1, so a set host with port 8080 gives true, while a missing host or port gives false.
        val host = System.getProperty("http.proxyHost")
        val port = Integer.parseInt(System.getProperty("http.proxyPort") ?: "-1")
        return !TextUtils.isEmpty(host) && port != -1
    }

    @JvmStatic
    fun logDebug(message: String?) {
        // Messages go to the shared SafeCheck.tag only while SafeCheck.enabled is true.
        if (SafeCheck.enabled) {
            Log.d(SafeCheck.tag, message)
        }
    }
}
