package lib.basic.ext.live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes for as long as the LiveData lives; null values are skipped.
 */
fun <T> LiveData<T>.observe(onSuccess: (T) -> Unit) {
    observeForever { it?.let(onSuccess) }
}

/**
 * Observes with [owner]'s lifecycle, or for as long as the LiveData lives without one; null values
 * are skipped.
 */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner? = null, block: (T) -> Unit) {
    if (owner == null) observe(block) else observe(owner) { it?.let(block) }
}

/**
 * Only values set after this call reach [block]; the current one is skipped.
 */
fun <T> LiveData<T>.observeChanges(block: (T) -> Unit) {
    // A set value is dispatched to a new observer at once; that first call is the one skipped.
    var skip = value != null
    observeForever {
        if (skip) skip = false else it?.let(block)
    }
}
