/*
 * Turns the stored language key or a country code into a Locale, gives a display name for the
 * language, and applies the chosen locale to a context's resources. refreshLocale reads
 * AppPrefs.languagesKey, converts it with toLocale and updates the resource configuration. It also
 * reports both the requested locale and the locale the resources then hold through
 * TaskEventTracker.
 */
package com.task.money.utils

import android.content.Context
import android.os.Build
import android.os.LocaleList
import com.task.money.report.TaskEventTracker
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 设置语言工具类
 */
object LocaleUtils {
    /**
     * 获取语言名称
     */
    fun languageName(): String {
        // An empty key falls back to the device locale. For example, a Thai device with no saved
        // choice shows "ไทย", and device languages not listed show "English".
        val locale = toLocale(AppPrefs.languagesKey)
        return when (locale.language) {
            "en" -> "English"
            "es" -> "Español"
            "fr" -> "Francés"
            "pt" -> "Portugis"
            "hi" -> "हिन्दी"
            "ms" -> "Bahasa Melayu"
            "tl" -> "Filipino"
            "th" -> "ไทย"
            "vi" -> "Tiếng Việt"
            "in" -> "Indonesia"
            "my" -> "ဗမ"
            else -> "English"
        }
    }

    fun toLocale(language: String): Locale {
        // An empty key means no language was chosen. On API 24+ the first entry of the user's
        // preferred locale list is used.
        if (language.isEmpty()) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.getDefault()[0]
            } else {
                Locale.getDefault()
            }
        }

        // Any key not listed becomes plain English. "in" is the language code Java has long used
        // for Indonesian.
        return when (language) {
            "en" -> Locale("en", "en")
            "es" -> Locale("es", "en")
            "fr" -> Locale("fr", "")
            "hi" -> Locale("hi", "in")
            "ms" -> Locale("ms", "my")
            "my" -> Locale("my", "")
            "pt" -> Locale("pt", "")
            "th" -> Locale("th", "th")
            "tl" -> Locale("tl", "ph")
            "vi" -> Locale("vi", "vn")
            "in" -> Locale("in", "id")
            else -> Locale("en", "")
        }
    }

    /**
     * Takes country codes, not language codes: "in" here means India and gives Hindi, while in
     * toLocale the same "in" means Indonesian.
     */
    fun localeFromCountry(country: String): Locale {
        return when (country) {
            "en" -> Locale("en", "en")
            "in" -> Locale("hi", "in")
            "my" -> Locale("ms", "my")
            "ph" -> Locale("tl", "ph")
            "th" -> Locale("th", "th")
            "vn" -> Locale("vi", "vn")
            "id" -> Locale("in", "id")
            else -> Locale("en", "")
        }
    }

    private fun applyLocale(context: Context) {
        val appLanguage = AppPrefs.languagesKey
        val locale = toLocale(appLanguage)
        // The event is posted to the main dispatcher and runs later, but the language and country
        // it sends are read now.
        MainScope().launch { TaskEventTracker.trackSetLanguage(locale.language, locale.country) }
        val resources = context.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        
        // On API 24+ both the primary locale and the locale list are set. The change reaches the
        // app through updateConfiguration on this context's own resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)
            config.setLocales(LocaleList(locale))
            context.createConfigurationContext(config)
            resources.updateConfiguration(config, dm)
        } else {
            config.setLocale(locale)
            resources.updateConfiguration(config, dm)
        }
        // Read back after the update, so the reported system language is what the resources
        // actually hold now.
        val sysLocale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0]
            } else {
                context.resources.configuration.locale
            }
        MainScope().launch { TaskEventTracker.trackGetSysLanguage(sysLocale.language, sysLocale.country) }
    }

    /**
     * 刷新语言
     */
    fun refreshLocale(context: Context) {
        applyLocale(context)
    }

}
