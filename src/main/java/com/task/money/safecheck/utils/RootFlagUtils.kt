package com.task.money.safecheck.utils

import android.content.Context
import lib.basic.utils.PreferUtil

/**
 * The flag MarkSafeTask sets once every safe-check task before it has run, kept in preferences.
 */
class RootFlagUtils private constructor() {

    fun setFlag(flag: Boolean) {
        PreferUtil.putBoolean(KEY, flag)
    }

    companion object {
        private const val KEY = "safe_check_flag"
        private val instance = RootFlagUtils()

        /** Null without a context, as MarkSafeTask checks. */
        fun getInstance(context: Context?): RootFlagUtils? = if (context == null) null else instance
    }
}
