/*
 * Shows short or long toasts from either a string resource or text, using the application context
 * and running each display inside runOnMainThread. Every resource-id overload and alias ends in
 * one of the two text methods, except the centred variant.
 */
package lib.basic.utils

import android.view.Gravity
import android.widget.Toast
import lib.basic.AppGlobals
import lib.basic.ext.runOnMainThread

@Suppress("unused")
object ToastUtil {

    fun showToastLong(resId: Int) {
        // The resource string is looked up on the calling thread before the toast is handed to
        // runOnMainThread.
        showToastLong(AppGlobals.getAppContext().getString(resId))
    }

    fun showToastLong(str: String?) {
        runOnMainThread {
            Toast.makeText(AppGlobals.getAppContext(), str, Toast.LENGTH_LONG).show()
        }
    }

    fun showToastShort(resId: Int) {
        showToastShort(AppGlobals.getAppContext().getString(resId))
    }

    fun showToastShort(str: String?) {
        runOnMainThread {
            Toast.makeText(AppGlobals.getAppContext(), str, Toast.LENGTH_SHORT).show()
        }
    }

    fun showToast(resId: Int) = showToastShort(resId)

    fun show(resId: Int) = showToastShort(resId)

    fun showToastRes(resId: Int) = showToastShort(resId)

    fun showToastText(str: String?) = showToastShort(str)

    /**
     * A short toast in the middle of the screen.
     */
    fun showCenterToast(resId: Int) {
        // Offsets of zero keep the toast exactly at the centre.
        runOnMainThread {
            Toast.makeText(AppGlobals.getAppContext(), resId, Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
        }
    }

}
