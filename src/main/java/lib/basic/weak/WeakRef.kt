package lib.basic.weak

import java.lang.ref.WeakReference

/**
 * A task on an object held weakly; it does nothing once the object is gone.
 */
class WeakRef<T>(obj: T, private val block: T.() -> Unit) : Runnable {

    private val ref = WeakReference(obj)

    override fun run() {
        ref.get()?.block()
    }
}
