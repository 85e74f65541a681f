/*
 * Creates a new DpComputer on every call: either a default one, or one bound to the given context,
 * with the application context used when that context is null.
 */
package lib.basic.utils

import android.content.Context
import kotlin.jvm.JvmStatic
import lib.basic.AppGlobals

class DpFitter {

    companion object {
        @JvmStatic
        fun get(): DpComputer {
            return DefaultDpComputerImpl()
        }

        @JvmStatic
        fun get(context: Context?): DpComputer {
            return ContextDpComputerImpl(context ?: AppGlobals.appContext)
        }
    }
}
