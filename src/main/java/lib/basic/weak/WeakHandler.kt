package lib.basic.weak

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * A main-thread handler that holds its owner weakly: messages arriving after the owner is gone
 * are dropped.
 */
class WeakHandler<T>(owner: T, private val block: T.(Message) -> Unit = {}) : Handler(Looper.getMainLooper()) {

    private val ref = WeakReference(owner)

    override fun handleMessage(msg: Message) {
        ref.get()?.block(msg)
    }
}
