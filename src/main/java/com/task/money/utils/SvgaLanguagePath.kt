/*
 * Builds an SVGA asset path under a folder for the lowercased current language, e.g. "EN" and
 * "a.svga" give "svga/language/en/a.svga". An unsupported language or any thrown error gives an
 * empty string.
 */
package com.task.money.utils

import com.task.money.constants.LanguageList

object SvgaLanguagePath {
    //通过语言获取动画文件路径
    fun getSvgaPath(fileName: String): String {
        return try {
            val currentLanguage = AppPrefs.languagesKey
            if (LanguageList.INSTANCE.languages.contains(currentLanguage)) {
                "svga/language/${currentLanguage.lowercase()}/$fileName"
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }
}
