/*
 * Collects device and locale details for the app. The Android ID is cached in a field and a
 * preference, and the soft id is held in a lazy value backed by a separate private preference
 * file. The GAID starts from its stored preference and is refreshed by initGaid on a background
 * thread, which writes the preference and then sets the new value on the main thread. The country
 * code falls back from the SIM to the network and then to the locale.
 */
package lib.basic.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import java.util.Locale
import java.util.UUID
import lib.basic.AppGlobals
import lib.basic.ext.live.NLive
import lib.basic.ext.runOnMainThread
import lib.basic.ext.runOnSubThread

object OSUtil {
    private var androidId = ""
    private val gaid = NLive(PreferUtil.getString("key_gaid"))

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
        // The lookup order is the in-memory field, then the saved preference, then the system
        // setting. Only the system read writes back to the preference, so later runs skip it.
        if (TextUtils.isEmpty(androidId)) {
            androidId = PreferUtil.getString("key_androidId")
        }
        if (TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.getString(AppGlobals.appContext.contentResolver, Settings.Secure.ANDROID_ID)
            PreferUtil.putString("key_androidId", androidId)
        }
        Log.d("OSUtil", "AndroidId $androidId")
        return androidId
    }

    fun getCountryId(): String {
        return getCountryCode()
    }

    /**
     * For example, with no SIM and an empty network ISO, the code falls through to the default
     * locale's country, such as US for an en_US locale.
     */
    fun getCountryCode(): String {
        var countryCode = getSimCountryIso(AppGlobals.appContext)
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = (getNetworkCountryIso(AppGlobals.appContext))
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = (Locale.getDefault().country)
        }
        return countryCode
    }

    fun getGAID(): NLive<String> {
        return gaid
    }

    fun getLanguage(): String {
        return Locale.getDefault().language
    }

    fun getManufacture(): String {
        return Build.MANUFACTURER
    }

    fun getModel(): String {
        return Build.MODEL
    }

    fun getNetOperator(): String {
        val telephonyManager = AppGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.networkOperator
    }

    fun getNetworkCountryIso(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.networkCountryIso
    }

    fun getPhoneVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    fun getScreenHeight(): Int {
        val wm = AppGlobals.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.height
    }

    fun getScreenWidth(): Int {
        val wm = AppGlobals.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.width
    }

    fun getSimCountryIso(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return manager.simCountryIso
    }

    fun getSoftId(): String {
        return softIdLazy.value
    }

    // Generates a random id on first use and keeps it in the activation preferences
    private val softIdLazy = lazy {
        // An empty stored id counts as missing, so a blank preference is also replaced with a new
        // UUID, which is then saved.
        var softId = getSoftId2()
        if (softId.isNullOrEmpty()) {
            softId = UUID.randomUUID().toString()
            putSoftId(softId!!)
        }
        softId
    }

    /**
     * The file is opened once on first use and shared by the soft id read and write.
     */
    private val activationSpLazy = lazy {
        AppGlobals.appContext.getSharedPreferences("activation.pre", Context.MODE_PRIVATE)
    }

    fun getActivationSp(): SharedPreferences {
        return activationSpLazy.value
    }

    private fun getSoftId2(): String? {
        return PreferUtil.getString("sid", sp =  getActivationSp())
    }

    private fun putSoftId(softId: String) {
        PreferUtil.putString("sid", softId, getActivationSp())
    }

    fun initGaid() {
        runOnSubThread {
            try {
                // A null result leaves both the preference and the current value unchanged, and
                // any exception is caught and only printed.
                val adInfo = GaidFetcher.get(AppGlobals.appContext)
                if (adInfo != null) {
                    // The preference is written on the worker thread, while the NLive value is
                    // only set on the main thread.
                    PreferUtil.putString("key_gaid", adInfo.id.toString())
                    runOnMainThread {
                        gaid.setValue(adInfo.id.toString())
                    }
                    Log.d("OSUtil", "fetchGaid:" + adInfo.id)
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }
}
